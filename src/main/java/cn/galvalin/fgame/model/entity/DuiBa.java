/*
 * Entity with no fields besides its serialVersionUID.
 */
package cn.galvalin.fgame.model.entity;

/**
 * 兑吧商城
 */
public class DuiBa implements IEntity {
    private static final long serialVersionUID = 1L;
}

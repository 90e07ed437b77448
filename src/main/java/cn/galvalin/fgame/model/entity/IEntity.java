package cn.galvalin.fgame.model.entity;

import java.io.Serializable;

/**
 * 业务对象接口
 */
public interface IEntity extends Serializable {
}

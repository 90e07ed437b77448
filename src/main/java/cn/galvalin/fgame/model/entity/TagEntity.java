/*
 * Pairs a String tag with an entity of any type E. Both are set only through the constructor and
 * are read through getters, with no setters.
 */
package cn.galvalin.fgame.model.entity;

public class TagEntity<E> implements IEntity {

    private static final long serialVersionUID = 4919748925986052562L;

    private String tag;

    private E entity;

    /**
     * This private constructor cannot be called from outside the class, so the two-argument
     * constructor is the way to build one.
     */
    private TagEntity() {
    }

    public TagEntity(String tag, E entity) {
        this.tag = tag;
        this.entity = entity;
    }

    public String getTag() {
        return tag;
    }

    public E getEntity() {
        return entity;
    }
}

/*
 * Serializable group bean with name, intro, group number and member count, each with a plain
 * getter and setter.
 */
package cn.galvalin.fgame.model.entity;

/**
 * 用户圈子Bean
 */
public class Group implements IEntity {
    private static final long serialVersionUID = 1L;
    /**
     * 群组名
     */
    public String groupName;
    /**
     * 群介绍
     */
    public String intro;
    /**
     * 群号
     */
    public long groupId;
    /**
     * 成员数
     */
    public long memberNum;

    /**
     * groupId and memberNum are longs, and the setters store any value given, with no range check.
     */
    public long getGroupId() {
        return groupId;
    }
    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }
    public String getIntro() {
        return intro;
    }
    public void setIntro(String intro) {
        this.intro = intro;
    }
    public long getMemberNum() {
        return memberNum;
    }
    public void setMemberNum(long memberNum) {
        this.memberNum = memberNum;
    }
    public String getGroupName() {
        return groupName;
    }
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

}

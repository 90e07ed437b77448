/*
 * Extends BaseUser with location, cup and diamond counts, friend count, sex, a fan flag, weekly
 * earnings, sign-in state, group name and an unread-message flag. Sign-in and friend states are
 * int codes whose named values live in the nested SignStatus and FriendStatus interfaces. Each
 * field is public, and most have a plain getter and setter.
 */
package cn.galvalin.fgame.model.entity;

/**
 * 用户详细信息
 */
public class User extends BaseUser {

    private static final long serialVersionUID = 146765335606493170L;

    /**
     * Fields declared in an interface are implicitly public static final, so SignStatus.SIGNED and
     * UN_SIGNED can be compared with isSign directly.
     */
    public interface SignStatus {
        /**
         * 未签到
         */
        int UN_SIGNED = 0;
        /**
         * 已签到
         */
        int SIGNED = 1;
    }

    /**
     * FriendStatus follows the same int pattern, with 0 for no friend and 1 for having one.
     */
    public interface FriendStatus {

        /**
         * 无好友
         */
        int NOT_FRIEND = 0;
        /**
         * 有好友
         */
        int A_FRIEND = 1;
    }

    public String city;
    public String province;
    public long cupNum;
    /**
     * diamondNum is a long, while weekDiamondEarn is an int, so weekly earnings are limited to
     * Integer.MAX_VALUE.
     */
    public long diamondNum;
    public int friendNum;
    public int sex;
    public int isFans;
    public int weekDiamondEarn;
    /**
     * 当前用户是否已签到 0未签到 1已签到
     */
    public int isSign;
    public String groupName;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public long getDiamondNum() {
        return diamondNum;
    }

    public void setDiamondNum(long diamondNum) {
        this.diamondNum = diamondNum;
    }

    public int getFriendNum() {
        return friendNum;
    }

    public void setFriendNum(int friendNum) {
        this.friendNum = friendNum;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public int getIsFans() {
        return isFans;
    }

    public void setIsFans(int isFans) {
        this.isFans = isFans;
    }

    public int getWeekDiamondEarn() {
        return weekDiamondEarn;
    }

    public void setWeekDiamondEarn(int weekDiamondEarn) {
        this.weekDiamondEarn = weekDiamondEarn;
    }

    /**
     * Returns the raw int code, 0 or 1 per SignStatus. Any other value is passed through
     * unchanged.
     */
    public int getIsSign() {
        return isSign;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    public String getGroupName() {
        return groupName;
    }

    /**
     * The group name is stored as given, with no null or empty check.
     */
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * 是否有未读消息
     */
    public boolean ydtAccountNews;


}

/*
 * Extends BaseUser with a rank, weekly diamond earnings and a monthly cup count.
 */
package cn.galvalin.fgame.model.entity;

/**
 * 名人堂用户排行
 */
public class RankUser extends BaseUser {
    public long rank;
    public long weekDiamondEarn;
    public int monthCup;
}

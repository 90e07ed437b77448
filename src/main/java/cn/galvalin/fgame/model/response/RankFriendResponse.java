package cn.galvalin.fgame.model.response;

/**
 * 好友排行
 */
public class RankFriendResponse extends RankResponse {
}

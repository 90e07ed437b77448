package cn.galvalin.fgame.model.response;

/**
 * 同城排行
 */
public class RankCityResponse extends RankResponse {
}

/*
 * Response of a user's home page, adding the user and this month's record to the status fields;
 * callers must handle a null record.
 */
package cn.galvalin.fgame.model.response;

import cn.galvalin.fgame.model.entity.MonthRecord;
import cn.galvalin.fgame.model.entity.User;

/**
 * 用户主页
 */
public class UserResponse extends HttpResponse {
    private static final long serialVersionUID = 1L;
    /**
     * 用户信息
     */
    private User user;
    /**
     * 本月战绩，不一定有
     */
    private MonthRecord currentMonth;

    public User getUser() {
        return user;
    }

    public MonthRecord getCurrentMonth() {
        return currentMonth;
    }
}

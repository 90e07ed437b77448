/*
 * After a successful profile edit, copies the edited values into the session user and saves it.
 * The values are captured when the callback is built and applied only if the response is OK.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.GameApplication;
import cn.galvalin.fgame.model.entity.User;
import cn.galvalin.fgame.model.response.HttpResponse;
import cn.galvalin.fgame.ui.activity.user.UserSessionManager;

import rx.functions.Action1;

class UserInfoCallback implements Action1 {
    final UserInfoEditPresenter presenter;
    final String avatarUrl;
    final String nickName;
    final String province;
    final String city;
    final int sex;
    UserInfoCallback(UserInfoEditPresenter p, String avatarUrl, String nickName, String province, String city, int sex) {
        presenter = p;
        this.avatarUrl = avatarUrl;
        this.nickName = nickName;
        this.province = province;
        this.city = city;
        this.sex = sex;
    }
    @Override
    public void call(Object r) {
        updateUser((HttpResponse) r);
    }

    public void updateUser(HttpResponse response) {
        // 修改表中用户头像和列表
        if (response != null && response.isStatusOK()) {
            // Requires a logged-in session user. All five fields are overwritten, even ones the
            // user did not change, and the user is then persisted with the application as context.
            User user = UserSessionManager.getInstance().getUser();
            user.setHead(avatarUrl);
            user.setNickName(nickName);
            user.setProvince(province);
            user.setCity(city);
            user.setSex(sex);
            UserSessionManager.getInstance().saveUser(GameApplication.getGameApp(), user);
        }
    }
}

/*
 * Profile form contract that UserInfoEditPresenter reads for the avatar path and URL, nickname,
 * province, city and gender, and drives through submitting, input-clearing and result callbacks.
 */
package cn.galvalin.fgame.view;

import cn.galvalin.fgame.model.response.HttpResponse;

public interface ProfileEditView extends BaseView {
    void clearInputs();

    void showEditResult(HttpResponse lifecycleResponse);

    void setAvatarPath(String url);

    String getNickname();

    boolean isEditMode();

    void setSubmitting(boolean submitting);

    String getAvatarPath();

    String getAvatarUrl();

    String getProvince();

    String getCity();

    int getGenderValue();
}

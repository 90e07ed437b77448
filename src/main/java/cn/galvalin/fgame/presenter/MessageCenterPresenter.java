/*
 * Pages the message list through DelegatingPresenter. One emptiness test serves both as the
 * invalid check and as the empty check. Each time it runs, it also tells an attached
 * MessageCenterView whether any messages exist.
 */
package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.response.HttpResponse;
import cn.galvalin.fgame.model.response.MessageCenterResponse;
import cn.galvalin.fgame.view.MessageCenterView;

import retrofit2.Call;

public class MessageCenterPresenter extends DelegatingPresenter {


    @Override
    public boolean isInvalidResponse(HttpResponse body) {
        return isInvalidMessages((MessageCenterResponse) body);
    }

    @Override
    public boolean isEmptyResponse(HttpResponse body) {
        return isEmptyMessages((MessageCenterResponse) body);
    }

    public boolean isEmptyMessages(MessageCenterResponse body) {
        // succeed is true only for an OK body with at least one push message; the return value is
        // its inverse, so true means empty.
        boolean succeed = true;
        if (body == null || !body.isStatusOK() || body.getPushMsgs() == null || body.getPushMsgs().length == 0) {
            succeed = false;
        }
        // This runs on every check, including the invalid check, so the view's has-messages state
        // follows the latest reply.
        if (isViewAttached()) ((MessageCenterView) getView()).setHasMessages(succeed);
        return !succeed;
    }

    @Override
    public Call<MessageCenterResponse> requestPage(int page) {
        return getApiService().getMessageList(page);
    }

    public boolean isInvalidMessages(MessageCenterResponse body) {
        return isEmptyMessages(body);
    }
}

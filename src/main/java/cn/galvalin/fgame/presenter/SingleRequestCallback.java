package cn.galvalin.fgame.presenter;

import cn.galvalin.fgame.model.response.HttpResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SingleRequestCallback implements Callback {

    final SingleRequestPresenter presenter;

    SingleRequestCallback(SingleRequestPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call call, Response response) {
        HttpResponse body = (HttpResponse) response.body();
        // The body is dropped if the view detached, but loaded is still set, so onStart won't load
        // again.
        if (presenter.isViewAttached()) {
            presenter.onResponse2(body);
        }
        presenter.setLoaded(true);
        presenter.setLoading(false);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        t.printStackTrace();
        if (presenter.isViewAttached()) {
            presenter.onRequestError(t);
        }
        // A failure resets loaded, so the next onStart retries the request.
        presenter.setLoaded(false);
        presenter.setLoading(false);
    }
}

package cn.galvalin.fgame.util;

import android.graphics.RectF;

import cn.galvalin.fgame.model.entity.MinutelyIndex;

import rx.Observable;
import rx.Subscriber;

class ChartDataProducer implements Observable.OnSubscribe {
    final MinutelyChartLoader presenter;

    final float yestClosed;
    final MinutelyIndex[] minutelyIndexes;
    final RectF region;

    ChartDataProducer(MinutelyChartLoader presenter, float yestClosed, MinutelyIndex[] minutelyIndexes, RectF region) {
        this.presenter = presenter;
        this.yestClosed = yestClosed;
        this.minutelyIndexes = minutelyIndexes;
        this.region = region;
    }

    @Override
    public void call(Object o) {
        emitChartData((Subscriber) o);
    }

    public void emitChartData(Subscriber<? super MinutelyChartLoader.ChartData> subscriber) {
        try {
            if (!subscriber.isUnsubscribed()) {
                subscriber.onNext(presenter.computeChartData(yestClosed, minutelyIndexes, region));
            }
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}

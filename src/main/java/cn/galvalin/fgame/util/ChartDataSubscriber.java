package cn.galvalin.fgame.util;

import cn.galvalin.fgame.model.subscriber.SimpleSubscriber;

class ChartDataSubscriber extends SimpleSubscriber {
    final MinutelyChartLoader presenter;

    ChartDataSubscriber(MinutelyChartLoader presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object t) {
        deliver((MinutelyChartLoader.ChartData) t);
    }

    public void deliver(MinutelyChartLoader.ChartData chartData) {
        if (presenter.listener != null && chartData != null) {
            presenter.listener.onChartDataReady(chartData);
        }
    }
}

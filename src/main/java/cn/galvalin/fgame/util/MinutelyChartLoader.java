package cn.galvalin.fgame.util;

import android.graphics.RectF;

import cn.galvalin.fgame.model.entity.MinutelyIndex;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MinutelyChartLoader {
    private Subscription subscription;

    public static class ChartData {
        /** 均价线的点位y坐标 */
        public float[] averageYPoints;

        /** 参考价格 */
        public float referenceValue;

        public float[] xPoints;
        public float[] yPoints;
        public float[] movingAverages;

        public float minValue;
        public float maxValue;
    }

    ChartDataListener listener;

    public interface ChartDataListener {
        void onChartDataReady(ChartData chartData);
    }

    public void load(final float yestClosed, final MinutelyIndex[] minutelyIndexes, final RectF region) {
        cancelSubscription();
        subscription = createObservable(yestClosed, minutelyIndexes, region)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChartDataSubscriber(this));
    }

    private Observable<ChartData> createObservable(float yestClosed, MinutelyIndex[] minutelyIndexes, RectF region) {
        return Observable.create(new ChartDataProducer(this, yestClosed, minutelyIndexes, region));
    }

    final ChartData computeChartData(float yestClosed, MinutelyIndex[] minutelyIndexes, RectF region) {
        final ChartData chartData = new ChartData();

        // 计算出最大值、最小值和均价，用于计算y坐标位置，使分钟线图有一个合适的高度
        float maxValue = 0f;
        float minValue = 0f;
        float total = 0f;
        float[] movingAverages = new float[minutelyIndexes.length];
        for (int i = 0; i < minutelyIndexes.length; i++) {
            total += minutelyIndexes[i].index;
            if (i == 0) {
                maxValue = minutelyIndexes[i].index;
                minValue = minutelyIndexes[i].index;
            } else {
                if (minutelyIndexes[i].index < minValue) {
                    minValue = minutelyIndexes[i].index;
                }
                if (minutelyIndexes[i].index > maxValue) {
                    maxValue = minutelyIndexes[i].index;
                }
            }
            movingAverages[i] = total / (i + 1);
        }
        chartData.movingAverages = movingAverages;
        chartData.maxValue = maxValue;
        chartData.minValue = minValue;

        // 计算y坐标所使用的基准：取maxValue和minValue中与yestClosed差值的绝对值较大的那个
        {
            final float value1 = Math.abs(maxValue - yestClosed);
            final float value2 = Math.abs(minValue - yestClosed);
            if (!(value1 > value2)) {
                maxValue = minValue;
            }
        }
        {
            if (maxValue == yestClosed) {
                maxValue = yestClosed * 1.02f;
            }
        }
        chartData.referenceValue = maxValue;

        final int points = minutelyIndexes.length;
        final float xPoints[] = new float[points]; // 每个点位的x坐标
        final float yPoints[] = new float[points]; // 每个点位的y坐标
        final float averageYPoints[] = new float[points]; // 每个点位均价的y坐标

        final float xStepPixels = region.width() / 241f; // 每个点位x坐标步幅
        final float yStepPixels = region.height() / 2f; // 上下y轴基准值至昨收盘点y坐标距离

        final float yestClosedDelta = Math.abs(maxValue - yestClosed);
        for (int i = 0; i < points; i++) {
            xPoints[i] = region.left + i * xStepPixels;

            final float index = minutelyIndexes[i].index;
            if (index >= yestClosed) {
                yPoints[i] = region.top + (1f - ((index - yestClosed) / yestClosedDelta)) * yStepPixels;
            } else {
                yPoints[i] = region.top + yStepPixels + (((yestClosed - index) / yestClosedDelta)) * yStepPixels;
            }

            final float ma = movingAverages[i];
            if (ma >= yestClosed) {
                averageYPoints[i] = region.top + (1f - ((ma - yestClosed) / yestClosedDelta)) * yStepPixels;
            } else {
                averageYPoints[i] = region.top + yStepPixels + (((yestClosed - ma) / yestClosedDelta)) * yStepPixels;
            }
        }
        chartData.xPoints = xPoints;
        chartData.yPoints = yPoints;
        chartData.averageYPoints = averageYPoints;
        return chartData;
    }

    private void cancelSubscription() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    public void release() {
        cancelSubscription();
        listener = null;
    }

    public void setListener(ChartDataListener listener) {
        this.listener = listener;
    }
}

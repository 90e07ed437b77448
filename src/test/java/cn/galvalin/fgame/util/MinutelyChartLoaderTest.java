/*
 * Calls computeChartData directly with a 241 x 200 plot rect on a falling day. The close 2158.8
 * lies 8.47 above the lowest minute, 2150.33. The scale therefore puts the close at the middle, y
 * 100, and the lowest minute at the bottom, y 200.
 */
package cn.galvalin.fgame.util;

import static org.junit.Assert.assertEquals;

import android.graphics.RectF;

import cn.galvalin.fgame.model.entity.MinutelyIndex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Minute chart scaling on a falling day (IndexChartsTest has a rising one): the lowest minute
 * touches the bottom of the plot, yesterday's close sits in the middle; the average line.
 */
@RunWith(RobolectricTestRunner.class)
public class MinutelyChartLoaderTest {

    /**
     * Only index is set on each minute; the other fields keep their defaults.
     */
    static MinutelyIndex[] minutes(float... values) {
        MinutelyIndex[] out = new MinutelyIndex[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = new MinutelyIndex();
            out[i].index = values[i];
        }
        return out;
    }

    @Test
    public void fallingDayTouchesTheBottom() {
        MinutelyChartLoader.ChartData data = new MinutelyChartLoader().computeChartData(2158.8f,
                minutes(2158.8f, 2155.1f, 2150.33f), new RectF(0, 0, 241, 200));

        // referenceValue is the minute farthest from the close, here the lowest one, not the
        // highest.
        assertEquals(2150.33f, data.referenceValue, 0.001f);
        assertEquals(100f, data.yPoints[0], 0.01f);
        assertEquals(200f, data.yPoints[2], 0.01f);
        // the average of the first two minutes
        assertEquals((2158.8f + 2155.1f) / 2f, data.movingAverages[1], 0.001f);
    }
}

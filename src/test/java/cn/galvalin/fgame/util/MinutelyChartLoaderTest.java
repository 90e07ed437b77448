package cn.galvalin.fgame.util;

import static org.junit.Assert.assertEquals;

import android.graphics.RectF;

import cn.galvalin.fgame.model.entity.MinutelyIndex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Minute chart scaling: the point farthest from yesterday's close touches the top (or bottom) of
 * the plot, yesterday's close sits in the middle, and 241 minutes span the width.
 */
@RunWith(RobolectricTestRunner.class)
public class MinutelyChartLoaderTest {

    static MinutelyIndex[] minutes(float... values) {
        MinutelyIndex[] out = new MinutelyIndex[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = new MinutelyIndex();
            out[i].index = values[i];
        }
        return out;
    }

    @Test
    public void scalesAroundYesterdaysClose() {
        MinutelyChartLoader.ChartData data = new MinutelyChartLoader().computeChartData(3000f,
                minutes(3000.5f, 3004.2f, 3008.9f, 3006.1f, 3012.56f), new RectF(0, 0, 241, 200));

        assertEquals(3012.56f, data.maxValue, 0.001f);
        assertEquals(3000.5f, data.minValue, 0.001f);
        assertEquals(3012.56f, data.referenceValue, 0.001f);
        assertEquals(4f, data.xPoints[4], 0.001f);
        assertEquals(0f, data.yPoints[4], 0.01f);
        assertEquals((1f - 0.5f / 12.56f) * 100f, data.yPoints[0], 0.01f);
        // the average of the first two minutes
        assertEquals((3000.5f + 3004.2f) / 2f, data.movingAverages[1], 0.001f);
    }

    @Test
    public void fallingDayTouchesTheBottom() {
        MinutelyChartLoader.ChartData data = new MinutelyChartLoader().computeChartData(2158.8f,
                minutes(2158.8f, 2155.1f, 2150.33f), new RectF(0, 0, 241, 200));

        assertEquals(2150.33f, data.referenceValue, 0.001f);
        assertEquals(100f, data.yPoints[0], 0.01f);
        assertEquals(200f, data.yPoints[2], 0.01f);
    }
}

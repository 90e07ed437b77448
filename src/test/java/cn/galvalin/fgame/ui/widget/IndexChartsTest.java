/*
 * Checks how the minute chart and the 5-day trend chart turn quotes into plot bounds and point
 * coordinates. Each test lays out the view at a fixed pixel size and passes it data. It then reads
 * private fields by reflection and finally draws to a bitmap, so that drawing with that data does
 * not throw. The minute chart delivers its points asynchronously, so its test polls while idling
 * the main looper.
 */
package cn.galvalin.fgame.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;

import cn.galvalin.fgame.model.entity.DailyIndex;
import cn.galvalin.fgame.model.entity.MinutelyIndex;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The minute chart and the 5-day trend, fed with the stand-in's quote data (stubs/server/guess.json),
 * compute their points and bounds from it.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexChartsTest {

    /**
     * EXACTLY specs and a layout at (0, 0) give the view this exact size, and the plot bounds
     * asserted below derive from that size.
     */
    private static void measure(View view, int w, int h) {
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, w, h);
    }

    /**
     * getDeclaredField looks only at the object's own class, not its superclasses, so renaming or
     * moving these fields breaks the tests.
     */
    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void minuteChartPointsFollowTheQuotes() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IndexMinuteView view = new IndexMinuteView(activity, null);
        // A height of 260 gives 26 rows of 10 px; the width gives 2 px per minute, as the xCoords
        // check below shows.
        measure(view, 482, 260);

        // Against a close of 3000, the largest move is 12.56 at index 4; 3000.5 at index 0 is the
        // smallest.
        float[] values = {3000.5f, 3004.2f, 3008.9f, 3006.1f, 3012.56f};
        MinutelyIndex[] minutes = new MinutelyIndex[values.length];
        for (int i = 0; i < values.length; i++) {
            minutes[i] = new MinutelyIndex();
            minutes[i].index = values[i];
        }
        // 3000f is yesterday's close; the prices are scaled by their distance from it.
        view.setData(3000f, minutes);
        // the points are computed off the main thread and delivered back to it
        long until = System.currentTimeMillis() + 5000;
        // Polls for up to 5 s; idling the main looper lets the result posted from the worker
        // thread run and set xCoords.
        while (view.xCoords == null && System.currentTimeMillis() < until) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(view.xCoords);

        RectF plot = (RectF) field(view, "plotRect");
        // 26 rows of 10 px: the plot runs from row 1 to row 21
        assertEquals(10f, plot.top, 0.01f);
        assertEquals(210f, plot.bottom, 0.01f);
        // 2 px per minute, so index 4 lies at x = 8.
        assertEquals(2f * 4, view.xCoords[4], 0.01f);
        // the highest minute is the farthest from yesterday's close: it touches the top
        assertEquals(plot.top, view.priceYs[4], 0.01f);
        // The plot runs from y 10 to 210 with the close at the middle, y 110, and 100 px for a
        // move of 12.56. A move of 0.5 gives 10 + (1 - 0.5/12.56) * 100 ≈ 106.02.
        assertEquals(plot.top + (1f - 0.5f / 12.56f) * 100f, view.priceYs[0], 0.01f);

        view.draw(new Canvas(Bitmap.createBitmap(482, 260, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void trendChartRangeAndBounds() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IndexTrendsView view = new IndexTrendsView(activity, null);
        measure(view, 620, 310);

        // The highest close is 2913.25 and the lowest 2832.11; the asserts below expect maxValue
        // and minValue to be exactly these.
        float[] closes = {2913.25f, 2832.11f, 2832.59f, 2837.04f, 2835.86f};
        DailyIndex[] days = new DailyIndex[closes.length];
        for (int i = 0; i < closes.length; i++) {
            days[i] = new DailyIndex();
            days[i].index = closes[i];
            days[i].time = "05/0" + (i + 6);
        }
        view.setData(days);

        assertEquals(2913.25f, (Float) field(view, "maxValue"), 0.001f);
        assertEquals(2832.11f, (Float) field(view, "minValue"), 0.001f);
        RectF plot = (RectF) field(view, "plotRect");
        // rows of 310/31 = 10 px; the date labels take the bottom 12.9 %
        assertEquals(10f, plot.top, 0.01f);
        // 310 * 0.871 = 270.01, minus one 10 px row, gives a bottom of about 260.01.
        assertEquals(310f * 0.871f - 10f, plot.bottom, 0.01f);

        view.draw(new Canvas(Bitmap.createBitmap(620, 310, Bitmap.Config.ARGB_8888)));
        // stepX is read only after drawing. Five points leave four gaps across the width that
        // remains after leftPad and a 10 px right margin.
        assertEquals((620f - (Float) field(view, "leftPad") - 10f) / 4f, (Float) field(view, "stepX"), 0.01f);
    }
}

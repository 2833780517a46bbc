/*
 * Robolectric tests that draw a PieChart and check each list adapter. The adapter tests share
 * assertQuartersAndRedraw, which reads labels straight from the adapter and then checks that
 * changing the data invalidates a chart bound to it. The drawing test paints into a bitmap and
 * samples its pixels.
 */
package it.bribevio.android.charts.piechart

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import it.bribevio.android.charts.piechart.adapters.DoubleListPieChartAdapter
import it.bribevio.android.charts.piechart.adapters.FloatListPieChartAdapter
import it.bribevio.android.charts.piechart.adapters.IntListPieChartAdapter
import it.bribevio.android.charts.piechart.adapters.LongListPieChartAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PieChartTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun labels(adapter: PieChart.DataSetAdapter) = List(adapter.size) { adapter.getLabel(it) }

    /** Values 1 and 3 are labelled 25% and 75%, and setting the data redraws the chart. */
    private fun assertQuartersAndRedraw(adapter: PieChart.DataSetAdapter, setData: () -> Unit) {
        assertEquals(listOf("25%", "75%"), labels(adapter))
        val chart = PieChart(context).apply { this.adapter = adapter }
        // The adapter setter has already invalidated the chart, so the flag is cleared first;
        // otherwise the check below would pass even if setData did nothing.
        shadowOf(chart).clearWasInvalidated()
        setData()
        assertTrue(shadowOf(chart).wasInvalidated())
    }

    @Test
    fun drawsLabelledSlicesClockwiseFromTop() {
        val chart = PieChart(context).apply { adapter = FloatListPieChartAdapter(context, listOf(1f, 3f)) }
        // The view is 200 by 200, so the radius is 100 around (100, 100). A value of 1 out of a
        // total of 4 sweeps 90 degrees, from -90 (12 o'clock) to 0 (3 o'clock).
        chart.layout(0, 0, 200, 200)
        val bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        chart.draw(Canvas(bitmap))
        val rest = bitmap.getPixel(30, 90) // just above 9 o'clock
        // (170, 90) lies right of and above the centre, inside the quarter; (170, 110) lies below
        // 3 o'clock, inside the 270-degree rest, like (30, 90).
        assertNotEquals(rest, bitmap.getPixel(170, 90)) // the quarter from 12 to 3 o'clock
        // Each label sits half a radius out at its slice's mid-angle: near y 65 at -45 degrees and
        // near y 135 at 135 degrees, with text size 100/6.
        assertEquals(rest, bitmap.getPixel(170, 110))
        // rows of the quarter's label and of the rest's
        for (y in listOf(60, 130)) assertTrue((0 until 200).any { Color.luminance(bitmap.getPixel(it, y)) > 0.5f })
    }

    @Test
    fun doubleList() = DoubleListPieChartAdapter(context, listOf(1.0, 3.0)).let { assertQuartersAndRedraw(it) { it.data = listOf(2.0) } }

    @Test
    fun floatList() = FloatListPieChartAdapter(context, listOf(1f, 3f)).let { assertQuartersAndRedraw(it) { it.data = listOf(2f) } }

    @Test
    fun intList() = IntListPieChartAdapter(context, listOf(1, 3)).let { assertQuartersAndRedraw(it) { it.data = listOf(2) } }

    @Test
    fun longList() = LongListPieChartAdapter(context, listOf(1L, 3L)).let { assertQuartersAndRedraw(it) { it.data = listOf(2L) } }

    @Test
    fun intTotalPastIntMaxValueDoesNotWrap() =
        assertEquals(listOf("50%", "50%"), labels(IntListPieChartAdapter(context, listOf(Int.MAX_VALUE, Int.MAX_VALUE))))
}

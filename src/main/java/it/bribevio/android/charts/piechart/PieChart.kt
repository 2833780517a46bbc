package it.bribevio.android.charts.piechart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * View which draws the data of a [DataSetAdapter] as a pie of labelled slices, clockwise from the top
 *
 * @param context context of the view
 * @param attrs attributes from a layout
 */
class PieChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    var adapter: DataSetAdapter? = null
        set(value) {
            field = value
            value?.chart = this
            invalidate()
        }

    private val bounds = RectF()
    private val slicePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
    }

    override fun onDraw(canvas: Canvas) {
        val adapter = adapter ?: return
        val radius = min(width, height) / 2f
        bounds.set(width / 2f - radius, height / 2f - radius, width / 2f + radius, height / 2f + radius)
        labelPaint.textSize = radius / 6
        val sum = adapter.sum
        var start = -90f
        for (i in 0 until adapter.size) {
            val sweep = 360 * adapter[i] / sum
            slicePaint.color = COLORS[i % COLORS.size]
            canvas.drawArc(bounds, start, sweep, true, slicePaint)
            val middle = Math.toRadians((start + sweep / 2).toDouble())
            val x = bounds.centerX() + radius / 2 * cos(middle).toFloat()
            val y = bounds.centerY() + radius / 2 * sin(middle).toFloat()
            canvas.drawText(adapter.getLabel(i), x, y, labelPaint)
            start += sweep
        }
    }

    /**
     * Values and labels of a [PieChart]'s slices
     */
    abstract class DataSetAdapter {
        internal var chart: PieChart? = null

        abstract val size: Int
        abstract val sum: Float
        abstract operator fun get(index: Int): Float
        abstract fun getLabel(index: Int): String

        /**
         * Makes the chart showing this adapter draw again
         */
        fun notifyDataSetChanged() {
            chart?.invalidate()
        }
    }

    private companion object {
        /** Dark enough for white labels */
        val COLORS = intArrayOf(0xFF1565C0.toInt(), 0xFFC62828.toInt(), 0xFF2E7D32.toInt(), 0xFF6A1B9A.toInt())
    }
}

package it.bribevio.android.charts.piechart.adapters

import android.content.Context

import it.bribevio.android.charts.piechart.PieChart
import it.bribevio.android.charts.piechart.R

/**
 * [PieChart.DataSetAdapter] which displays the data from a list of Longs with percent labels
 *
 * @param context context used for obtaining label format
 * @param initialData initial pie chart data
 * @see PieChart
 */
class LongListPieChartAdapter @JvmOverloads constructor(
    context: Context,
    initialData: List<Long> = emptyList()
) : PieChart.DataSetAdapter() {

    private val labelFormat = context.getString(R.string.pie_chart_percent_format)

    var data: List<Long> = initialData
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override val size: Int
        get() = data.size

    /**
     * Totals above 2^24 lose precision as Float; for example, 16777217 becomes 16777216.
     */
    override val sum: Float
        get() = data.sum().toFloat()

    override operator fun get(index: Int): Float {
        return data[index].toFloat()
    }

    override fun getLabel(index: Int): String {
        // A value of 1 out of 8 gives 12.5, which is truncated and shown as 12.
        return labelFormat.format((100 * get(index) / sum).toInt())
    }
}

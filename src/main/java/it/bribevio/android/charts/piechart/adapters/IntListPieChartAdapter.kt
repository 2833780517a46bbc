package it.bribevio.android.charts.piechart.adapters

import android.content.Context

import it.bribevio.android.charts.piechart.PieChart
import it.bribevio.android.charts.piechart.R

/**
 * [PieChart.DataSetAdapter] which displays the data from a list of Ints with percent labels
 *
 * @param context context used for obtaining label format
 * @param initialData initial pie chart data
 * @see PieChart
 */
class IntListPieChartAdapter @JvmOverloads constructor(
    context: Context,
    initialData: List<Int> = emptyList()
) : PieChart.DataSetAdapter() {

    private val labelFormat = context.getString(R.string.pie_chart_percent_format)

    var data: List<Int> = initialData
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override val size: Int
        get() = data.size

    override val sum: Float
        get() = data.sumOf { it.toLong() }.toFloat()

    override operator fun get(index: Int): Float {
        return data[index].toFloat()
    }

    override fun getLabel(index: Int): String {
        // The format receives an Int, so the resource must use an integer conversion such as %d.
        return labelFormat.format((100 * get(index) / sum).toInt())
    }
}

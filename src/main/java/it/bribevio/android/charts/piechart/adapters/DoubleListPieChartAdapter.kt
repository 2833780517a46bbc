package it.bribevio.android.charts.piechart.adapters

import android.content.Context

import it.bribevio.android.charts.piechart.PieChart
import it.bribevio.android.charts.piechart.R

/**
 * [PieChart.DataSetAdapter] which displays the data from a list of Doubles with percent labels
 *
 * @param context context used for obtaining label format
 * @param initialData initial pie chart data
 * @see PieChart
 */
class DoubleListPieChartAdapter @JvmOverloads constructor(
    context: Context,
    initialData: List<Double> = emptyList()
) : PieChart.DataSetAdapter() {

    private val labelFormat = context.getString(R.string.pie_chart_percent_format)

    var data: List<Double> = initialData
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override val size: Int
        get() = data.size

    override val sum: Float
        get() = data.sum().toFloat()

    override operator fun get(index: Int): Float {
        return data[index].toFloat()
    }

    override fun getLabel(index: Int): String {
        // The percent is computed in Float and truncated toward zero, so values 1 and 2 show 33
        // and 66 and the labels need not total 100. An all-zero list gives NaN, which toInt turns
        // into 0.
        return labelFormat.format((100 * get(index) / sum).toInt())
    }
}

package it.bribevio.android.charts.piechart.adapters

import android.content.Context

import it.bribevio.android.charts.piechart.PieChart
import it.bribevio.android.charts.piechart.R

/**
 * [PieChart.DataSetAdapter] which displays the data from a list of Floats with percent labels
 *
 * @param context context used for obtaining label format
 * @param initialData initial pie chart data
 * @see PieChart
 */
class FloatListPieChartAdapter @JvmOverloads constructor(
    context: Context,
    initialData: List<Float> = emptyList()
) : PieChart.DataSetAdapter() {

    /**
     * This is read once at construction, so the format stays fixed for the adapter's lifetime.
     */
    private val labelFormat = context.getString(R.string.pie_chart_percent_format)

    var data: List<Float> = initialData
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override val size: Int
        get() = data.size

    override val sum: Float
        get() = data.sum()

    override operator fun get(index: Int): Float {
        return data[index]
    }

    override fun getLabel(index: Int): String {
        // The result is truncated, not rounded: a value of 2 out of 3 is 66.66 and is shown as 66.
        return labelFormat.format((100 * get(index) / sum).toInt())
    }
}

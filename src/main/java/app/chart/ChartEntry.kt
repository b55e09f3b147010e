package app.chart

/** One point of a chart: its position [x] on the horizontal axis and its value [y]. */
open class ChartEntry(@JvmField val x: Float, @JvmField val y: Float)

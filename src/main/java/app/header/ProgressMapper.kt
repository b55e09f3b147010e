package app.header

import kotlinx.coroutines.flow.FlowCollector

class ProgressMapper(
    private val collector: FlowCollector<Any>,
    private val controller: HeaderController,
    private val type: Int
) : FlowCollector<Any> {
    // Maps a header height to a progress value: 1 at the range minimum, 0 at the maximum.
    override suspend fun emit(value: Any) {
        val height = (value as Number).toFloat()
        val range = if (type == 0) controller.scrollRange else controller.compactScrollRange
        // Example: range 100..300, height 250 gives 1 - 150/200 = 0.25; heights outside the range
        // give values outside 0..1.
        val progress = 1f - (height - range.min) / (range.max - range.min)
        collector.emit(progress)
    }
}

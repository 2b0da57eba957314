/*
 * Stores the constraints from each measure pass in a state flow and lets a suspending caller wait
 * for the first painter that can be made from them. measure writes the latest constraints and then
 * measures and places the child; firstImage reads the same flow through ImageFlow, which maps each
 * value and skips null results. A state flow replays its current value, so a caller that starts
 * waiting after a measure pass still sees those constraints.
 */
package app.imagelayout

import androidx.compose.ui.layout.MeasureScope
import app.motion.ImageSizeState
import coil.compose.a_2
import coil.compose.d_2
import imaging.ImageLayout
import imaging.ImagePainter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import layoutmeasure.MeasureModifier
import layoutmeasure.MeasureResult
import layoutmeasure.Measurable

/**
 * Records the constraints of each measure pass so that [firstImage] can wait
 * until the layout has a usable size.
 */
class ImageSizeLayout : ImageLayout, MeasureModifier {
    /**
     * Keeps only the latest value, so constraints from passes that no one collected in time are
     * dropped.
     */
    private val constraintsState: MutableStateFlow<ImageSizeState> =
        MutableStateFlow(d_2.c())

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: ImageSizeState,
    ): MeasureResult {
        // Set before the child is measured, so a waiting firstImage is resumed with the newest
        // constraints.
        constraintsState.value = constraints

        val placeable = measurable.measure(constraints)
        return layout(placeable.K0(), placeable.B0()) {
            placeable.A(0, 0)
        }
    }

    /**
     * first() stops collecting after the first non-null painter and keeps suspending while every
     * value maps to null.
     */
    override suspend fun firstImage(): ImagePainter = ImageFlow(constraintsState).first()

    // Maps each constraints value and passes on only the non-null results.
    private class ImageFlow(
        private val source : Flow<ImageSizeState>
        ) : Flow<ImagePainter> {

        override suspend fun collect(collector: FlowCollector<ImagePainter>) {
            source.collect(ImageFlowCollector(collector))
        }

        private class ImageFlowCollector(
            private val collector: FlowCollector<ImagePainter>,
        ) : FlowCollector<ImageSizeState> {
            override suspend fun emit(value: ImageSizeState) {
                val painter =
                    a_2.c(value)
                if (painter != null) {
                    collector.emit(painter)
                }
            }
        }
    }
}

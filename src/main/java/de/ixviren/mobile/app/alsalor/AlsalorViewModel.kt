/*
 * Builds a layout from the injected factory and turns each result the layout reports into an event
 * for the screen, exposed through `state`. The layout's style and the event it produces both
 * depend on the entry point, which the assisted factory supplies when the view model is created. A
 * success is also published on the shared event bus.
 */
package de.ixviren.mobile.app.alsalor

import app.alsalor.LegacyAlsalorSuccessEvent
import app.alsalor.AlsalorEventBus
import androidx.lifecycle.ViewModel
import zalvalor.AlsalorLayoutConfig
import zalvalor.AlsalorLayoutFactory
import zalvalor.AlsalorResult
import zalvalor.AlsalorStyle
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import de.renmezo.pluggable.navigation.mobile.model.AlsalorEntryPoint
import app.orientation.coroutinesLauncher
import app.eventsink.EventSink

class AlsalorViewModel @AssistedInject constructor(
    @Assisted entryPoint: AlsalorEntryPoint,
    alsalorLayoutFactory: AlsalorLayoutFactory
) : ViewModel() {
    private val events = EventSink<AlsalorEvent>()

    val layout = alsalorLayoutFactory.create(
        config = AlsalorLayoutConfig(
            coroutinesLauncher = coroutinesLauncher(),
            style = when (entryPoint) {
                // Only the navigation entry point gets the primary style; every other entry point
                // falls to the overlay style.
                AlsalorEntryPoint.NAVIGATION -> AlsalorStyle.PRIMARY
                else -> AlsalorStyle.OVERLAY
            },
            onResult = { result -> onLayoutResult(entryPoint, result) }
        )
    )

    val state = events.state

    private fun onLayoutResult(entryPoint: AlsalorEntryPoint, result: AlsalorResult) {
        // From the navigation entry the screen only closes back to home and the result is dropped.
        // From any other entry point the result is handed back; for example, Dismissed becomes
        // ResultReceived(Dismissed).
        events.post(if (entryPoint == AlsalorEntryPoint.NAVIGATION) {
            AlsalorEvent.CloseToHome
        } else {
            AlsalorEvent.ResultReceived(result)
        })
        // This runs after the local event and for every entry point, the navigation one included.
        if (result is AlsalorResult.Success) {
            AlsalorEventBus.events.onNext(LegacyAlsalorSuccessEvent(entryPoint))
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(
            entryPoint: AlsalorEntryPoint
        ): AlsalorViewModel
    }
}

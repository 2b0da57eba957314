/*
 * Builds the consent screen layout from an injected factory and turns the layout's dismiss
 * callback into a NavigateUp event. The layout gets a coroutine launcher made from the injected
 * scope and a background image URL read from saved state; the fragment observes state and renders
 * layout.
 */
package de.ixviren.mobile.app.ageverification.consent

import app.pelnefen.ui.AgeVerificationConsentLayoutConfig
import app.pelnefen.ui.ConsentLayoutFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.eventsink.EventSink
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import app.coroutines.coroutineLauncher

@HiltViewModel
internal class AgeVerificationConsentViewModel @Inject constructor(
    ageVerificationConsentLayoutFactory: ConsentLayoutFactory,
    ioScope: CoroutineScope,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val scope = ioScope

    private val events = EventSink<AgeVerificationConsentEvent>()

    /**
     * The background image is null when saved state has no backgroundImage entry.
     */
    val layout = ageVerificationConsentLayoutFactory.create(
        AgeVerificationConsentLayoutConfig(
            coroutinesLauncher = scope.coroutineLauncher(),
            backgroundImageUrl = savedStateHandle["backgroundImage"],
            onDismiss = ::navigateUp,
        )
    )

    val state = events.state

    private fun navigateUp() {
        // The view model has no navigation controller, so it only posts the event and the fragment
        // does the navigation.
        events.post(AgeVerificationConsentEvent.NavigateUp)
    }
}

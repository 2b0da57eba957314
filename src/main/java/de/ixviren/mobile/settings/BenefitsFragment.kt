/*
 * Hosts a Compose screen for VipBenefitsViewModel inside a settings fragment. Content collects the
 * view model's uiState in a lifecycle-aware way and sends a ScreenDisplayed action through
 * uiState.braroRa inside DisplayedEffect. It forwards view model events to the injected
 * SettingsNavEventListener. It then draws a vertical gradient, from the state's background color
 * to transparent, behind the state's body and app bar. eventHandler must be injected before
 * Content runs, since the event forwarding reads it.
 */
package de.ixviren.mobile.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.c1_2
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import benefits.SettingsAction
import benefits.VipBenefitsViewModel
import app.orientation.DisplayedEffect
import app.eventsink.observeEvents
import javax.inject.Inject
import app.settings.inject.BaseBenefitsFragment
import app.settings.inject.SettingsNavEventListener
import app.theme.ColorPalette

class BenefitsFragment : BaseBenefitsFragment() {

    private val viewModel: VipBenefitsViewModel by viewModels()

    @Inject
    lateinit var eventHandler: SettingsNavEventListener

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle(lifecycleOwner = this)

        // The action is sent from DisplayedEffect rather than directly in the composable body, so
        // it is not pushed on every recomposition.
        DisplayedEffect { uiState.braroRa.push(action = SettingsAction.ScreenDisplayed) }

        viewModel.events.observeEvents(eventHandler::onEvent)

        Box(
            modifier = c1_2.e(
                Modifier
                    .fillMaxSize()
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(
                                uiState.backgroundColor,
                                ColorPalette.transparent,
                            ),
                        ),
                    ),
            ),
            contentAlignment = Alignment.TopStart,
        ) {
            // Box draws later children above earlier ones, so the app bar overlays the body at the
            // top-start corner.
            uiState.uiState.Content()
            uiState.appBar.Content(Modifier.align(Alignment.TopStart))
        }
    }
}

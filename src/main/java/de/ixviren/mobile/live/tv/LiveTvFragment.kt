/*
 * Shows live TV on a Compose screen and sends the view model three events: ScreenAttached when the
 * fragment is created, StartPlayback on first composition, and SurfaceAttached when the video
 * surface is ready. Events the view model emits go to the injected handler. The screen is a
 * scaffold whose content is a bordered 16:9 box, with the surface filling it and a label over its
 * bottom edge.
 */
package de.ixviren.mobile.live.tv

import screen.ComposeFragment
import screen.LiveTvEventHandler
import presentation.LiveTvViewModel
import presentation.ScreenAttached
import presentation.StartPlayback
import presentation.SurfaceAttached
import events.handleEvents
import theme.AppTypography
import theme.Palette
import theme.Spacing
import android.os.Bundle
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.N_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.ixviren.mobile.ui.widget.SurfaceHost
import de.ixviren.mobile.ui.widget.ContentInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.ui.unit.dp
import javax.inject.Inject
import z.S_2

class LiveTvFragment : ComposeFragment() {

    private val viewModel: LiveTvViewModel by viewModels()

    /**
     * Lateinit, so injection must happen before Content runs, or the method reference below throws
     * when read.
     */
    @Inject
    lateinit var eventHandler: LiveTvEventHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pushes through the current state value before any composition, so ScreenAttached comes
        // before StartPlayback.
        viewModel.uiState.value.events.push(ScreenAttached(this))
    }

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        val eventsFlow = viewModel.eventFlow
        eventsFlow.handleEvents(eventHandler::handle)

        // The Unit key runs this only when Content enters composition, not on each recomposition
        // caused by new uiState.
        LaunchedEffect(Unit) {
            uiState.events.push(StartPlayback)
        }

        // Aspect ratio comes after the vertical paddings, so it sizes the area inside them: a
        // 360dp width gives a 202.5dp-high bordered area, plus both paddings.
        Scaffold(
            topBar = { uiState.topBar.render() },
            content = { contentPadding ->
                Box(
                    modifier = S_2.a(N_2.d(Modifier), contentPadding)
                        .fillMaxWidth()
                        .padding(top = ContentInsets.top)
                        .padding(bottom = dimensionResource(id = R.dimen.bottom_navigation_view_height))
                        .aspectRatio(16f / 9f)
                        .border(1.dp, Palette.outline),
                    contentAlignment = Alignment.Center
                ) {
                    // Fills the 16:9 area and reports each ready surface view to the view model.
                    SurfaceHost(
                        modifier = Modifier.fillMaxSize(),
                        onSurfaceReady = { view ->
                            uiState.events.push(SurfaceAttached(view))
                        }
                    )
                    // Declared after the surface, so it draws on top; the outer padding is a
                    // margin outside the background, and the inner one pads inside it.
                    Text(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(Spacing.labelMargin)
                            .background(Palette.labelBackground)
                            .padding(Spacing.labelPadding),
                        text = uiState.label.text(),
                        textAlign = TextAlign.Center,
                        style = AppTypography.styles.label
                    )
                }
            }
        )
    }
}

/*
 * Renders the age verification consent screen as a scaffold with a decorative background behind
 * content driven by a `StateFlow` of `ScreenState`. The background is either the supplied image,
 * faded and covered by a gradient into the page background, or a tinted gradient alone when no
 * image is given. While composed, the screen calls `DisplayedEffect` with `onDisplayed`, collects
 * `ScreenState` to choose between a loading message and a layout, and routes events from `events`
 * to `handleEvent`, which opens URLs against the current activity.
 */
package ageverification

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.c1_2
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.pelnefen.ui.PelneFenScreen
import app.pelnefen.ui.ConsentLayoutPart
import app.eventsink.EventSource
import app.eventsink.observeEvents
import app.links.ExternalLinks
import app.orientation.DisplayedEffect
import app.theme.ColorPalette
import de.ixviren.foundation.ui.testTag
import de.ixviren.mobile.ui.R
import de.ixviren.mobile.ui.widget.MediaSource
import de.ixviren.mobile.ui.widget.MobileImage
import de.ixviren.mobile.ui.widget.MobileScaffold
import de.ixviren.mobile.ui.widget.StateProvider
import kotlinx.coroutines.flow.StateFlow

internal data class AgeVerificationConsentLayoutImpl(
    private val scaffoldState: StateProvider,
    val uiState: StateFlow<ScreenState>,
    private val backgroundImage: MediaSource?,
    private val onDisplayed: () -> Unit,
    private val events: StateFlow<EventSource<AgeVerificationEvent>>,
) : PelneFenScreen {
    /**
     * Chooses between two backgrounds by whether `backgroundImage` is null, and wraps either one
     * in a `Box` built from the caller's modifier.
     */
    @Composable
    private fun renderBackground(modifier: Modifier) {
        Box(
            modifier = c1_2.e(modifier),
        ) {
            if (backgroundImage != null) {
                // Remembered so the brush is built once rather than on every recomposition. It
                // runs from transparent at the top to solid background from 85% down, so the image
                // melts into the page toward its bottom edge.
                val verticalGradient = remember {
                    Brush.verticalGradient(
                        0.0f to ColorPalette.transparent,
                        0.85f to ColorPalette.background,
                        1.0f to ColorPalette.background,
                    )
                }
                // The image is pinned to the top at full width and drawn at half opacity, with the
                // gradient painted over it.
                Modifier
                        .fillMaxWidth()
                        .align(Alignment.TopCenter)
                        .graphicsLayer(alpha = 0.5f)
                        .drawWithContent {
                            drawContent()
                            // The gradient must be drawn after `drawContent()` so that it covers
                            // the image rather than sitting beneath it.
                            drawRect(verticalGradient)
                        }
                    .testTag(ConsentLayoutPart.BACKGROUND_IMAGE).let {
                    MobileImage(
                        model = backgroundImage,
                        modifier = it,
                        contentScale = ContentScale.FillWidth,
                        contentDescription = "Asset Image on Age Verification Consent page",
                        placeholderResId = R.drawable.bg_placeholder,
                    )
                }
            } else {
                // With no image, a semi-transparent tint at the top fades to fully transparent by
                // 75% of the height.
                val verticalGradient = remember {
                    Brush.verticalGradient(
                        0.0f to Color(0x551C8D5A),
                        0.75f to ColorPalette.transparent,
                        1.0f to ColorPalette.transparent,
                    )
                }
                Modifier
                        .fillMaxSize()
                        .background(verticalGradient)
                    .testTag(ConsentLayoutPart.BACKGROUND_GRADIENT).let {
                    Box(modifier = it)
                }
            }
        }
    }

    @Composable
    override fun Content(modifier: Modifier) {
        val context = LocalActivity.current
        DisplayedEffect(onDisplayed)

        // Keyed on the activity, so the same lambda is reused until the activity changes and each
        // `OpenUrl` is handled against the activity current at that time.
        val eventsListener = remember(context) {
            { event: AgeVerificationEvent ->
                handleEvent(context, event)
            }
        }
        events.observeEvents(onEvent = eventsListener)

        // `backgroundContent` receives the same modifier that was passed to `Content`, while each
        // state's content is given a fresh full-size modifier.
        MobileScaffold(
            state = scaffoldState,
            backgroundContent = {
                renderBackground(modifier)
            },
            content = {
                val state by uiState.collectAsStateWithLifecycle()
                when (val current = state) {
                    is ScreenState.Loading -> {
                        current.loadingMessage.Content(Modifier.fillMaxSize())
                    }

                    is ScreenState.Content -> {
                        current.layout.Content(Modifier.fillMaxSize())
                    }
                }
            },
        )
    }

    /**
     * `context` may be null, because `LocalActivity.current` can be absent, and it is passed to
     * `ExternalLinks.open` unchanged. `OpenUrl` is the only event case handled here.
     */
    private fun handleEvent(
        context: Activity?,
        event: AgeVerificationEvent,
    ) {
        when (event) {
            is AgeVerificationEvent.OpenUrl -> ExternalLinks.open(context, event.url)
        }
    }
}

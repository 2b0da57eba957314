/*
 * Renders the downloads screen as a scaffold with a gradient background, a body chosen from the
 * current DownloadsState, and an optional dialog drawn over both. Two StateFlows drive it: state
 * picks the layout that fills the body, and dialogState adds a dialog when it is non-null. Each
 * flow is collected only while the lifecycle is at least started, and the screen recomposes when
 * either one emits. Back presses go to the supplied callback.
 */
package app.download2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import app.download.ErrorScreen
import app.theme.ColorPalette
import de.ixviren.mobile.ui.widget.MobileScaffold
import de.ixviren.mobile.ui.widget.StateProvider
import download.dialogs.DownloadDialogUiModel
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.flow.StateFlow
import androidx.lifecycle.compose.collectAsStateWithLifecycle

/**
 * As a data class, two instances are equal only when all five constructor values are equal,
 * including the back-press lambda.
 */
data class DownloadsLayoutImpl(
    private val scaffoldState: StateProvider,
    val state: StateFlow<DownloadsState>,
    private val dialogState: StateFlow<DownloadDialogUiModel?>,
    val backgroundColor: Color,
    private val onBackPressed: () -> Unit,
) : ErrorScreen {

    @Composable
    override fun Content(modifier: Modifier) {
        // While this composable is in composition, system back is handled by onBackPressed instead
        // of the default back behaviour.
        BackHandler(onBack = onBackPressed)
        MobileScaffold(
            state = scaffoldState,
            backgroundContent = {
                Spacer(
                    modifier = Modifier
                        .fillMaxSize()
                        .drawBehind {
                            // The gradient runs from backgroundColor at the top to the palette
                            // background at the bottom. size.height is read inside drawBehind, so
                            // it follows the Spacer's measured height; on a 2000px-tall area the
                            // colour is halfway between the two at y=1000.
                            drawRect(
                                brush = Brush.verticalGradient(
                                    listOf(
                                        backgroundColor,
                                        ColorPalette.background
                                    ),
                                    startY = 0f,
                                    endY = size.height,
                                )
                            )
                        }
                )
            },
            content = {
                val currentState = state.collectAsStateWithLifecycle().value
                when (currentState) {
                    is DownloadsState.Content -> currentState.layout.Content(modifier.fillMaxSize())
                    is DownloadsState.Loading -> currentState.loadingLayout.Content(modifier.fillMaxSize())
                    is DownloadsState.Error -> currentState.layout.Content(modifier.fillMaxSize())
                    is DownloadsState.NoDownloads -> currentState.layout.Content(modifier.fillMaxSize())
                }
            }
        )
        // Dialog layer renders on top of content
        val dialog = dialogState.collectAsStateWithLifecycle().value
        // A null value emits nothing, so the dialog leaves the screen as soon as dialogState goes
        // back to null.
        dialog?.Content()
    }
}

package playback4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.orientation.DisplayedEffect
import app.theme.MobileSpacings
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.mobile.ui.compose.noRippleClickable
import de.ixviren.mobile.ui.widget.LoadingLayout
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The layout over the playing content (PlayerUiStateMapper builds it): the slot that
 * [contentOverlaysVisibility] names shows — the controls (close, top bar, title header, play/pause row,
 * progress and menu), the age rating, the product placement or the corner logo — while the next content's
 * offer and the loading indicator show whatever the slot. The whole layout takes taps through [onClick];
 * [contentInfoId] keys the header, so a new programme of a channel starts a new one.
 */
data class PlaybackContentLayout(
    val contentInfoId: String,
    val contentOverlaysVisibility: StateFlow<AdLayoutSlot>,
    val isLoading: Boolean,
    val ageRating: AgeRatingInfo?,
    val productPlacement: AdLayout?,
    val stickyCornerLogo: StickyCornerLogo?,
    val closeButton: PlaybackControlButton,
    val controlsBar: PlaybackTopBarControls,
    val infoHeader: ContentInfoHeader,
    val controls: PlaybackControlsRow?,
    val nextContentSection: Flow<NextContentInfo?>?,
    val playbackProgress: PlaybackProgress?,
    val playerMenu: ImmutableList<PlaybackMenuButton>,
    val onDisplayed: () -> Unit,
    val onClick: () -> Unit,
) : ComposableContent {

    @Composable
    override fun Content(modifier: Modifier) {
        DisplayedEffect(onDisplayed)
        Box(modifier = modifier.fillMaxSize().noRippleClickable(onClick = onClick)) {
            val slotModifier = Modifier.align(Alignment.TopStart).padding(MobileSpacings.contentPadding)
            when (contentOverlaysVisibility.collectAsStateWithLifecycle().value) {
                AdLayoutSlot.CONTROLS -> {
                    closeButton.Content(Modifier.align(Alignment.TopStart))
                    controlsBar.Content(Modifier.align(Alignment.TopEnd))
                    controls?.Content(Modifier.align(Alignment.Center))
                    Column(
                        modifier = Modifier.align(Alignment.BottomStart).fillMaxWidth().padding(MobileSpacings.contentPadding),
                        verticalArrangement = Arrangement.spacedBy(MobileSpacings.small),
                    ) {
                        key(contentInfoId) { infoHeader.Content() }
                        playbackProgress?.Content()
                        Row(horizontalArrangement = Arrangement.spacedBy(MobileSpacings.small)) {
                            playerMenu.forEach { it.Content() }
                        }
                    }
                }
                AdLayoutSlot.AGE_RATING -> ageRating?.Content(slotModifier)
                AdLayoutSlot.PRODUCT_PLACEMENT -> productPlacement?.Content(slotModifier)
                AdLayoutSlot.STICKY_CORNER_LOGO -> stickyCornerLogo?.Content(slotModifier)
                AdLayoutSlot.GONE -> Unit
            }
            nextContentSection?.collectAsStateWithLifecycle(initialValue = null)?.value
                ?.Content(Modifier.align(Alignment.BottomEnd).padding(MobileSpacings.contentPadding))
            if (isLoading) LoadingLayout().Content(Modifier.align(Alignment.Center))
        }
    }
}

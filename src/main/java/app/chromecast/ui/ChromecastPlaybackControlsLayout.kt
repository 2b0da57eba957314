/*
 * Lays out the cast playback buttons for two kinds of content, on-demand items and channels. Each
 * layout picks sizes and grouping from a PlaybackLayout mode and, in compact mode, from whether
 * isPhone() or isTablet() is true. Each layout is a data class holding its buttons. Its Content
 * places them by calling each button's own Content with a fixed size, so the buttons draw
 * themselves and the layout only arranges them. Nullable buttons are skipped when absent, while
 * the non-null mute toggle is never skipped wherever it is placed.
 */
package app.chromecast.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.ixviren.foundation.ui.ComposableContent
import app.orientation.isPhone
import app.orientation.isTablet
import app.theme.ColorPalette
import app.theme.MobileSpacings

interface ChromecastPlaybackControlsLayout : ComposableContent {

    /**
     * Holds the seek, main and extra buttons; the four nullable ones may be left out by the caller
     * and then take no slot in their row.
     */
    data class OnDemandPlaybackControlsLayout(
        val layoutMode: PlaybackLayout,
        val mainPlaybackControl: PlaybackControl,
        val muteToggle: ChromecastPlaybackControl.Button2,
        val closedCaptionsToggle: ChromecastPlaybackControl.Button2?,
        val rewind: ChromecastPlaybackControl.Button2,
        val fastForward: ChromecastPlaybackControl.Button2,
        val playNextItem: ChromecastPlaybackControl.Button2?,
        val showPlayQueue: ChromecastPlaybackControl.Button2?,
        val showEpgList: ChromecastPlaybackControl.Button2?,
    ) : ChromecastPlaybackControlsLayout {

        @Composable
        override fun Content(modifier: Modifier) {
            when (layoutMode) {
                PlaybackLayout.FULL -> {
                    // Full mode stacks two centred rows: seek and main controls at 40dp with 50dp
                    // gaps, then the secondary toggles at 28dp with 30dp gaps.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(MobileSpacings.controlsSpacing),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(50.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            rewind.Content(Modifier.size(40.dp))
                            mainPlaybackControl.Content(Modifier.size(40.dp))
                            fastForward.Content(Modifier.size(40.dp))
                        }
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(30.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Call order fixes left-to-right order on screen; a null button emits
                            // nothing, and spacedBy only puts gaps between emitted children, so no
                            // empty gap is left.
                            playNextItem?.Content(Modifier.size(28.dp))
                            showPlayQueue?.Content(Modifier.size(28.dp))
                            showEpgList?.Content(Modifier.size(28.dp))
                            closedCaptionsToggle?.Content(Modifier.size(28.dp))
                            muteToggle.Content(Modifier.size(28.dp))
                        }
                    }
                }

                PlaybackLayout.COMPACT -> {
                    // A phone in compact mode gets just the main control at 24dp; if neither
                    // isPhone() nor isTablet() returns true, nothing is drawn.
                    if (isPhone()) {
                        mainPlaybackControl.Content(Modifier.size(24.dp))
                    } else if (isTablet()) {
                        // fillMaxWidth with SpaceBetween pushes the transport group to the start
                        // edge and the toggle group to the end edge.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(30.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                rewind.Content(Modifier.size(28.dp))
                                mainPlaybackControl.Content(Modifier.size(28.dp))
                                fastForward.Content(Modifier.size(28.dp))
                            }
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(30.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Unlike full mode, this group has no showEpgList button, so that
                                // button does not appear in the compact tablet layout.
                                playNextItem?.Content(Modifier.size(28.dp))
                                showPlayQueue?.Content(Modifier.size(28.dp))
                                closedCaptionsToggle?.Content(Modifier.size(28.dp))
                                muteToggle.Content(Modifier.size(28.dp))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Channel variant with no seek, main or queue buttons; it holds only mute, captions and the
     * EPG button.
     */
    data class ChannelPlaybackControlsLayout(
        val layoutMode: PlaybackLayout,
        val muteToggle: ChromecastPlaybackControl.Button2,
        val closedCaptionsToggle: ChromecastPlaybackControl.Button2?,
        val showEpgList: ChromecastPlaybackControl.Button2?,
    ) : ChromecastPlaybackControlsLayout {

        @Composable
        override fun Content(modifier: Modifier) {
            when (layoutMode) {
                PlaybackLayout.FULL -> {
                    // Full mode shows captions and mute only; showEpgList is not drawn in this
                    // branch.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(30.dp),
                    ) {
                        closedCaptionsToggle?.Content(Modifier.size(28.dp))
                        muteToggle.Content(Modifier.size(28.dp))
                    }
                }

                PlaybackLayout.COMPACT -> {
                    // Without an EPG button a small spinner takes its place.
                    if (isPhone()) {
                        // The safe call gives null only when showEpgList is absent, and that null
                        // selects the spinner. Example: with showEpgList = null, the phone shows a
                        // 24dp spinner with a 2dp stroke instead of a button.
                        showEpgList?.Content(Modifier.size(24.dp)) ?: CircularProgressIndicator(
                            modifier = Modifier.size(24.dp),
                            color = ColorPalette.progressIndicator,
                            strokeWidth = 2.dp
                        )
                    } else if (isTablet()) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(30.dp)
                        ) {
                            // Same fallback as on phones; the EPG slot or spinner stays at 24dp
                            // while captions and mute beside it are 28dp.
                            showEpgList?.Content(Modifier.size(24.dp))
                                ?: CircularProgressIndicator(
                                    modifier = Modifier.size(24.dp),
                                    color = ColorPalette.progressIndicator,
                                    strokeWidth = 2.dp
                                )
                            closedCaptionsToggle?.Content(Modifier.size(28.dp))
                            muteToggle.Content(Modifier.size(28.dp))
                        }
                    }
                }
            }
        }
    }
}

/*
 * Draws one channel cell in the programme guide. It shows a cropped channel logo and up to three
 * optional tag icons inside EpgCellContainer. The container receives the selection state, the
 * click callback and the vibrant colour, so Content only handles layout. Each tag is turned on by
 * its own Boolean flag and pinned to a fixed corner. The logo always sits at the centre-start
 * position.
 */
package epg3

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.theme.ColorPalette
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.testTag
import de.ixviren.mobile.ui.epg.R
import de.ixviren.mobile.ui.widget.AvatarImage
import de.ixviren.mobile.ui.widget.MobileImage
import epgcells.EpgCellContainer
import epgcells.EpgPadding

/**
 * As a data class, equality covers every constructor property, including the private onClicked
 * lambda, so two cells that display the same things can still compare unequal.
 */
data class EpgChannelCell(
    val logo: AvatarImage,
    val showPlusTag: Boolean,
    val showVodTag: Boolean,
    val showHDTag: Boolean,
    val selected: Boolean,
    val vibrantColor: Color,
    val contentDescription: String?,
    private val onClicked: () -> Unit
) : ComposableContent {

    @Composable
    override fun Content(modifier: Modifier) {
        // The caller's modifiers are applied first, then EpgPadding.channelCell.
        val cellModifier = modifier
            .padding(EpgPadding.channelCell)

        EpgCellContainer(
            modifier = cellModifier,
            selected = selected,
            onClicked = onClicked,
            vibrantColor = vibrantColor
        ) {
            // The plus tag goes at the top-start corner and takes a palette tint. Its null
            // description keeps it silent for screen readers.
            if (showPlusTag) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_epg_plus_tag),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopStart),
                    tint = ColorPalette.plusTagTint
                )
            }

            // The VOD tag has no tint argument, so Icon falls back to the current
            // LocalContentColor.
            if (showVodTag) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_epg_vod_tag),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                )
            }

            // The test tag from EpgCellSlot.CHANNEL_LOGO lets UI tests find the logo. A null
            // contentDescription is turned into an empty string by orEmpty.
            MobileImage(
                model = logo,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(EpgPadding.channelLogo)
                    .testTag(EpgCellSlot.CHANNEL_LOGO),
                contentScale = ContentScale.Crop,
                fallback = R.drawable.ic_joyn_mobile,
                contentDescription = contentDescription.orEmpty()
            )

            // This is the only tag with a spoken description, "HD". The plus and VOD tags pass
            // null.
            if (showHDTag) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_epg_hd_tag),
                    contentDescription = "HD",
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                )
            }
        }
    }
}

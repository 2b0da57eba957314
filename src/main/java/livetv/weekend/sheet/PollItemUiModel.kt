/*
 * Renders one selectable row of a sheet from an immutable model that draws itself through Content.
 * The row is a rounded card whose background switches to vibrantColor when selected. It shows a
 * logo on the left, a title and subtitle in the middle, and an optional trailing action button
 * whose icon and test tag come from itemAction and selected. Card taps call onClicked and button
 * taps call onActionClicked, both supplied by the caller. The model keeps no state of its own, so
 * a change of selection has to arrive as a new instance.
 */
package livetv.weekend.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.testTag
import de.ixviren.mobile.live.discovery.R
import de.ixviren.mobile.ui.widget.MediaSource
import de.ixviren.mobile.ui.widget.MobileImage

import text.UiText

import app.theme.ColorPalette
import app.theme.MobileTypography

/**
 * Being a data class, equality compares every field, including the two lambdas, which compare by
 * reference, so two otherwise equal rows built with fresh lambdas are unequal.
 */
data class PollItemUiModel(
    val id: String,
    val title: UiText,
    val subtitle: UiText,
    val icon: MediaSource,
    val selected: Boolean,
    val vibrantColor: Color,
    val itemAction: ItemAction,
    val onClicked: () -> Unit,
    val onActionClicked: () -> Unit,
) : ComposableContent {

    /**
     * NONE disables the card click and leaves the trailing slot empty, while every other value
     * selects a trailing icon.
     */
    enum class ItemAction { REMINDER, LINK, PLAY, NONE }

    @Composable
    override fun Content(modifier: Modifier) {
        // The card is only clickable when itemAction is not NONE, so a NONE row ignores taps
        // entirely; selected swaps the background from the palette card colour to vibrantColor.
        Box(
            modifier = Modifier
                .clickable(enabled = itemAction != ItemAction.NONE, onClick = { onClicked() })
                .fillMaxWidth()
                .clip(RoundedCornerShape(6.dp))
                .background(if (selected) vibrantColor else ColorPalette.cardBackground)
                .testTag(SheetElement.ROOT),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // requiredSize fixes the logo at 40 by 28 dp whatever constraints arrive, and
                // ContentScale.Fit scales the image to fit inside that box without cropping; the
                // named drawable is passed as the placeholder.
                MobileImage(
                    model = icon,
                    modifier = Modifier.requiredSize(width = 40.dp, height = 28.dp),
                    contentScale = ContentScale.Fit,
                    placeholderResId = R.drawable.logo_zdf_neo,
                    contentDescription = "Brand logo",
                )

                // weight(1f) gives the text column all width left after the logo and trailing
                // slot, so a long title is cut to one line with an ellipsis instead of pushing the
                // button away; the subtitle has no line limit.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 6.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = title.text(),
                        modifier = Modifier,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MobileTypography.body.bold,
                    )
                    Text(
                        text = subtitle.text(),
                        style = MobileTypography.footnote.regular,
                    )
                }

                // Only REMINDER depends on selected, picking the filled icon when true and the
                // outline when false; NONE yields null, which the branch below uses to choose
                // between a button and an empty slot.
                val actionIcon = when (itemAction) {
                    ItemAction.REMINDER -> if (selected) {
                        R.drawable.ic_reminder_filled
                    } else {
                        R.drawable.ic_reminder_outline
                    }
                    ItemAction.PLAY -> R.drawable.ic_play
                    ItemAction.LINK -> R.drawable.ic_pelvetec
                    ItemAction.NONE -> null
                }

                // The button tag follows the same choice as the icon, so UI tests can tell a set
                // reminder from an unset one by tag alone.
                val tag = when (itemAction) {
                    ItemAction.REMINDER -> if (selected) {
                        SheetElement.REMINDER_SELECTED_ICON
                    } else {
                        SheetElement.REMINDER_BUTTON
                    }
                    ItemAction.PLAY -> SheetElement.PLAY_BUTTON
                    ItemAction.LINK -> SheetElement.LINK
                    ItemAction.NONE -> SheetElement.NONE
                }

                val iconTag = if (selected) {
                    SheetElement.REMINDER_SELECTED_ICON
                } else {
                    SheetElement.REMINDER_UNSELECTED_ICON
                }

                // The IconButton is raised to the minimum interactive size, giving the 18 dp icon
                // a full touch target; with a null contentDescription the icon adds no spoken
                // label.
                if (actionIcon != null) {
                    IconButton(
                        modifier = Modifier
                            .minimumInteractiveComponentSize()
                            .testTag(tag),
                        onClick = { onActionClicked() },
                    ) {
                        Icon(
                            modifier = Modifier
                                .size(18.dp)
                                .testTag(iconTag),
                            painter = painterResource(id = actionIcon),
                            contentDescription = null,
                        )
                    }
                } else {
                    // Reserves the action slot so rows without an action keep the same layout
                    Spacer(modifier = Modifier.minimumInteractiveComponentSize())
                }
            }
        }
    }
}

/*
 * Renders a bottom sheet with a content item's title, optional description, metadata lines and up
 * to two action buttons, and calls onDismiss from the close button. Content stacks Header, the
 * description, MetadataInfo and ActionButtons in one padded column. The nested data classes
 * ActionButton, LabeledText and ParentInfo each draw one element through their own Content. Every
 * field except title and onDismiss is nullable, and a null field leaves its element out.
 * MetadataInfo and ActionButtons check isCompactLayout: compact layouts stack items vertically,
 * others place them side by side.
 */
package playback4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import app.orientation.isPhone as isCompactLayout

import player.mobile.CloseButton

import de.ixviren.mobile.ui.widget.JoynButton
import de.ixviren.mobile.ui.widget.JoynButton.ButtonStyle
import de.ixviren.mobile.ui.widget.MediaSource2
import de.ixviren.mobile.ui.widget.MobileImage

import uitext.UiText

import app.theme.MobileSpacings
import app.theme.MobileTypography
import app.theme.ColorPalette

import de.ixviren.mobile.ui.playback.R

/**
 * As a data class, two sheets are equal when all fields are equal, and the onDismiss and button
 * lambdas compare by reference.
 */
data class ContentInfoBottomSheet(
    private val title: UiText,
    private val description: UiText?,
    private val parentInfo: ParentInfo?,
    private val ageRating: LabeledText?,
    private val genres: LabeledText?,
    private val infoButton: ActionButton?,
    private val supportButton: ActionButton?,
    override val onDismiss: () -> Unit,
) : de.ixviren.mobile.ui.widget.BottomSheetContent {

    @Composable
    override fun Content(modifier: Modifier) {
        // The caller's modifier is extended with full width and large padding, and children are
        // separated by small gaps.
        Column(horizontalAlignment = Alignment.Start, modifier = modifier.fillMaxWidth()
            .padding(MobileSpacings.large), verticalArrangement = Arrangement.spacedBy(MobileSpacings.small)) {

            // Header
            Header()

            if(description != null)
                // The description is cut to ContentInfoBottomSheetSpecs.descriptionMaxLines and ends in an
                // ellipsis when longer.
                Text(text = description.text(), style = MobileTypography.body.book, maxLines = ContentInfoBottomSheetSpecs.descriptionMaxLines, overflow = TextOverflow.Ellipsis)

            MetadataInfo()
            ActionButtons()
        }
    }

    @Composable
    private fun Header() {

        // The weighted title Box takes only the width left after the close button is measured, so
        // a long title wraps instead of pushing the button out of the row. Top alignment keeps the
        // button level with the title's first line.
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.spacedBy(MobileSpacings.medium)) {
            // Title
            Box(modifier = Modifier.weight(1f)) {
                Text(
                    text = title.text(), style = MobileTypography.title3.bold
                )
            }

            // Close button
            CloseButton(
                onClick = onDismiss,
            )
        }
    }

    @Composable
    private fun MetadataInfo() {

        // Parent info, genres and age rating are separated by half spacing, and genres come before
        // age rating in both layouts.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(MobileSpacings.half)) {

            parentInfo?.Content()

            // On compact layouts genres and age rating each take their own line. Otherwise they
            // share one row with medium gaps.
            if(isCompactLayout()) {
                genres?.Content()
                ageRating?.Content()
            } else {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(MobileSpacings.medium)) {

                    genres?.Content()
                    ageRating?.Content()
                }
            }
        }
    }

    @Composable
    private fun ActionButtons() {
        // When both buttons are null nothing is emitted, so the sheet ends with the metadata.
        if(infoButton != null || supportButton != null) {

            if(isCompactLayout()) {

                Column(
                    verticalArrangement = Arrangement.spacedBy(MobileSpacings.medium)) {

                    infoButton?.Content(Modifier.fillMaxWidth())
                    supportButton?.Content(Modifier.fillMaxWidth())
                }
            } else {

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(MobileSpacings.medium)) {

                    // Each present button gets weight 1f, so two buttons split the row equally and
                    // a single button fills the whole row.
                    infoButton?.Content(Modifier.weight(1f))
                    supportButton?.Content(Modifier.weight(1f))
                }
            }
        }
    }

    data class ActionButton(
        private val text: UiText,
        private val onClick: () -> Unit,
    ) : de.ixviren.foundation.ui.ComposableContent {

        @Composable
        override fun Content(modifier: Modifier) {

            // The caller's modifier is passed straight to the button, so the caller decides its
            // width: full width when stacked, or an equal share of the row.
            JoynButton(label = text.text(), style = ButtonStyle.Defaults.gradientSecondary, modifier = modifier, action = onClick)
        }
    }

    data class LabeledText(
        private val label: UiText,
        private val text: UiText,
    ) : de.ixviren.foundation.ui.ComposableContent {

        @Composable
        override fun Content(modifier: Modifier) {

            // The label goes in a bold span, then a space and the text, all in secondary colour.
            // For example, label "Genre" and text "Drama" render as "Genre Drama" with only
            // "Genre" bold.
            Text(text = buildAnnotatedString {
                withStyle(MobileTypography.body.bold.toSpanStyle()) {
                    append(label.text())
                }

                append(" ")
                append(text.text())
            }, style = MobileTypography.body.book, color = ColorPalette.textSecondary, modifier = modifier)
        }
    }

    data class ParentInfo(
        private val brandImage: MediaSource2?,
        private val description: UiText?
    ) : de.ixviren.foundation.ui.ComposableContent {

        @Composable
        override fun Content(modifier: Modifier) {

            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(MobileSpacings.half)) {
                if(brandImage != null)
                    // Height is capped at 12 dp and FillHeight scales the width to keep the
                    // image's aspect ratio. The placeholder resource is passed for when the image
                    // is not shown.
                    MobileImage(
                        model = brandImage,
                        modifier = Modifier.heightIn(max = 12.dp),
                        contentScale = ContentScale.FillHeight,
                        placeholderResId = R.drawable.logo_zdf_neo,
                        alignment = Alignment.CenterStart
                    )

                if(description != null)
                    // The parent description sits to the right of the image, vertically centred,
                    // in footnote style.
                    Text(text = description.text(), textAlign = TextAlign.Start, color = ColorPalette.textSecondary, style = MobileTypography.footnote.book)
            }
        }
    }
}

/*
 * Shows a card that offers the next piece of content, with a tinted action button, a close icon, a
 * title with its age rating, and an optional line of text. NextContentInfo sets the card's width
 * cap by device type and orientation, then stacks these rows in a padded column. Both clicks go
 * straight to the lambdas passed in. The last line comes from a Flow, and StartsInText renders it
 * with its matching substring in bold.
 */
package playback4

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.testTag
import de.ixviren.mobile.ui.playback.R
import de.ixviren.mobile.ui.widget.AgeRatingTag
import de.ixviren.mobile.ui.widget.JoynButton
import text.UiText
import app.orientation.isLandscape
import app.orientation.isPhone
import app.orientation.isPortrait
import app.orientation.isTablet
import kotlinx.coroutines.flow.Flow
import app.theme.ColorPalette
import app.theme.MobileShapes
import app.theme.MobileSpacings
import app.theme.MobileTypography

data class NextContentInfo(
  val actionTitle: UiText,
  val title: String,
  val startsInText: Flow<StartsInText>,
  val ageRatingTag: AgeRatingTag,
  val vibrantColor: Color,
  val onCloseClicked: () -> Unit,
  val onActionClicked: () -> Unit
 ) : ComposableContent {
  @Composable
  override fun Content(modifier: Modifier) {
    // The width cap is 400dp for a phone in landscape and for a tablet in portrait, and 640dp for
    // a tablet in landscape; a phone in portrait gets no cap, so the caller's modifier alone sets
    // the width.
    Box(
      modifier = modifier
        .then(
          when {
            isPhone() && isLandscape() -> Modifier.widthIn(max = 400.dp)
            isTablet() && isPortrait() -> Modifier.widthIn(max = 400.dp)
            isTablet() && isLandscape() -> Modifier.widthIn(max = 640.dp)
            else -> Modifier
          }
        )
        .clip(MobileShapes.card)
        .background(ColorPalette.background)
        .wrapContentWidth()
    ) {
      Column(
        modifier = Modifier
          .padding(MobileSpacings.contentPadding)
          .height(IntrinsicSize.Max)
      ) {
        Row(
          modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = MobileSpacings.regular),
          horizontalArrangement = Arrangement.SpaceBetween,
          verticalAlignment = Alignment.CenterVertically
        ) {
          JoynButton(
            label = actionTitle.text(),
            style = remember(vibrantColor) {
              JoynButton.ButtonStyle.Flat(
                container = vibrantColor,
                content = ColorPalette.white
              )
            },
            modifier = Modifier.testTag(WatchNextTag.WATCH_NEXT_ACTION_BUTTON),
            shape = MobileShapes.button,
            action = onActionClicked
          )
          // Padding comes before clickable, so the start gap lies outside the touch area and only
          // the icon itself reacts to taps.
          Icon(
            modifier = Modifier
              .padding(start = MobileSpacings.regular)
              .clickable(onClick = onCloseClicked)
              .testTag(WatchNextTag.WATCH_NEXT_CLOSE_BUTTON),
            painter = painterResource(id = R.drawable.ic_close_28dp),
            contentDescription = null
          )
        }
        Row(
          horizontalArrangement = Arrangement.spacedBy(MobileSpacings.regular),
          verticalAlignment = Alignment.Top
        ) {
          // weight(1f) gives the title whatever width is left after the age tag is measured, and
          // long titles are cut to one line with an ellipsis.
          Text(
            text = title,
            modifier = Modifier
              .weight(1f)
              .testTag(WatchNextTag.WATCH_NEXT_CONTENT_TITLE),
            color = ColorPalette.white,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MobileTypography.body.regular,
          )
          ageRatingTag.Content()
        }
        // Starts as null, so no line is shown until the flow emits; collection follows the
        // lifecycle and pauses while the owner is below STARTED.
        val startsIn = startsInText.collectAsStateWithLifecycle(initialValue = null).value
        startsIn?.Content()
      }
    }
  }

  data class StartsInText(
    val text: UiText,
    val annotatedText: String
  ) : ComposableContent {
    @Composable
    override fun Content(modifier: Modifier) {
      val styling = MobileTypography.body
      val stringfied = text.text()
      // indexOf finds only the first occurrence and returns -1 when annotatedText does not appear
      // in the resolved text.
      val computedStartBoldIndex: Int = stringfied.indexOf(annotatedText)
      Text(
        text = buildAnnotatedString {
          if (computedStartBoldIndex != -1) {
            // For example, with the text "Starts in 10 s" and annotatedText "10 s", the index is
            // 10, so "Starts in " stays regular, "10 s" is bold, and the trailing part is empty.
            append(stringfied.substring(startIndex = 0, endIndex = computedStartBoldIndex))
            withStyle(styling.bold.toSpanStyle()) {
              append(annotatedText)
            }
            append(stringfied.substring(startIndex = computedStartBoldIndex + annotatedText.length))
          } else {
            // Without a match, the whole text is drawn in the regular style.
            append(stringfied)
          }
        },
        modifier = modifier,
        style = styling.regular,
      )
    }
  }
}

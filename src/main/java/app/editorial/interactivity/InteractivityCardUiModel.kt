/*
 * Renders an interactivity card by passing the model's fields into the slots of InteractivityCard:
 * a background gradient, a cropped background image, an optional live tag, a title and a show
 * title. The caller's modifier is extended with vertical padding and a click handler, and
 * onItemClick is also passed as the card's onClick. The gradient is drawn from vibrantColor, and
 * the title is capped at three lines with an ellipsis.
 */
package app.editorial.interactivity

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.testTag
import de.ixviren.mobile.ui.R
import de.ixviren.mobile.ui.widget.LiveTag as LiveTagBordered
import de.ixviren.mobile.ui.widget.MediaSource
import de.ixviren.mobile.ui.widget.MobileImage
import text.UiText
import app.theme.ColorPalette
import app.theme.MobileSpacings
import app.theme.MobileTypography

/**
 * A card with a background image, a color gradient,
 * an optional live tag, a title and a show title.
 */
data class InteractivityCardUiModel(
  val id: String,
  val backgroundImage: MediaSource,
  val showLiveTag: Boolean,
  val vibrantColor: Color,
  val darkVibrantColor: Color,
  val title: UiText,
  val showTitle: UiText,
  val onItemClick: () -> Unit,
) : ComposableContent {
  /**
   * Reads every displayed value straight from the data class fields, so a new model instance is
   * needed to change what the card shows.
   */
  @Composable
  override fun Content(modifier: Modifier) {
    // Padding comes before clickable, so the click region covers only the area inside the vertical
    // padding, not the padding band itself.
    InteractivityCard(
      modifier = modifier
        .padding(vertical = MobileSpacings.single)
        .clickable { onItemClick() },
      backgroundContent = {
        Box(
          modifier = Modifier
            .fillMaxSize()
            .drawBehind {
              // With the default clamp tile mode and an end at the bottom edge, the band above
              // startY is solid background colour. For a height of 200, rows 0 to 50 are
              // background, and the three colours then spread evenly from 50 down to 200.
              drawRect(
                // The gradient starts at a quarter of the height.
                brush = Brush.verticalGradient(
                  colors = listOf(
                    ColorPalette.background,
                    vibrantColor.copy(alpha = 0.8f),
                    vibrantColor
                  ),
                  startY = size.height * 0.25f
                )
              )
            }
            .testTag(InteractivityCardTag.BACKGROUND_GRADIENT)
        )
      },
      backgroundImageContent = {
        MobileImage(
          contentDescription = "Background Image",
          model = backgroundImage,
          modifier = Modifier
            .fillMaxSize()
            .testTag(InteractivityCardTag.BACKGROUND_IMAGE),
          contentScale = ContentScale.Crop,
          placeholderResId = R.drawable.bg_placeholder
        )
      },
      markingsContent = {
        if (showLiveTag) {
          // Shown only when showLiveTag is true; otherwise the markings slot emits nothing.
          LiveTagBordered()
        }
      },
      titleContent = {
        Text(
          modifier = Modifier
            .fillMaxWidth()
            .testTag(InteractivityCardTag.TITLE),
          text = title.text(),
          textAlign = TextAlign.Start,
          style = MobileTypography.title3.titleStyle,
          overflow = TextOverflow.Ellipsis,
          maxLines = 3,
        )
      },
      showTitleContent = {
        Text(
          modifier = Modifier
            .fillMaxWidth()
            .testTag(InteractivityCardTag.SHOW_TITLE),
          text = showTitle.text(),
          textAlign = TextAlign.Start,
          style = MobileTypography.subhead.subtitleStyle.copy(color = ColorPalette.accent),
        )
      },
      onClick = onItemClick,
    )
  }
}

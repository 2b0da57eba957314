/*
 * Lays out a tappable hero card: a bordered card filled with tintColor, whose aspect ratio depends
 * on device type, orientation and whether the card is expanded. Inside, a ConstraintLayout stacks
 * the caller's background art, a channel logo at the top left, a column of markings, art logo and
 * metadata, a primary action and an optional info button. The background box draws its art first
 * and then a gradient from drawCardGradient on top, which ends in the same tintColor as the card.
 * cardState decides the aspect ratio, the art's bottom padding, where the info column is anchored
 * and which gradient is drawn.
 */
package hero2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.orientation.isLandscape
import app.orientation.isPhone
import app.orientation.isPortrait
import app.orientation.isTablet
import app.theme.ColorPalette
import app.theme.MobileShapes

@Composable
internal fun HeroCard(
  modifier: Modifier = Modifier,
  background: @Composable BoxScope.() -> Unit,
  topChannelLogoContent: @Composable BoxScope.() -> Unit,
  markingsContent: @Composable RowScope.() -> Unit,
  artLogoContent: @Composable BoxScope.() -> Unit,
  metadataContent: @Composable RowScope.() -> Unit,
  primaryActionContent: @Composable BoxScope.() -> Unit,
  tintColor: Color,
  cardState: HeroCardUiModel.CardState,
  onClick: () -> Unit,
  onInfoButtonClick: (() -> Unit)? = null,
) {
  val isExpanded = cardState == HeroCardUiModel.CardState.EXPANDED
  // The branches are checked in order, so phones match first whatever their orientation. On a
  // phone the card is 1.6 times as wide as it is tall when expanded and about 2.67 times when
  // collapsed. A collapsed card on a landscape tablet gets no ratio, so its height comes from the
  // caller's modifier and its content.
  val aspectModifier = when {
    isPhone() -> Modifier.aspectRatio(if (isExpanded) 1.6f else 2.6666667f)
    isTablet() && isPortrait() -> Modifier.aspectRatio(if (isExpanded) 2f else 2.4f)
    isTablet() && isLandscape() && isExpanded -> Modifier.aspectRatio(2f)
    else -> Modifier
  }

  Card(
    onClick = onClick,
    modifier = modifier.then(aspectModifier),
    colors = CardDefaults.cardColors(containerColor = tintColor),
    shape = MobileShapes.large,
    border = BorderStroke(1.dp, ColorPalette.outline),
    content = {
      ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        // logoRef anchors the info button, not a logo.
        val (topChannelLogoRef, backgroundArtRef, centerInfoRef, primaryActionRef, logoRef) = createRefs()
        Box(
          modifier = Modifier
            .padding(
              bottom = if (cardState == HeroCardUiModel.CardState.EXPANDED) (if (isPhone()) 20 else 0).dp else 0.dp,
            )
            .constrainAs(backgroundArtRef) {
              // Both dimensions fill the constraints, and all four sides are linked to the parent,
              // so the art and gradient cover the whole card.
              height = Dimension.fillToConstraints
              width = Dimension.fillToConstraints
              top.linkTo(parent.top)
              bottom.linkTo(parent.bottom)
              start.linkTo(parent.start)
              end.linkTo(parent.end)
            }
            .applyCardDrawing(cardState, tintColor),
          content = { background() },
        )
        Box(
          modifier = Modifier
            .width(if (isPhone()) 54.dp else 82.dp)
            .height(if (isPhone()) 16.dp else 24.dp)
            .constrainAs(topChannelLogoRef) {
              top.linkTo(parent.top, 16.dp)
              start.linkTo(parent.start, 16.dp)
            },
          contentAlignment = Alignment.CenterEnd,
          content = { topChannelLogoContent() },
        )
        Column(
          modifier = Modifier.height(120.dp).constrainAs(centerInfoRef) {
            // When collapsed, the column is linked at both top and bottom and its height fills the
            // space between them, overriding the fixed 120dp. When expanded, only the bottom is
            // linked, so a 120dp column rests 16dp above the bottom edge.
            if (cardState == HeroCardUiModel.CardState.COLLAPSED) {
              top.linkTo(parent.top, 16.dp)
              height = Dimension.fillToConstraints
            }
            start.linkTo(parent.start, 16.dp)
            if (primaryActionContent != null) {
              end.linkTo(primaryActionRef.start, 16.dp)
            } else if (onInfoButtonClick != null) {
              end.linkTo(logoRef.start, 16.dp)
            } else {
              end.linkTo(parent.end, 16.dp)
            }
            bottom.linkTo(parent.bottom, 16.dp)
            // The width fills the span between the start link and whichever end link was chosen
            // above, so long metadata stays clear of the action area.
            width = Dimension.fillToConstraints
          },
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start,
          content = {
            val rowSpacing = Arrangement.spacedBy(5.dp)
            Row(
              modifier = Modifier.heightIn(max = 20.dp),
              horizontalArrangement = rowSpacing,
              content = markingsContent,
            )
            Box(
              modifier = Modifier.fillMaxWidth(),
              content = artLogoContent,
            )
            val secondRowSpacing = Arrangement.spacedBy(6.dp)
            Row(
              modifier = Modifier.heightIn(max = 16.dp),
              verticalAlignment = Alignment.CenterVertically,
              horizontalArrangement = secondRowSpacing,
              content = metadataContent,
            )
          },
        )
        Box(
          modifier = Modifier
            .then(if (isPhone()) Modifier.size(44.dp) else Modifier.height(44.dp))
            .constrainAs(primaryActionRef) {
              bottom.linkTo(parent.bottom, 12.dp)
              // With an info button present, the action sits 4dp left of it. Otherwise it sits
              // 12dp from the card's right edge.
              if (onInfoButtonClick != null) {
                end.linkTo(logoRef.start, 4.dp)
              } else {
                end.linkTo(parent.end, 12.dp)
              }
            },
          contentAlignment = Alignment.Center,
          content = primaryActionContent,
        )

        // The info button and its logoRef constraints exist only when a callback is passed.
        if (onInfoButtonClick != null) {
          IconButton(
            onClick = onInfoButtonClick,
            modifier = Modifier.size(44.dp).constrainAs(logoRef) {
              bottom.linkTo(parent.bottom, 12.dp)
              end.linkTo(parent.end, 4.dp)
            },
          ) {
            Icon(imageVector = Icons.Outlined.Info, contentDescription = null)
          }
        }
      }
    },
  )
}

private fun Modifier.applyCardDrawing(cardState: HeroCardUiModel.CardState, tintColor: Color): Modifier {
  // drawContent runs first, so the gradient is painted over the caller's background art.
  return drawWithContent {
    drawContent()
    drawCardGradient(cardState, tintColor)
  }
}

private fun ContentDrawScope.drawCardGradient(cardState: HeroCardUiModel.CardState, tintColor: Color) {
  when (cardState) {
    // Covers the whole box, fading from the opaque tint at the left edge to 60% alpha at the
    // right, so the art shows through more on the right.
    HeroCardUiModel.CardState.COLLAPSED -> {
      drawRect(
        brush = Brush.horizontalGradient(
          colors = listOf(tintColor, tintColor.copy(alpha = 0.6f)),
        ),
      )
    }
    HeroCardUiModel.CardState.EXPANDED -> {
      // Gradient over the lower two thirds of the card, ending in the tint color.
      val height = size.height
      // For a 300px-tall box, bottomSize is 200 and startY is 100. The rectangle covers y 100 to
      // 300, blending from the surface color through 80% tint to full tint at the bottom edge.
      val bottomSize = height * 2f / 3f
      val startY = height - bottomSize
      drawRect(
        brush = Brush.verticalGradient(
          colors = listOf(
            ColorPalette.surface,
            tintColor.copy(alpha = 0.8f),
            tintColor,
          ),
          startY = startY,
          endY = height,
        ),
        topLeft = Offset(0f, startY),
        size = Size(size.width, bottomSize),
      )
    }
  }
}

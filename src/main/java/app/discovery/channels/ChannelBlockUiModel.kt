package app.discovery.channels

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import livepage.blocks.EpgLiveBlock
import de.ixviren.foundation.ui.testTag
import de.ixviren.mobile.ui.widget.LazyBlockRow
import app.orientation.isLandscape
import app.orientation.isTablet
import text.UiText
import app.theme.ColorPalette
import app.theme.MobileTypography

/**
 * Channel block that displays a list of [ChannelBlockSpecs].
 *
 * Every card is rendered as an item in a [LazyBlockRow].
 *
 * Optionally may contain a special [ChannelAction.TeaserAction]. If it is present, it will be
 * rendered depending on the device: if the device is in landscape or is a tablet, then it will be
 * rendered in the block header. Else it will be rendered within the [LazyBlockRow].
 */
internal data class ChannelBlockUiModel(
  private val title: UiText,
  val favoritesState: ChannelAction,
  private val cards: List<ChannelBlockSpec>,
) : EpgLiveBlock {

  @Composable
  override fun Content(modifier: Modifier) {
    // Any state other than TeaserAction, including EditAction, maps to GONE, so no teaser is drawn
    // anywhere.
    val section =
      when (favoritesState) {
        is ChannelAction.Teaser -> {
          // Landscape or tablet places the teaser in the header. Only a portrait phone places it
          // as the first row item.
          if (isLandscape() || isTablet()) {
            ChannelBlockSection.HEADER
          } else {
            ChannelBlockSection.LIST_FRONT
          }
        }

        else -> ChannelBlockSection.GONE
      }

    // The header is always rendered. The section is passed in so the header alone decides whether
    // to add the teaser.
    LazyBlockRow(
      modifier = modifier.testTag(ChannelFocusTarget.ROOT),
      headerContent = { renderHeader(section) },
    ) {
      // The type check is repeated because section alone does not narrow favoritesState. Only
      // LIST_FRONT puts the teaser in the row, so it never appears in both the row and the header.
      if (favoritesState is ChannelAction.Teaser && section == ChannelBlockSection.LIST_FRONT) {
        item {
          FavouritesTeaser(
            item = favoritesState,
          )
        }
      }

      // The cards follow the optional teaser. With an empty list, the row holds only the teaser or
      // nothing.
      items(cards) { item -> item.Content() }
    }
  }

  @Composable
  private fun renderHeader(section: ChannelBlockSection) {
    Column(
      verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
      Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
      ) {
        Text(
          text = title.text(),
          style = MobileTypography.title3.regular,
        )

        // The edit link and the teaser depend on the same favoritesState, so at most one of them
        // shows at a time.
        if (favoritesState is ChannelAction.Edit) {
          Text(
            text = favoritesState.title.text(),
            modifier =
              Modifier.clickable(onClick = favoritesState.onClick)
                .testTag(ChannelFocusTarget.FAVORITES_EDIT_BUTTON),
            style = MobileTypography.body.bold,
          )
        }
      }
      // This mirrors the check in the row: the teaser goes here only when section is HEADER.
      if (favoritesState is ChannelAction.Teaser && section == ChannelBlockSection.HEADER) {
        FavouritesTeaser(
          item = favoritesState,
        )
      }
    }
  }

  @Composable
  private fun FavouritesTeaser(item: ChannelAction.Teaser) {
    Button(
      modifier = ChannelBlockSpecs.favoritesTeaserModifier,
      onClick = item.onClick,
      shape = ChannelCardSpecs.cardShape,
      colors =
        ButtonDefaults.buttonColors(
          containerColor = ColorPalette.surface,
          contentColor = ColorPalette.textPrimary,
        ),
    ) {
      Row(
        modifier = Modifier.fillMaxHeight(),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // The null contentDescription leaves the icon decorative; the two texts carry the meaning.
        Icon(
          modifier = Modifier.size(32.dp),
          painter = painterResource(id = item.iconId),
          contentDescription = null,
        )
        Spacer(modifier = Modifier.width(16.dp))
        Column(
          modifier = Modifier.fillMaxWidth(),
          verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
          Text(
            text = item.title.text(),
            style = MobileTypography.body.bold,
          )
          Text(
            text = item.subtitle.text(),
            style = MobileTypography.body.regular,
          )
        }
      }
    }
  }
}

/**
 * Where the favourites teaser of a channel block is placed.
 */
private enum class ChannelBlockSection {
  /** The favourites teaser is rendered in the header. */
  HEADER,

  /**
   * The favourites teaser is rendered as the front card in the [LazyBlockRow] and the normal block
   * header is rendered.
   */
  LIST_FRONT,

  /** The favourites teaser is not rendered. */
  GONE,
}

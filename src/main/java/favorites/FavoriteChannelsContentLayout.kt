/*
 * Renders the favorite-channels editing screen: a top bar with reset and save actions, a header
 * title and description, and a lazily built list of channel rows. Every value and callback comes
 * in through the constructor, so the layout holds no state of its own and shows new data only when
 * a new instance is supplied. Clicks go straight to the supplied callbacks, and test tags mark
 * both buttons and the list.
 */
package favorites

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.favorites2.FavoriteChannelsTag
import app.theme.ColorPalette
import app.theme.MobileSpacings
import app.theme.MobileTypography
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.testTag
import de.ixviren.mobile.channels.R

/**
 * As a data class, equality covers all four values, and the lambda fields compare by reference, so
 * fresh callbacks make an unequal layout.
 */
data class FavoriteChannelsContentLayout(
    public val onResetClicked: () -> Unit,
    public val saveEnabled: Boolean,
    public val onSaveClicked: () -> Unit,
    public val channels: List<FavoriteChannelModel>,
) : ComposableContent {
  @Composable
  private fun topBar(): Unit {
    // SpaceBetween places reset at the start edge and save at the end edge of the full-width row.
    Row(modifier =
        Modifier.padding(vertical = MobileSpacings.contentPadding).fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,) {
      Text(text = stringResource(R.string.favorite_channels_reset),
          style = MobileTypography.callout.bold,
          modifier =
          Modifier.clickable(onClick = onResetClicked).testTag(FavoriteChannelsTag.RESET_BUTTON),)
      // Save is tinted brand primary when saveEnabled is true and gets the disabled text color
      // otherwise.
      Text(text = stringResource(R.string.favorite_channels_save),
          style = MobileTypography.callout.bold,
          modifier =
          Modifier.clickable(onClick = onSaveClicked).testTag(FavoriteChannelsTag.SAVE_BUTTON),
          color =
          if (saveEnabled) {
            ColorPalette.brandPrimary }
          else {
            ColorPalette.textDisabled },)
    }
  }

  @Composable
  override fun Content(modifier: Modifier): Unit {
    Column(modifier =
        modifier.padding(horizontal = MobileSpacings.contentPadding),
        verticalArrangement = Arrangement.spacedBy(MobileSpacings.contentPadding),
        horizontalAlignment = Alignment.Start,) {
      topBar()
      Text(text = stringResource(R.string.favorite_channels_header_title),
          style = MobileTypography.headline.bold,)
      Text(text = stringResource(R.string.favorite_channels_header_description),
          style = MobileTypography.body.regular,
          modifier = Modifier.fillMaxWidth(),)
      LazyColumn(modifier =
          Modifier.fillMaxWidth().testTag(FavoriteChannelsTag.FAVORITE_CHANNELS_LIST),
          verticalArrangement =
          Arrangement.spacedBy(MobileSpacings.itemSpacing),) {
        // Rows are addressed by index, so each row reads the channel at that position during
        // composition.
        items(channels.size) {
          val channel: FavoriteChannelModel = channels[it]
          // Each model draws itself and receives an empty Modifier, not the layout's modifier.
          channel.Content(Modifier)
        }
      }
    }
  }
}

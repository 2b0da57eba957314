/*
 * Shows a full-screen overlay for signing in on a second device: a top bar whose back button calls
 * onCancelClicked, then a scrollable area with a text column beside a QR image on a white rounded
 * card. Content is the entry point. It hands onDisplayed to DisplayedEffect and assembles the
 * layout from the private helpers, each of which draws the bar or one piece of text. All data
 * comes from the constructor properties, and the only state held is the scroll state.
 */
package app.auth

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.mobile.authentication.R
import de.ixviren.mobile.ui.widget.AppBarItems
import de.ixviren.mobile.ui.widget.AvatarImage
import de.ixviren.mobile.ui.widget.JoynAppBar
import de.ixviren.mobile.ui.widget.MobileImage

import app.orientation.DisplayedEffect
import app.theme.ColorPalette
import app.theme.MobileShapes
import app.theme.MobileSpacings
import app.theme.MobileTypography
import uitext.UiText

/**
 * The ComposableContent containing the QR code and the web link used to connect
 * to the second device.
 */
data class SecondDeviceLoginOverlay(
  private val qrCode: AvatarImage,
  private val webLink: UiText,
  private val onDisplayed: () -> Unit,
  private val onCancelClicked: () -> Unit
) : ComposableContent {

  @Composable
  override fun Content(modifier: Modifier) {
    DisplayedEffect(onDisplayed)
    Column(
      modifier = modifier.fillMaxSize()
    ) {
      TopBar()
      // Padding comes after verticalScroll, so the margins belong to the scrolled content and move
      // with it instead of staying fixed at the edges.
      Box(
        modifier = Modifier
          .fillMaxSize()
          .verticalScroll(rememberScrollState())
          .padding(horizontal = MobileSpacings.large)
          .padding(bottom = MobileSpacings.large)
      ) {
        // The end padding and the gap use the same OverlayDimens.size value, so the QR card sits
        // 76.dp from the text and 76.dp from the right edge.
        Row(
          modifier = Modifier
            .fillMaxWidth()
            .padding(end = OverlayDimens.size),
          horizontalArrangement = Arrangement.spacedBy(OverlayDimens.size)
        ) {
          // With weight(1f), the text column gets whatever width is left after the QR card has
          // been measured at its fixed size.
          Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(MobileSpacings.small)
          ) {
            // Title.
            Title(R.string.second_device_login_title)

            // Descriptions.
            Description(R.string.second_device_login_qrcode_desc)

            // The UiText is turned into a String here, during composition, because
            // DescriptionWithLink appends it to an annotated string.
            val webLinkText = webLink.text()
            DescriptionWithLink(R.string.second_device_login_web_link_desc, webLinkText)
          }

          // Clipping before the background makes the white fill follow the rounded shape. Padding
          // after the background leaves a white margin around the QR image.
          Box(
            modifier = Modifier
              .clip(MobileShapes.medium)
              .background(ColorPalette.white)
              .padding(MobileSpacings.medium)
          ) {
            // QR Code.
            MobileImage(
              model = qrCode,
              modifier = Modifier.size(200.dp),
              contentScale = ContentScale.Crop,
              placeholderResId = R.drawable.qrcode
            )
          }
        }
      }
    }
  }

  @Composable
  private fun TopBar() {
    JoynAppBar(
      navigation = AppBarItems.createBackButton(onCancelClicked)
    ).Preview()
  }

  @Composable
  private fun Title(res: Int) {
    Text(
      text = stringResource(res),
      style = MobileTypography.headline.bold
    )
  }

  @Composable
  private fun Description(res: Int) {
    Text(
      text = stringResource(res),
      style = MobileTypography.body.regular
    )
  }

  @Composable
  private fun DescriptionWithLink(res: Int, link: String) {
    val description = stringResource(res)
    // The link goes on its own line and is highlighted.
    val text = buildAnnotatedString {
      append(description)
      append("\n")
      // The bold span is layered over the regular body style set on the Text below, so only the
      // link is bold.
      withStyle(MobileTypography.body.bold.toSpanStyle()) {
        append(link)
      }
    }
    Text(
      text = text,
      style = MobileTypography.body.regular
    )
  }

  private object OverlayDimens {
    val size = 76.dp
  }
}

/*
 * Composes the player's title block from a `TitlesData` variant, with one layout for phones and
 * one for tablets. The phone layout only emits text: a one-line subtitle for the variants that
 * carry one, then a one-line title. The tablet layout can show an art logo instead of text. The
 * logo is loaded asynchronously with Coil at the `ART_LOGO_300x123` image profile and fitted into
 * a 140×58 dp box, and the layout falls back to text when there is no logo. Each emitted node gets
 * a test tag such as "title", "subtitle" or "art-logo: …".
 */
package player.mobile

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.rememberAsyncImagePainter
import de.ixviren.player.core.models.TitlesData
import ui.cutout.ImageProfile
import app.player.ui.buttonStyle
import app.player.ui.captionStyle
import app.player.ui.ctaStyle
import app.player.ui.tagStyle
import app.player.ui.testTag
import app.player.ui.withProfile

@Composable
internal fun MobileTitles(
    titlesData: TitlesData,
    isPhone: Boolean,
) {
    // `isPhone` alone decides the layout; the same `TitlesData` goes to either branch unchanged.
    if (isPhone) PhoneTitles(titlesData)
    else TabletTitles(titlesData)
}

@Composable
private fun PhoneTitles(titlesData: TitlesData) {
    // Only `ArtLogoSubtitleTitle` and `SubtitleTitle` add a subtitle line, and only when it is
    // non-null; every other variant shows just the title on phones. Art logos are never shown
    // here.
    when (titlesData) {
        is TitlesData.ArtLogoSubtitleTitle -> titlesData.subtitle?.let {
            PhoneSubtitle(it)
        }
        is TitlesData.SubtitleTitle -> titlesData.subtitle?.let {
            PhoneSubtitle(it)
        }
        else -> {}
    }
    // The title is emitted after any subtitle, so the subtitle comes first in composition order.
    PhoneTitle(titlesData.title.text())
}

@Composable
private fun PhoneTitle(
    title: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = title,
        style = captionStyle,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        modifier = modifier.testTag("title")
    )
}

@Composable
private fun PhoneSubtitle(
    subtitle: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = subtitle,
        style = ctaStyle,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        modifier = modifier.testTag("subtitle")
    )
}

@Composable
private fun TabletTitles(titlesData: TitlesData) {
    // Both art-logo branches request the same image profile.
    val profile = ImageProfile.ART_LOGO_300x123.profile
    // This 140×58 dp box is used only by the `ArtLogoTitle` branch; `ArtLogoSubtitleTitle` builds
    // its own taller modifier.
    val imageModifier = Modifier
        .width(140.dp)
        .height(58.dp)
    when (titlesData) {
        is TitlesData.ArtLogoTitle -> {
            val artLogo = titlesData.artLogo
            // When a logo exists it replaces the title text completely, and the title then appears
            // only inside the test tag.
            if (artLogo != null) {
                // `ContentScale.Fit` scales the logo to fit entirely inside the 140×58 box while
                // keeping its aspect ratio, and the image is centred within the box.
                Image(
                    modifier = imageModifier.testTag("art-logo: ${titlesData.title.text()}"),
                    painter = rememberAsyncImagePainter(artLogo withProfile profile),
                    contentDescription = null,
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Fit,
                )
            } else {
                TabletTitle(titlesData.title.text())
            }
        }
        is TitlesData.ArtLogoSubtitleTitle -> {
            val artLogo = titlesData.artLogo
            if (artLogo != null) {
                // The padding is applied after the height, so it is taken out of the 78 dp. That
                // leaves 58 dp for the logo, the same box as in the `ArtLogoTitle` branch.
                Image(
                    modifier = Modifier
                        .width(140.dp)
                        .height(58.dp + 20.dp) // the extra 20.dp stays empty below the logo
                        .padding(bottom = 20.dp)
                        .testTag("art-logo: ${titlesData.subtitle}"),
                    painter = rememberAsyncImagePainter(artLogo withProfile profile),
                    contentDescription = null,
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Fit,
                )
            } else {
                // Without a logo, the subtitle text takes the logo's place with a 10 dp gap below
                // it. If the subtitle is also null, only the title is emitted.
                titlesData.subtitle?.let {
                    TabletSubtitle(it, Modifier.padding(bottom = 10.dp))
                }
            }
            // Unlike `ArtLogoTitle`, this variant always shows the title text, whether or not a
            // logo is present.
            TabletTitle(titlesData.title.text())
        }
        is TitlesData.SubtitleTitle -> {
            titlesData.subtitle?.let {
                TabletSubtitle(it, Modifier.padding(bottom = 10.dp))
            }
            TabletTitle(titlesData.title.text())
        }
        else -> {
            // Any other variant shows only the title text.
            TabletTitle(titlesData.title.text())
        }
    }
}

@Composable
private fun TabletTitle(
    title: String,
    modifier: Modifier = Modifier,
) {
    // Tablets style the title with `tagStyle`, where phones use `captionStyle`. The title is still
    // cut to one ellipsized line.
    Text(
        text = title,
        style = tagStyle,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        modifier = modifier.testTag("title")
    )
}

@Composable
private fun TabletSubtitle(
    subtitle: String,
    modifier: Modifier = Modifier,
) {
    // Tablets style the subtitle with `buttonStyle`, where phones use `ctaStyle`.
    Text(
        text = subtitle,
        style = buttonStyle,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        modifier = modifier.testTag("subtitle")
    )
}

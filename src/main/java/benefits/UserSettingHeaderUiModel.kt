/*
 * Describes the user header card and draws it as a circular avatar on a coloured disc beside a
 * column holding the nickname, an optional VIP tag, the email and an optional status. Content
 * hands the whole card to SettingItemCardComposable with the model's onClick, so the card is a
 * single click target. A null nickName, vipBadge or status simply leaves that element out.
 */
package benefits

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.mobile.settings.R
import de.ixviren.mobile.ui.widget.AvatarImage
import de.ixviren.mobile.ui.widget.MobileImage
import de.ixviren.mobile.ui.widget.VipTag
import text.UiText
import app.theme.ColorPalette
import app.theme.MobileShapes
import app.theme.MobileSpacings
import app.theme.MobileTypography

/**
 * Because this is a data class, equality includes onClick, so two models with identical text
 * compare equal only when their lambdas are equal too.
 */
data class UserSettingHeaderUiModel(
    val avatarImage: AvatarImage,
    val avatarColor: Color,
    val nickName: UiText?,
    val emailAddress: UiText,
    val status: UiText?,
    val vipBadge: VipTag?,
    val onClick: () -> Unit
) : ComposableContent {

    @Composable
    override fun Content(modifier: Modifier) {
        // The medium-shape clip is applied before the card adds its background, so the fill is
        // drawn with rounded corners.
        SettingItemCardComposable(
            modifier = modifier.clip(MobileShapes.medium),
            onClick = onClick,
        ) {
            // Vertical centring lines up the midline of the 70 dp avatar with the midline of the
            // text column.
            Row(
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = MobileSpacings.contentPadding, vertical = MobileSpacings.contentPadding),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Avatar on a colored background, with a fallback icon
                Box(
                    modifier = Modifier
                        .size(70.dp)
                        .clip(MobileShapes.circle)
                        .background(avatarColor)
                        .padding(MobileSpacings.small)
                ) {
                    // ContentScale.Fit scales the image to sit wholly inside the padded circle
                    // without cropping.
                    MobileImage(
                        model = avatarImage,
                        contentScale = ContentScale.Fit,
                        placeholderResId = R.drawable.ic_joyn_smile,
                        contentDescription = "User Avatar",
                    )
                }
                // spacedBy puts a single gap between the lines that are present, so a skipped
                // status leaves no trailing gap.
                Column(
                    modifier = Modifier.padding(start = MobileSpacings.contentPadding),
                    verticalArrangement = Arrangement.spacedBy(MobileSpacings.single),
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // Without a nickname, its end padding disappears as well, so a VIP tag
                        // starts at the row's left edge.
                        nickName?.let {
                            Text(
                                modifier = Modifier.padding(end = MobileSpacings.single),
                                text = nickName.text(),
                                style = MobileTypography.title3.bold,
                            )
                        }
                        vipBadge?.Preview()
                    }
                    // The email is the only line always shown; it is cut to one line with an
                    // ellipsis.
                    Text(
                        text = emailAddress.text(),
                        style = MobileTypography.subhead.book,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    // Status uses the same style as the email and differs from it only in the
                    // palette's status colour.
                    status?.let {
                        Text(
                            text = status.text(),
                            style = MobileTypography.subhead.book,
                            color = ColorPalette.statusText,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                }
            }
        }
    }

}

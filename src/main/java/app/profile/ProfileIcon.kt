/*
 * Defines the closed set of profile tiles: a fixed tile for adding a profile and one avatar tile
 * per profile. Each variant implements ComposableContent's Content(modifier) as a Column. The
 * Column holds a smallSize circular graphic above a text line drawn by the shared Label helper.
 * Because the interface is sealed, a when over ProfileIcon can cover both variants without an else
 * branch.
 */
package app.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.theme.MobileShapes
import app.theme.MobileSpacings
import app.theme.MobileTypography
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.mobile.ui.profile.R
import de.ixviren.mobile.ui.widget.AvatarImage as MediaSource2

sealed interface ProfileIcon : ComposableContent {

    /**
     * A data object has no fields, so this tile has a single instance and every use renders the
     * same gradient circle with a plus icon.
     */
    data object AddProfile : ProfileIcon {

        @Composable
        override fun Content(modifier: Modifier) {
            Column(
                modifier = modifier
            ) {
                // Brush.linearGradient without explicit offsets runs from the top-left corner to
                // the bottom-right corner of the clipped box.
                Box(
                    modifier = Modifier
                        .size(ProfileSizes.smallSize)
                        .clip(MobileShapes.circle)
                        .background(
                            Brush.Companion.linearGradient(
                                listOf(
                                    ColorPalette.gradientStart,
                                    ColorPalette.gradientEnd
                                )
                            )
                        )
                ) {
                    // The content description is null, so accessibility services skip the icon,
                    // and the label below supplies the readable text.
                    Icon(
                        painter = painterResource(R.drawable.ic_add),
                        contentDescription = null,
                        modifier = Modifier
                            .size(32.dp)
                            .align(Alignment.Center),
                        tint = ColorPalette.textColor
                    )
                }

                Label(stringResource(R.string.add_profile_icon_label))
            }
        }
    }

    /**
     * Data-class equality compares all four fields. Two avatars with the same profileId but a
     * different name, image or color are therefore not equal.
     */
    data class ProfileAvatar (
        val profileId: String,
        val name: String,
        val image: MediaSource2?,
        val iconColor: Color
    ) : ProfileIcon {

        @Composable
        override fun Content(modifier: Modifier) {
            Column(
                modifier = modifier,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // ProfileImage returns Unit, which is non-null, so the elvis branch runs only when
                // image itself is null.
                image?.let {
                    ProfileImage(it)
                } ?: ProfilePlaceholder(
                    name = name,
                    color = iconColor
                )

                Label(name)
            }
        }
    }

    /**
     * The interface supplies this body, so both variants call it as their own member. The top
     * padding separates the text from the circle above it.
     */
    @Composable
    fun Label(text: String, modifier: Modifier = Modifier) {
        Text(
            text = text,
            modifier = modifier.padding(top = MobileSpacings.medium),
            color = ColorPalette.textColor,
            style = MobileTypography.body.regular
        )
    }
}

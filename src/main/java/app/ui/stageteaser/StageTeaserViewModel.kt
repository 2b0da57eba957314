/*
 * Holds everything one stage teaser displays: three optional image URLs, a title, optional buttons
 * and banner, live and interactive badge flags, and optional glow and button colours.
 */
package app.ui.stageteaser

import androidx.compose.ui.graphics.Color
import app.ui.title.TitleViewModel
import de.ixviren.interactivity.rubik.tokens.ButtonColorOverrides

data class StageTeaserViewModel(
    val imageUrl: String?,
    val foregroundImageUrl: String?,
    val logoImageUrl: String?,
    val title: TitleViewModel,
    val buttonsViewModel: ButtonsViewModel?,
    val liveBadge: Boolean,
    val interactiveBadge: Boolean,
    val banner: BannerViewModel?,
    val glowColor: Color?,
    val buttonColorOverrides: ButtonColorOverrides?,
) {
    class ButtonsViewModel

    /**
     * As a data class, equality here also compares the action lambda by reference, so banners with
     * the same title but different lambda instances are unequal.
     */
    data class BannerViewModel(val title: String, val action: () -> Unit)
}

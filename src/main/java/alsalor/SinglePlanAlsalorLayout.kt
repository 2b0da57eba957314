/*
 * Renders a single-plan offer screen as Compose content. A scaffold shows a full-width cropped
 * background image behind a vertically scrolling column. The column stacks a spacer, a header, the
 * optional price info, the bullet points, the condition text, an unavailable notice, the action
 * buttons and the offer hint. Any nullable piece that is null is left out. Content is the only
 * public composable, and the private helpers read the class fields directly.
 */
package alsalor

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.withTestTag
import de.ixviren.mobile.ui.alsalor.R
import de.ixviren.mobile.ui.widget.AvatarImage
import de.ixviren.mobile.ui.widget.JoynAppBarDefaults
import de.ixviren.mobile.ui.widget.MobileImage
import de.ixviren.mobile.ui.widget.MobileScaffold
import de.ixviren.mobile.ui.widget.PlusTag
import de.ixviren.mobile.ui.widget.StateProvider
import de.ixviren.mobile.ui.widget.VerticalSpacer
import app.theme.ColorPalette
import app.theme.MobileSpacings
import app.theme.MobileTypography
import app.orientation.isTablet
import uitext.UiText

/**
 * Immutable description of the screen. As a data class, equality compares every constructor
 * property, including the private scaffoldState.
 */
internal data class SinglePlanAlsalorLayout(
    val background: AvatarImage,
    val reduceBackgroundOpacity: Boolean,
    val logo: AvatarImage?,
    val priceInfo: PriceInfo?,
    val bulletPoints: List<BulletPoint>,
    val conditionText: ConditionText?,
    val unavailableText: String?,
    val offerText: UiText,
    val primaryAction: ContentAvailability?,
    val loginButton: LoginButton?,
    private val scaffoldState: StateProvider
) : ComposableContent {

    @Composable
    private fun ActionButtons() {
        // Both buttons fill the width. If both are null, the column stays empty but keeps its
        // vertical padding.
        Column(modifier = Modifier.padding(vertical = MobileSpacings.small)) {
            primaryAction?.Content(modifier = Modifier.fillMaxWidth())
            loginButton?.Content(modifier = Modifier.fillMaxWidth())
        }
    }

    @Composable
    private fun Background() {
        val imagePlaceholder = R.drawable.bg_placeholder
        // Alpha is 0.5 when reduceBackgroundOpacity is set and fully opaque otherwise. The image
        // is cropped to fill the width.
        MobileImage(
            model = this.background,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Crop,
            placeholderResId = imagePlaceholder,
            alpha = if (this.reduceBackgroundOpacity) 0.5f else 1.0f
        )
    }

    @Composable
    private fun BulletPoints() {
        Column(
            modifier = Modifier.padding(vertical = MobileSpacings.small),
            verticalArrangement = Arrangement.spacedBy(MobileSpacings.small)
        ) {
            // Bullets are drawn in list order. An empty list still leaves a padded empty column.
            bulletPoints.forEach {
                it.Content()
            }
        }
    }

    @Composable
    override fun Content(modifier: Modifier) {
        // centeredOnTablet is a BoxScope extension, so the content lambda must run with a BoxScope
        // receiver for that call to compile. scaffoldState is passed through unchanged.
        MobileScaffold(
            state = scaffoldState,
            backgroundContent = {
                Background()
            },
            content = {
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .then(centeredOnTablet(440.dp))
                        .padding(horizontal = MobileSpacings.horizontal),
                    verticalArrangement = Arrangement.spacedBy(MobileSpacings.small)
                ) {
                    // The first item is offset by the expanded app bar height. spacedBy adds a
                    // small gap after it, so the header starts at expandedHeight plus small.
                    VerticalSpacer(JoynAppBarDefaults.expandedHeight)
                    PlusHeader()

                    // spacedBy puts small spacing on both sides of this spacer. The gap below the
                    // header is therefore large plus twice small, for example large 24 and small 8
                    // give 40. Null items below emit nothing, so they add no spacing.
                    VerticalSpacer(MobileSpacings.large)
                    priceInfo?.Content()
                    BulletPoints()
                    conditionText?.Content()
                    unavailableText?.let {
                        Text(text = it, style = MobileTypography.body.regular)
                    }
                    ActionButtons()
                    // Tagged so tests can find the offer text.
                    HintText(offerText, Modifier.withTestTag(AlsalorTestTag.OFFER_TEXT))
                }
            }
        )
    }

    @Composable
    private fun HintText(text: UiText?, modifier: Modifier = Modifier) {
        // A null text emits nothing and adds no spacing in the parent column.
        if (text != null) {
            Text(
                text = text.text(),
                modifier = modifier,
                color = ColorPalette.textHint,
                style = MobileTypography.caption2.small
            )
        }
    }

    @Composable
    private fun PlusHeader() {
        Box(modifier = Modifier.fillMaxWidth()) {
            // With a logo, it is shown centered at 32dp high, with the app icon resource as its
            // placeholder. Without one, a centered row of the icon and the plus tag is shown
            // instead, with extra bottom padding.
            if (logo != null) {
                MobileImage(
                    model = logo,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .height(32.dp),
                    contentScale = ContentScale.Fit,
                    placeholderResId = R.drawable.ic_joyn_mobile
                )
            } else {
                Row(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(bottom = MobileSpacings.large),
                    horizontalArrangement = Arrangement.spacedBy(MobileSpacings.small),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_joyn_mobile),
                        contentDescription = null
                    )
                    PlusTag()
                }
            }
        }
    }

    // On tablets the content gets a fixed width and is centered, elsewhere it fills the width.
    @SuppressLint("ModifierFactoryExtensionFunction")
    @Composable
    private fun BoxScope.centeredOnTablet(maxWidth: Dp): Modifier =
        if (isTablet()) {
            // The width is exact, and the TopCenter alignment only works because this modifier is
            // built inside the scaffold content's BoxScope. Horizontal padding is applied after
            // it, so the inner content is 440dp minus twice the horizontal spacing.
            Modifier
                .width(maxWidth)
                .align(Alignment.TopCenter)
        } else {
            Modifier.fillMaxWidth()
        }
}

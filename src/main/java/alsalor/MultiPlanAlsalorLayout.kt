/*
 * Renders a screen as a scaffold with a cropped background image behind a vertically scrolling
 * column: a benefits card, an optional message, an optional offer layout and action buttons.
 * MultiPlanAlsalorLayout holds every piece as immutable data. Its Content builds the scaffold and
 * asks layoutModifier for the column's sizing, so tablets and phones differ only in width and
 * padding. Nullable pieces are left out of the column, so one layout covers states with or without
 * an offer, a message or buttons.
 */
package alsalor

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.BoxScope
import app.orientation.DeviceLocalConfiguration
import androidx.compose.material3.Text
import app.theme.MobileSpacings
import app.theme.MobileTypography
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.mobile.ui.alsalor.R
import de.ixviren.mobile.ui.widget.JoynAppBarDefaults
import de.ixviren.mobile.ui.widget.AvatarImage as MediaSource2
import de.ixviren.mobile.ui.widget.MobileImage
import de.ixviren.mobile.ui.widget.MobileScaffold
import de.ixviren.mobile.ui.widget.StateProvider
import de.ixviren.mobile.ui.widget.VerticalSpacer
import androidx.compose.ui.text.style.TextAlign
import uitext.UiText

/**
 * A null unavailableText or offerLayout emits nothing in the column, and a null
 * primaryActionButton or loginButton drops only that button.
 */
internal data class MultiPlanAlsalorLayout(
    val background: MediaSource2,
    val benefits: AlsalorBenefitsCard,
    val unavailableText: UiText?,
    val offerLayout: AlsalorOfferLayout?,
    private val scaffoldState: StateProvider,
    private val primaryActionButton: ContentAvailability?,
    private val loginButton: LoginButton?,
) : ComposableContent {

    @Composable
    private fun ActionButtons() {
        // The primary button sits above the login button, both stretched to the column width. When
        // both are null this still emits an empty column, which counts as an item in the parent's
        // spacedBy gaps.
        Column(horizontalAlignment = CenterHorizontally) {
            primaryActionButton?.Content(Modifier.fillMaxWidth())
            loginButton?.Content(Modifier.fillMaxWidth())
        }
    }

    // Tablets get a fixed-width column aligned in the scaffold; phones use the full width with screen padding.
    @SuppressLint("ModifierFactoryExtensionFunction")
    @Composable
    private fun BoxScope.layoutModifier(): Modifier {
        return when {
            DeviceLocalConfiguration.isTablet() -> Modifier
                .width(440.dp)
                .align(Alignment.TopCenter)

            else -> Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = MobileSpacings.horizontal
                )
                .padding(bottom = MobileSpacings.horizontal)
        }
    }

    @Composable
    override fun Content(modifier: Modifier) {
        MobileScaffold(
            scaffoldState,
            backgroundContent = {
                MobileImage(
                    model = background,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxWidth().statusBarsPadding(),
                    fallback = R.drawable.bg_placeholder,
                )
            },
            content = {
                Column(
                    modifier = layoutModifier().verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(
                        MobileSpacings.regular
                    ),
                    horizontalAlignment = CenterHorizontally
                ) {
                    // Reserves the expanded app bar height so the benefits card starts below the
                    // bar instead of under it.
                    VerticalSpacer(JoynAppBarDefaults.expandedHeight)
                    benefits.Content()
                    // The message is shown, centred across the full width, only when one is
                    // present.
                    unavailableText?.let {
                        Text(
                            text = it.text(),
                            modifier = Modifier
                                .fillMaxWidth(),
                            textAlign = TextAlign.Center,
                            style = MobileTypography.body.regular
                        )
                    }
                    // The offer and the buttons come last, so the actions appear after the
                    // benefits and any message.
                    offerLayout?.Content()
                    ActionButtons()
                }
            },
        )
    }
}

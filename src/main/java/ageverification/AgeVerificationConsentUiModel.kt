/*
 * Shows the age-verification consent screen as a scrollable, horizontally centered column with a
 * legal-document icon, a title, the supplied consent text, and confirm and decline buttons. The
 * model holds only the consent text and two callbacks, and the buttons invoke those callbacks.
 * Strings and the drawable are resolved from resources each time Content composes. Equality,
 * hashing and toString all use the same three properties.
 */
package ageverification

import app.pelnefen.ui.ConsentLayoutPart
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.testTag
import de.ixviren.mobile.ageverification.R
import de.ixviren.mobile.ui.widget.JoynButton
import app.theme.ColorPalette
import app.theme.MobileSpacings
import app.theme.MobileTypography

/**
 * Four of the five elements carry ConsentLayoutPart test tags so UI tests can find them; the
 * consent text is not tagged here.
 */
internal class AgeVerificationConsentUiModel(
    private val consentText: ConsentText,
    private val onConfirmClick: () -> Unit,
    private val onDeniedClick: () -> Unit,
) : ComposableContent {

    /**
     * Padding is set only at the start, top and end, so nothing is added below the decline button
     * at the end of the scroll.
     */
    @Composable
    override fun Content(modifier: Modifier) {
        // The passed modifier is applied first; the layout then fills the available space.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = modifier.fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(
                    start = AgeVerificationConsentSpecs.horizontalPadding,
                    top = AgeVerificationConsentSpecs.verticalPadding,
                    end = AgeVerificationConsentSpecs.horizontalPadding,
                )
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services do
            // not announce it.
            Icon(
                painter = painterResource(id = R.drawable.ic_legal_document),
                contentDescription = null,
                modifier = Modifier.size(AgeVerificationConsentSpecs.legalLogoSize)
                    .testTag(tag = ConsentLayoutPart.LEGAL_LOGO),
                tint = ColorPalette.ForegroundFull,
            )
            Text(
                text = stringResource(id = R.string.title_age_verification),
                modifier = Modifier.fillMaxWidth()
                    .padding(top = MobileSpacings.regular)
                    .testTag(tag = ConsentLayoutPart.TITLE),
                textAlign = TextAlign.Center,
                style = MobileTypography.title3.bold,
            )
            // The consent text's own Content, not this class's Content member, which would recurse.
            consentText.Content(
                modifier = Modifier.fillMaxWidth()
                    .padding(top = MobileSpacings.regular),
            )
            // The confirm button uses a fixed 40 dp gap above it, while the other elements use
            // theme spacings.
            JoynButton(
                modifier = Modifier.fillMaxWidth()
                    .padding(top = 40.dp)
                    .testTag(ConsentLayoutPart.CONFIRM_BUTTON),
                label = stringResource(id = R.string.button_title_i_confirm),
                style = JoynButton.ButtonStyle.Defaults.gradientPrimary,
                action = onConfirmClick,
            )
            JoynButton(
                modifier = Modifier.fillMaxWidth()
                    .padding(top = MobileSpacings.small)
                    .testTag(ConsentLayoutPart.DENIED_BUTTON),
                label = stringResource(id = R.string.button_title_decline),
                style = JoynButton.ButtonStyle.Defaults.gradientSecondary,
                action = onDeniedClick,
            )
        }
    }

    /**
     * The callbacks are compared with their own equals, which is reference identity for function
     * objects that do not override it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AgeVerificationConsentUiModel) return false

        if (consentText != other.consentText) return false
        if (onConfirmClick != other.onConfirmClick) return false
        if (onDeniedClick != other.onDeniedClick) return false

        return true
    }

    /**
     * This combines the same three properties as equals, so equal models hash equally. For
     * example, with part hashes a, b and c the result is (31*a + b)*31 + c.
     */
    override fun hashCode(): Int {
        var result = consentText.hashCode()
        result = 31 * result + onConfirmClick.hashCode()
        result = 31 * result + onDeniedClick.hashCode()
        return result
    }

    /**
     * Each callback is printed through its own toString.
     */
    override fun toString(): String {
        return "AgeVerificationConsentUiModel(consentText=$consentText, onConfirmClick=$onConfirmClick, onDeniedClick=$onDeniedClick)"
    }
}

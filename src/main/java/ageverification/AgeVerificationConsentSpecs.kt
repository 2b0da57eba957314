/*
 * Supplies composable sizing values for the consent layouts. Each getter returns a phone value or
 * a fixed larger value for other devices based on `isPhone`, so they can only be read during
 * composition.
 */
package ageverification

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.orientation.isPhone
import app.theme.MobileSpacings

/**
 * Specs for Age Verification consent layouts
 */
internal object AgeVerificationConsentSpecs {
    val verticalPadding: Dp
        @Composable get() =
            if (isPhone) {
                MobileSpacings.vertical
            } else {
                // Off phones, both paddings are fixed values (120dp vertical, 180dp horizontal)
                // rather than shared spacing tokens.
                120.dp
            }

    val horizontalPadding: Dp
        @Composable get() =
            if (isPhone) {
                MobileSpacings.horizontalPadding
            } else {
                180.dp
            }

    val consentTextFontSize: TextUnit @Composable get() = if (isPhone) 15.sp else 17.sp

    val legalLogoSize: Dp
        @Composable get() =
            if (isPhone) {
                28.dp
            } else {
                60.dp
            }
}

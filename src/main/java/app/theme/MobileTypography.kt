/*
 * Composable accessors that resolve each text group through CurrentTextStyles at read time, so the
 * phone or non-phone typography is chosen on every call. headline and headlines return the same
 * group.
 */
package app.theme

import androidx.compose.runtime.Composable

internal object MobileTypography {
    val callout @Composable get() = CurrentTextStyles.callout
    val body @Composable get() = CurrentTextStyles.body
    val title1 @Composable get() = CurrentTextStyles.title1
    val title2 @Composable get() = CurrentTextStyles.title2
    val title3 @Composable get() = CurrentTextStyles.title3
    val headline @Composable get() = CurrentTextStyles.headline
    val headlines @Composable get() = CurrentTextStyles.headline
    val subhead @Composable get() = CurrentTextStyles.subhead
    val footnote @Composable get() = CurrentTextStyles.footnote
    val caption2 @Composable get() = CurrentTextStyles.caption2
}

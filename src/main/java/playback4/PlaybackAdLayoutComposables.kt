/*
 * Holds reusable composable lambdas for the ad playback layout: an advertiser button body made of
 * a label and an info icon, a standalone info icon, and a preview that builds a PlaybackAdLayout
 * from sample values and no-op callbacks. The lambdas are stored as values in an object, so each
 * is created once and can be passed wherever a composable slot is expected.
 */
package playback4

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.MobileSpacings
import app.theme.MobileTypography
import de.ixviren.mobile.ui.playback.R
import kotlinx.coroutines.flow.MutableStateFlow
import uitext.UiText

internal object PlaybackAdLayoutComposables {
    /**
     * The RowScope receiver means this body must run inside a Row, such as a button's content
     * slot. The icon's start padding separates it from the label.
     */
    internal val textButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.advertiser_button_text),
            style = MobileTypography.callout.bold
        )

        Icon(
            painter = painterResource(R.drawable.ic_misc_info),
            contentDescription = null,
            modifier = Modifier.padding(
                start = MobileSpacings.iconSpacing,
            )
        )
    }

    /**
     * A null content description marks the icon as decorative, so accessibility services skip it.
     */
    internal val infoIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_misc_info),
            contentDescription = null,
            modifier = Modifier
        )
    }

    // Ad layout filled with sample content and no-op callbacks.
    private val adLayoutPreviewLambda: @Composable () -> Unit = {
        PlaybackAdLayout(
            MutableStateFlow(true),
            PlaybackControlButton(
                iconResId = R.drawable.ic_close_16dp,
                testIdentifier = null,
                onClick = {},
            ),
            null,
            MainPlaybackControl.Pause {},
            AdDurationTag(MutableStateFlow(UiText.fromString("Werbung - 05:15"))),
            WhyThisAdButton {},
            AdAdvertiserButton(UiText.fromResource(R.string.advertiser_button_text)) {},
            {},
            {},
            {},
            {},
        ).Content(Modifier.fillMaxSize())
    }
}

/*
 * Wraps an icon button as composable content, adding a test identifier to the modifier only when
 * one is supplied.
 */
package playback4

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.withTestIdentifier
import de.ixviren.mobile.ui.widget.JoynIconButton

public class PlaybackControlButton(
    public val iconResId: Int,
    public val enabled: Boolean = true,
    public val testIdentifier: Enum<*>?,
    public val onClick: () -> Unit,
) : ComposableContent {
    @Composable
    override fun Content(modifier: Modifier) {
        // A null identifier appends the empty Modifier, so the caller's modifier passes through
        // unchanged.
        val modifier2 = modifier.then(
            if (testIdentifier != null) Modifier.withTestIdentifier(testIdentifier) else Modifier,
        )
        JoynIconButton(iconResId, modifier2, enabled, onClick)
    }
}

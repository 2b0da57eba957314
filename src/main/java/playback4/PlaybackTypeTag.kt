package playback4

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.mobile.ui.widget.LIVETagBordered
import de.ixviren.mobile.ui.widget.VodTag

/**
 * To show a tag to display the media type.
 */
sealed interface PlaybackTypeTag : ComposableContent {
    /**
     * Tag for live content.
     */
    data object Live : PlaybackTypeTag {
        /**
         * The caller's modifier goes unchanged to the widget, so placement is set where the tag is
         * used.
         */
        @Composable
        override fun Content(modifier: Modifier) {
            LIVETagBordered(modifier)
        }
    }

    /**
     * Tag for on-demand content.
     */
    data object OnDemand : PlaybackTypeTag {
        /**
         * Same pass-through as Live.
         */
        @Composable
        override fun Content(modifier: Modifier) {
            VodTag(modifier)
        }
    }
}

// Stand-in for Compose ui-text's LinkAnnotation under the renamed name app.text.paragraph.PlaybackConfig,
// which can't be had under that name: the real class, with its listener read as getInteraction().
package app.text.paragraph

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener

fun LinkAnnotation.getInteraction(): LinkInteractionListener? = linkInteractionListener

/*
 * Clickable span that forwards a click to the link's interaction, doing nothing when
 * getInteraction returns null.
 */
package compose.text

import android.text.style.ClickableSpan
import android.view.View
import androidx.compose.ui.text.LinkAnnotation
import app.text.paragraph.getInteraction

internal class LinkClickableSpan(private val link: LinkAnnotation): ClickableSpan() {
    override fun onClick(widget: View) {
        link.getInteraction()?.onClick(link)
    }
}

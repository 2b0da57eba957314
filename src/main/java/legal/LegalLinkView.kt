/*
 * Shows one legal link as underlined text that opens its URL in another app when tapped. The
 * layout is inflated and styled in init, and setLink must be called afterwards to supply the label
 * and target; until then the text view stays empty and has no click handler.
 */
package legal

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import de.ixviren.interactivity.eve.R
import de.ixviren.interactivity.eve.model.LegalLink
import de.ixviren.interactivity.eve.ui.designsystem.DesignSystem
import voting.ui.resolveTheme

class LegalLinkView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

  /**
   * Lazy so the lookup runs only after init has inflated the layout; property initializers run
   * before init.
   */
  private val link by lazy { findViewById<TextView>(R.id.link) }
  private val ds by DesignSystem.get()

  init {
    // Inflation must come before applyStyles, which reads link.
    inflate(context, R.layout.widget_legal_link, this)
    applyStyles()
  }

  fun setLink(legalLink: LegalLink) {
    val linkText = SpannableString(legalLink.label)
    // The underline spans the whole label, from index 0 to its length.
    linkText.setSpan(UnderlineSpan(), 0, linkText.length, 0)
    this.link.text = linkText

    // Calling setLink again replaces the previous click listener.
    this.link.setOnClickListener { openUrl(legalLink.url) }
  }

  private fun openUrl(url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    // If no installed app can handle the URI, startActivity throws ActivityNotFoundException,
    // which is not caught here.
    context.startActivity(intent)
  }

  private fun applyStyles() {
    ds.getTheme(resolveTheme()).apply {
      ds.applyTypography(link, styles.bodytext.tiny)
      ds.applyTextColor(
        link, styles.modal.textColor.default, emphasis.medium
      )
    }
  }
}

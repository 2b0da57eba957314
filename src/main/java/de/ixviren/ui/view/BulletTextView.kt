/*
 * Shows one bullet text from an inflated layout and hides the whole view while that text is blank.
 * The text comes from the text XML attribute at construction or from setText later.
 */
package de.ixviren.ui.view

import strings.EmptyText
import databinding.BulletTextBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import de.ixviren.ui.R

class BulletTextView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {

  private val binding: BulletTextBinding = BulletTextBinding.inflate(LayoutInflater.from(context), this)

  init {
    context.theme.obtainStyledAttributes(attrs, R.styleable.BulletTextView, 0, 0).apply {
      try {
        // A missing attribute falls back to EmptyText.value(), and setText then sets visibility
        // from that value.
        setText(getString(R.styleable.BulletTextView_text) ?: EmptyText.value())
      } finally {
        recycle()
      }
    }
  }

  fun setText(newText: String) {
    binding.bulletText.text = newText
    // Whitespace-only text counts as blank, so "  " makes the view GONE and frees its space in the
    // layout.
    visibility = if (newText.isNotBlank()) View.VISIBLE else View.GONE
    invalidate()
    requestLayout()
  }

}

/*
 * Shows a bookmark icon that follows selection: each setSelected call replaces the image with the
 * white bookmark drawable when true and the black border drawable when false.
 */
package de.renmezo.playerpluggable.testapp.bookmark

import android.content.Context
import android.support.v7.a.a.b_2
import android.util.AttributeSet
import android.widget.ImageButton

import de.renmezo.playerpluggable.testapp.R

import kotlin.jvm.JvmOverloads

class BookmarkButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ImageButton(context, attrs, defStyleAttr) {

  override fun setSelected(selected: Boolean) {
    setImageDrawable(b_2.b(context, if (selected) R.drawable.ic_bookmark_white_24dp else R.drawable.ic_bookmark_border_black_24dp))
  }
}

/*
 * Inflates view_header into this LinearLayout and lets callers set a title and show or hide a "see
 * all" action made of text and an icon. setListener puts the click handler on the whole header,
 * separately from showing the action. hideActionButton also clears that handler, so a later show
 * needs setListener again.
 */
package de.renmezo.playerpluggable.testapp.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import de.renmezo.playerpluggable.testapp.R
import kotlinx.android.synthetic.main.view_header.*

class HeaderView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr)
{

    init {
        // Adds the inflated views as children of this layout, which the synthetic header_title and
        // action lookups depend on.
        LinearLayout.inflate(context, R.layout.view_header, this)
    }

    fun setTitle(title: String?) {
        header_title.visibility = View.VISIBLE
        header_title.text = title
    }

    fun showActionButton() {
        action_title.visibility = View.VISIBLE
        action_icon.visibility = View.VISIBLE
        action_title.setText(R.string.header_see_all)
        action_icon.setImageResource(R.drawable.ic_back_right)
    }

    fun setListener(listener: () -> Unit) {
        setOnClickListener(FunctionClickListener(listener))
    }

    fun hideActionButton() {
        action_title.visibility = View.GONE
        action_icon.visibility = View.GONE
        setOnClickListener(null)
    }
}

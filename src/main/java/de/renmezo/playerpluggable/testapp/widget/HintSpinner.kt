/*
 * A Spinner whose adapter shows a hint at position 0, followed by the first element of each item
 * pair. In the dropdown, the hint row is collapsed to nothing and disabled, so it can only be the
 * initial selection. Because of that extra row, spinner position p corresponds to items[p - 1].
 * ItemTextMapper uses this offset to return the second element of the pair, and NonZeroPredicate
 * reports whether a position is not the hint.
 */
package de.renmezo.playerpluggable.testapp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import b.d.d.h
import b.d.d.q
import de.renmezo.pluggable.core.view.ViewUtils
import de.renmezo.playerpluggable.testapp.R

class HintSpinner @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.spinnerStyle
) : Spinner(context, attrs, defStyleAttr) {

    private var items: List<Pair<String, String>> = listOf()

    /**
     * Items need to be in ordinal format so position 0 is the first item of the input list
     * despite where in the real list the hint is.
     */
    fun setHintAndItems(hint: String, newList: List<Pair<String, String>>) {
        // The pairs are stored so ItemTextMapper can look up the second element later.
        items = newList
        val itemsPair = items.map { it.first }
        adapter = HintAdapter(context, hint, itemsPair)
    }

    companion object NonZeroPredicate : q<Int> {
        override fun a(item: Int) = item != 0
    }

    class ItemTextMapper(private val spinner: HintSpinner) : h<Int, String> {
        /**
         * Position 1 maps to items[0].second. Position 0 (the hint) gives index -1 and throws.
         */
        override fun a(item: Int) = spinner.items[item - 1].second
    }

    class HintAdapter(context: Context, hint: String, values: List<String>)
        : ArrayAdapter<String>(context, R.layout.spinner_item, R.id.popup_item_text,
                listOf(hint).plus(values)) {

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            parent.isVerticalScrollBarEnabled = false
            // The hint row becomes a zero-height, GONE TextView, so it takes no space in the
            // popup.
            if (position == 0) {
                val view: TextView = TextView(this.context)
                view.height = 0
                view.visibility = View.GONE
                return view
            }

            // Passing null instead of convertView makes the adapter inflate a fresh row. This
            // stops it reusing the hint placeholder, which has no popup_item_icon.
            val view = super.getDropDownView(position, null, parent)
            val icon: ImageView = view.findViewById(R.id.popup_item_icon)
            ViewUtils.setVisible(icon, false)
            return view
        }

        override fun isEnabled(position: Int): Boolean {
            // Disabling position 0 keeps the hint from being picked in the dropdown.
            return position != 0
        }
    }

}

/*
 * Adapts season covers to a spinner whose collapsed view shows only the season label, while each
 * dropdown row also highlights the cover equal to selectedCover. setCoverText produces the label:
 * a formatted season number for default seasons, or a fixed bonus word. replaceCovers keeps the
 * adapter items and the covers list in step. selectCover records the old selection in
 * previousCover; the adapter never changes the selection on its own.
 */
package de.ixviren.mobile.app.detail.series.format.tabs.folgen

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.season.cover.SeasonCover
import app.callbacks.ContextCompat
import app.core2.empty
import app.core2.replaceAll
import app.ui.util.getFormattedString
import app.ui.util.getStringResource
import de.renmezo.prirodor.R

class SeasonSpinnerAdapter(context: Context, @LayoutRes resource : Int = R.layout.item_season_spinner_view)
    : ArrayAdapter<SeasonCover>(context, resource) {

    /**
     * Backs covers. It changes only in replaceCovers, so items added through ArrayAdapter methods
     * do not appear here.
     */
    private val coverList = arrayListOf<SeasonCover>()
    val covers: List<SeasonCover>
        get() = coverList

    var selectedCover: SeasonCover? = null

    /**
     * Updated only by selectCover; assigning selectedCover directly leaves it unchanged.
     */
    var previousCover: SeasonCover? = null
        private set

    private fun updateSelectionBackground(textView: TextView, cover: SeasonCover) {
        val context = textView.context
        // Uses equals, so an equal but distinct cover instance also counts as selected.
        if (cover == selectedCover) {
            textView.setBackgroundColor(ContextCompat.resolveColor(context, R.color.season_spinner_item_color_selected))
        } else {
            textView.setBackgroundColor(ContextCompat.resolveColor(context, R.color.transparent))
        }
    }

    private fun createDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Throws if the adapter holds a null item at this position.
        val cover = getItem(position)!!

        // A recycled view is cast to TextView as well, so both item layouts need a TextView root.
        val view = (convertView
                ?: LayoutInflater.from(context).inflate(R.layout.item_season_dropdown_view, parent, false)) as TextView

        setCoverText(view, cover)
        // The background is reset on every bind because a recycled row keeps the colour of the
        // cover it showed before.
        updateSelectionBackground(view, cover)

        return view
    }

    private fun createSpinnerView(position: Int, convertView: View?, parent: ViewGroup): View {
        val cover = getItem(position)!!

        val view = (convertView
                ?: LayoutInflater.from(context).inflate(R.layout.item_season_spinner_view, parent, false)) as TextView

        setCoverText(view, cover)

        return view
    }

    private fun setCoverText(textView: TextView, cover: SeasonCover?) {
        // A null cover leaves any text already on a recycled view in place.
        if (cover != null) {
            val text = when(cover.seasonType) {
                // A default cover with no season number is formatted with an empty string.
                SeasonCover.SeasonType.DEFAULT -> textView.getFormattedString(R.string.staffel_format, cover.seasonNumber?.toString() ?: empty())
                SeasonCover.SeasonType.BONUS -> textView.getStringResource(R.string.word_bonus)
            }
            textView.text = text
        }
    }

    override fun getDropDownView(position: Int, recycledView: View?, parent: ViewGroup): View {
        return createDropDownView(position, recycledView, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createSpinnerView(position, convertView, parent)
    }

    fun selectCover(seasonCover: SeasonCover) {
        previousCover = selectedCover
        selectedCover = seasonCover
    }

    fun replaceCovers(newItems: List<SeasonCover>) {
        // clear and addAll refresh the adapter items; the mirror list is then replaced with the
        // same items.
        clear()
        addAll(newItems)
        coverList.replaceAll(newItems)
    }



}

/*
 * Reusable list widget with a title, used to pick one track from a list of items. It inflates its
 * own layout, then reads the title and the deselectionEnabled flag from XML attributes and
 * attaches a vertical RecyclerView adapter. setSelectionList swaps in the items, hides the widget
 * when the list is empty and sizes it to fit. Tapping a row updates that item's isSelected, tells
 * the registered listener and then rebinds every row, so selected rows are shown in the bold font.
 */
package de.renmezo.pluggable.player.ui.multitrack

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.renmezo.pluggable.player.mobile.R
import app.ui.res.h_2
import de.renmezo.pluggable.player.ui.multitrack.SelectionItem as TrackItem

class TrackSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * These lazy lookups resolve only after init has inflated the layout into this view.
     */
    private val selectDialogListView: RecyclerView by lazy { findViewById(R.id.select_dialog_listview) as RecyclerView }
    private val selectionViewTitle: TextView by lazy { findViewById(R.id.selection_view_title) as TextView }

    private var deselectionEnabled: Boolean = false

    private var onItemSelectListener: OnItemSelectListener? = null

    /**
     * Must run after the layout is inflated, because it sets the title and configures the list.
     * Any exception is handed to br0.a_2.d, and in that case recycle() is skipped.
     */
    private fun readAttributes(attrs: AttributeSet?) {
        try {
            val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.TrackSelectionView, 0, 0)
            setTitle(ta.getString(R.styleable.TrackSelectionView_selectionViewTitle) ?: "")
            deselectionEnabled = ta.getBoolean(R.styleable.TrackSelectionView_deselectionEnabled, false)

            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            selectDialogListView.layoutManager = layoutManager
            selectDialogListView.adapter = SelectionListAdapter(context)
            selectDialogListView.isNestedScrollingEnabled = false
            ta.recycle()
        } catch (t: Exception) {
            br0.a_2.d(t)
        }
    }

    interface OnItemSelectListener {
        fun onItemSelected(item: TrackItem)
    }

    init {
        View.inflate(context, R.layout.psdpp_track_selection_view, this)
        readAttributes(attrs)
    }

    fun setOnItemSelectListener(listener: OnItemSelectListener?) {
        onItemSelectListener = listener
    }

    fun setSelectionList(list: List<TrackItem>) {
        // The dialog reads this visibility to decide on the divider and on dismissing, so an empty
        // list counts as no list.
        visibility = if (list.isEmpty()) View.GONE else View.VISIBLE

        (selectDialogListView.adapter as SelectionListAdapter).setItems(list)
        selectDialogListView.minimumWidth = 0
        // Clearing the minimum width first lets measure(0, 0), which is UNSPECIFIED in both
        // directions, find the content's natural width. For example, 300px measured plus a 16px
        // padding_end gives a 316px minimum.
        measure(0, 0)
        selectDialogListView.minimumWidth = measuredWidth + resources.getDimensionPixelOffset(R.dimen.padding_end)
    }

    fun setTitle(title: String?) {
        selectionViewTitle.text = title
    }

    fun setTitle(@StringRes stringId: Int) {
        setTitle(context.getString(stringId))
    }

    inner class SelectionListAdapter(private val context: Context) :
        RecyclerView.Adapter<SelectionListAdapter.SelectionViewHolder>() {

        private val inflater = LayoutInflater.from(context)

        /**
         * Holds the caller's item objects rather than copies, so toggling isSelected here also
         * changes the lists the dialog holds.
         */
        private val items = mutableListOf<TrackItem>()

        override fun onBindViewHolder(holder: SelectionViewHolder, position: Int) {
            val item = items[position]
            holder.textView.text = item.title
            holder.textView.isSelected = item.isSelected
            // A new click listener is bound on each bind and captures that row's item.
            holder.textView.setOnClickListener { onItemClicked(item, this@TrackSelectionView, this, it) }
            // selected entries use the bold font, the others the regular one
            holder.textView.typeface = if (holder.textView.isSelected) {
                h_2.i(holder.textView.context, R.font.campton_bold)
            } else {
                h_2.i(holder.textView.context, R.font.campton_book)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectionViewHolder {
            val view = inflater.inflate(R.layout.psdpp_track_selection_item, parent, false)
            return SelectionViewHolder(view)
        }

        fun setItems(list: List<TrackItem>) {
            this.items.clear()
            this.items.addAll(list)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        private fun onItemClicked(
            item: TrackItem,
            trackSelectionView: TrackSelectionView,
            selectionListAdapter: SelectionListAdapter,
            view: View
        ) {
            // Without deselection, a tap always selects. With it enabled, a tap flips the flag, so
            // tapping a selected item sets it to false.
            item.isSelected = !trackSelectionView.deselectionEnabled || !item.isSelected
            trackSelectionView.onItemSelectListener?.onItemSelected(item)
            // Rebinds every row, because the listener may have cleared other items' flags and
            // those rows need their selection state and font refreshed.
            selectionListAdapter.notifyDataSetChanged()
        }

        inner class SelectionViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            /**
             * The item layout's root must be a TextView, or this cast fails.
             */
            val textView = v as TextView
        }
    }
}

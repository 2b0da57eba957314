/*
 * Shows one scrolling column of values in a leanback VerticalGridView and reports the value under
 * the selection as text. PickerAdapter binds the items, padding integers below 10 with a leading
 * zero, and the caption of the selected value gets the same padding. Selection positions sit near
 * Int.MAX_VALUE / 2 at a multiple of the real item count, so setItems must run before
 * setSelection. Focus is reported through onPickerSelected, and setSelected switches the border
 * color and caption weight.
 */
package de.ixviren.account.tv.ui.registration.picker

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.leanback.widget.VerticalGridView
import de.ixviren.account.R
import de.ixviren.ui.tv.presenter.core.BasePresenter
import adapters.ObjectAdapter
import views.setTextBold
import views.setTextRegular
import bridge.ItemBridgeAdapter

class PickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private lateinit var gridView: VerticalGridView

    private lateinit var topBorder: View
    private lateinit var bottomBorder: View
    private lateinit var selectedItemText: TextView

    /**
     * The real number of values, used as the modulus in getMiddle. It stays 0 until setItems runs.
     */
    private var itemCount = 0

    private lateinit var adapter: ObjectAdapter

    var onPickerSelected: ((PickerView) -> Unit)? = null
    var onItemSelected: ((String) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.tv_layout_picker_view, this, true)
        gridView = findViewById(R.id.selector_grid)
        topBorder = findViewById(R.id.selected_value_top_border)
        bottomBorder = findViewById(R.id.selected_value_bottom_border)
        selectedItemText = findViewById(R.id.selected_item)

        gridView.setOnChildSelectedListener(this::onChildSelected)
        gridView.setHasFixedSize(true)

        adapter = ObjectAdapter(PickerAdapter(context))
        adapter.setHasStableIds(true)
        gridView.adapter = adapter

    }

    /**
     * Reads the item at the grid's selected position through ItemBridgeAdapter, and does nothing
     * if the adapter is another type. The callback gets the plain text, so 7 is reported as "7"
     * while the caption shows "07".
     */
    private fun onChildSelected(group: ViewGroup?, view: View?, i: Int, l: Long) {
        (gridView.adapter as? ItemBridgeAdapter)?.let { adapter ->
            adapter.getItem(gridView.selectedPosition).let {
                selectedItemText.text = if (it is Int) {
                    when (it < 10) {
                        true -> "0$it"
                        false -> it.toString()
                    }
                } else {
                    it.toString()
                }
                onItemSelected?.invoke(it.toString())
            }
        }
    }

    class PickerAdapter(context: Context) : BasePresenter<PickerItemHolder, Any>(context) {
        override fun onCreateViewHolder(parent: ViewGroup): androidx.leanback.widget.Presenter.ViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            return PickerItemHolder(layoutInflater.inflate(R.layout.tv_date_picker_item_layout, parent, false))
        }

        override fun onBindViewHolder(holder: PickerItemHolder, item: Any?) {
            if (item is Int) {
                holder.textView.text = when (item < 10) {
                    true -> "0$item"
                    false -> "$item"
                }
            } else {
                holder.textView.text = "$item"
            }
        }
    }

    class PickerItemHolder(itemView: View) : androidx.leanback.widget.Presenter.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.picker_value)
    }

    /**
     * The largest multiple of itemCount not above 1073741823. For 12 items the remainder is 3,
     * giving 1073741820, and for 31 items it is 1073741823 itself. An itemCount of 0 makes the
     * remainder throw ArithmeticException.
     */
    private fun getMiddle() = (Int.MAX_VALUE / 2) - ((Int.MAX_VALUE / 2) % itemCount)

    /**
     * realItemCount is stored apart from the list because it sets the modulus for later
     * setSelection calls.
     */
    fun setItems(realItemCount: Int, list: List<Any>) {
        adapter.setItems(list)
        itemCount = realItemCount
    }

    fun getSelectedValue() = adapter.getItem(gridView.selectedPosition)

    /**
     * Reports this picker only when it holds focus after a child gains focus.
     */
    override fun requestChildFocus(child: View?, focused: View?) {
        super.requestChildFocus(child, focused)
        if (hasFocus()) {
            onPickerSelected?.invoke(this)
        }
    }

    override fun setSelected(value: Boolean) {
        super.setSelected(value)
        if (value) {
            topBorder.background = ColorDrawable(ContextCompat.getColor(
                context,
                R.color.white
            ))
            bottomBorder.background = ColorDrawable(ContextCompat.getColor(
                context,
                R.color.white
            ))
            setTextBold(selectedItemText)
        } else {
            topBorder.background = ColorDrawable(ContextCompat.getColor(
                context,
                R.color.white_30
            ))
            bottomBorder.background = ColorDrawable(ContextCompat.getColor(
                context,
                R.color.white_30
            ))
            setTextRegular(selectedItemText)
        }
    }

    /**
     * Positions 0 and 1 both map to the middle, and any larger p maps to the middle plus p minus
     * 1. For a 31-item list, setSelection(15) lands on 1073741823 + 14.
     */
    fun setSelection(position: Int) {
        gridView.selectedPosition = (getMiddle() + position - (if (position > 0) 1 else 0))
    }
}

/*
 * Shows action bar icons in a RecyclerView, with one holder per ActionBarItem. Clicking an item
 * either builds a popup or bottom-sheet presenter from its subItems, chosen by menuType, or runs
 * its onClick. Every holder created is kept so that unbindCurrentHolder can dismiss any presenter
 * still open. menuType must be assigned before the first bind.
 */
package de.renmezo.oasisplayer.oasisui.actionbar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import databinding.ActionBarItemBinding
import menu.ActionBarItem
import menu.BottomSheetMenu
import menu.MenuPresenter
import menu.MenuType
import menu.PopupMenu

class ActionBarAdapter : RecyclerView.Adapter<ActionBarAdapter.ActionBarViewHolder>() {

    /**
     * The owner replaces this list as a whole and must then notify the adapter; getItemCount and
     * onBindViewHolder read it directly.
     */
    var items: List<ActionBarItem> = emptyList()
    /**
     * Holds the most recently created holder.
     */
    private var currentHolder: ActionBarViewHolder? = null
    /**
     * Holders are added when created and never removed here, so the set also covers recycled and
     * off-screen holders.
     */
    private val holders = mutableSetOf<ActionBarViewHolder>()
    lateinit var menuType: MenuType

    /**
     * currentHolder is also in holders, so its second unbind finds the presenter already null; the
     * result is Unit once any holder exists and null otherwise.
     */
    fun unbindCurrentHolder(): Unit? {
        holders.forEach { it.unbind() }
        return currentHolder?.unbind()
    }

    override fun onBindViewHolder(holder: ActionBarViewHolder, position: Int) {
        holder.bind(items[position], menuType)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionBarViewHolder {
        val binding = ActionBarItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ActionBarViewHolder(binding)
        currentHolder = holder
        holders.add(holder)
        return holder
    }

    override fun getItemCount() = items.size

    class ActionBarViewHolder(private val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

        private var menuPresenter: MenuPresenter? = null

        fun bind(item: ActionBarItem, menuType: MenuType) {
            binding.root.contentDescription = item.contentDescription
            binding.root.tag = item.tag
            (binding.root as ImageView).setImageDrawable(item.icon)
            val state = item.state
            // Other states leave isActivated untouched, so a recycled holder keeps the value from
            // its earlier item.
            if (state is ExtraMetadata.Selected) {
                binding.root.isActivated = state.isSelected
            }

            // Any non-null subItems, even an empty list, makes the click open a menu; only null
            // falls back to the item's own action.
            item.subItems?.let {
                binding.root.setOnClickListener { v -> showMenu(item, menuType, v) }
            } ?: binding.root.setOnClickListener { v -> invokeItemAction(item, v) }
        }

        private fun showMenu(item: ActionBarItem, menuType: MenuType, view: View) {
            val subMenuItem = item.copy(icon = null, isSubMenu = true)
            // Stored so that unbind can dismiss it; each click replaces the reference.
            menuPresenter = when (menuType) {
                MenuType.POPUP -> PopupMenu(
                    binding.root.context,
                    item.subItems,
                    subMenuItem,
                    binding.root
                )
                MenuType.BOTTOM_SHEET -> BottomSheetMenu(
                    binding.root.context,
                    item.subItems,
                    subMenuItem
                )
            }
        }

        private fun invokeItemAction(item: ActionBarItem, view: View) {
            item.onClick?.invoke()
        }

        fun unbind() {
            menuPresenter?.dismiss()
            menuPresenter = null
        }
    }
}

/*
 * Feeds a ViewPager2 with one ScreenStateFragment for each InteractionScreenState in the mutable
 * screens list. Items are keyed by stepIdNumeric, so FragmentStateAdapter keeps or discards
 * fragments by step id when replaceScreens swaps the list; ids need to be unique within the list.
 * View types come from ScreenStateFragment.getViewType. onBindViewHolder also pushes the current
 * state directly into the screen view already inflated in the holder.
 */
package app.screen2

import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import app.views.getChildOrThrow
import voting2.InteractionLink

internal class ScreenPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val screens: ArrayList<InteractionScreenState>,
    private val link: InteractionLink,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = screens.size

    override fun createFragment(position: Int): Fragment {
        val screen = screens[position]
        val viewType = ScreenStateFragment.getViewType(screen)
        return ScreenStateFragment.newInstance(viewType, screen, link, position = position)
    }

    override fun getItemId(position: Int): Long {
        return screens[position].stepIdNumeric
    }

    /**
     * Must agree with getItemId: FragmentStateAdapter asks it whether an existing or restored
     * fragment's id still belongs to the current list.
     */
    override fun containsItem(itemId: Long): Boolean {
        return if (screens.isEmpty()) {
            false
        } else {
            screens.any { it.stepIdNumeric == itemId }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val screen = screens[position]
        return ScreenStateFragment.getViewType(screen)
    }

    override fun onBindViewHolder(holder: FragmentViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)

        val frameLayout = holder.itemView as? FrameLayout ?: return

        // The container is still empty before the fragment's view is attached; in that case the
        // fragment binds its own state in onViewCreated.
        if (frameLayout.childCount == 0) return

        val screen = screens[position]
        val bindingItemView = frameLayout.getChildOrThrow(0)
        ScreenStateFragment.bindState(bindingItemView, screen)
    }

    fun replaceScreens(list: ArrayList<InteractionScreenState>) {
        screens.clear()
        screens += list
        @Suppress("NotifyDataSetChanged")
        notifyDataSetChanged()
    }
}

/*
 * Presents a tabbed module: a tab title strip linked to a Leanback view pager whose pages come
 * from a TabsModuleConfig. The layout and tab text styles are fixed per presenter and handed to
 * every holder it creates. Binding builds or reuses the holder's adapter, links the titles to the
 * pager, styles the selected tab and registers tab and page listeners. Unbinding removes those
 * listeners and drops the adapter, so the next bind starts afresh. Any item that is not a
 * TabsModuleConfig, null included, fails the bind.
 */
package de.ixviren.ui.tv.presenter.tabs

import activation.Activatable
import adapters.TabsAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.leanback.tab.LeanbackViewPager
import androidx.leanback.widget.Presenter
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.material.tabs.TabLayout
import content.ContentItem
import de.ixviren.ui.R
import de.ixviren.ui.tv.presenter.core.BaseLanePresenter
import de.ixviren.ui.tv.view.ViewPagerTabLayout
import errors.UnsupportedItemException
import listeners.TabSelectionListener
import modules.TabsModuleConfig
import styling.TabStyler

class TabsModulePresenter(
    context: Context,
    private val deactivateByDefault: Boolean = false,
    @LayoutRes private val layoutId: Int = R.layout.tabs_module_view_holder,
    @StyleRes private val defaultTextAppearance: Int = R.style.DefaultTabTextAppearance,
    @StyleRes private val selectedTextAppearance: Int = R.style.SelectedTabTextAppearance
) : BaseLanePresenter<TabsModulePresenter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        val view = LayoutInflater.from(context).inflate(layoutId, parent, false)
        return ViewHolder(view, defaultTextAppearance, selectedTextAppearance, deactivateByDefault)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: ContentItem?) {
        // A null item or any other type throws UnsupportedItemException.
        val tabsModuleConfig = item as? TabsModuleConfig ?: throw UnsupportedItemException()

        viewHolder.bindModule(tabsModuleConfig)
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder, item: ContentItem?) {
        // Must pair with each bind, because bindModule adds a page listener on every call and only
        // clearModule removes them.
        viewHolder.clearModule()
    }

    class ViewHolder(
        view: View,
        @StyleRes private val defaultTextAppearance: Int,
        @StyleRes private val selectedTextAppearance: Int,
        private val deactivateByDefault: Boolean
    ) : BaseLanePresenter.BaseLaneViewHolder(view) {

        /**
         * Created on the first bind after construction or clearModule. Later binds keep it and
         * only swap its items, so the tabs and indicator mode from that first config stay in use.
         */
        private var adapter: TabsAdapter? = null

        @BindView(R.id.tabs_content)
        @JvmField
        @SuppressLint("NonConstantResourceId")
        var tabsContent: LeanbackViewPager? = null

        @BindView(R.id.tabs_layout)
        @JvmField
        @SuppressLint("NonConstantResourceId")
        var tabsLayout: View? = null

        @BindView(R.id.tabs_titles)
        @JvmField
        @SuppressLint("NonConstantResourceId")
        var tabsTitles: ViewPagerTabLayout? = null

        val requiredTabsContent: LeanbackViewPager
            get() = tabsContent
                ?: throw UninitializedPropertyAccessException("lateinit property tabsContent has not been initialized")
        val requiredTabsLayout: View
            get() = tabsLayout
                ?: throw UninitializedPropertyAccessException("lateinit property tabsLayout has not been initialized")
        val requiredTabsTitles: ViewPagerTabLayout
            get() = tabsTitles
                ?: throw UninitializedPropertyAccessException("lateinit property tabsTitles has not been initialized")

        /**
         * One shared instance, so clearModule can remove exactly the listener bindModule added.
         */
        private val tabListener: TabSelectionListener = object : TabSelectionListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                TabStyler.apply(tab, selectedTextAppearance)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                TabStyler.apply(tab, defaultTextAppearance)
            }
        }

        init {
            ButterKnife.bind(this, view)
        }

        private fun translatePage(page: View, position: Float) {
            // Slides each page sideways in proportion to its offset from the centre. For example,
            // position 0.5 moves it 125 px, and -1 moves it 250 px the other way.
            page.translationX = 250 * position
        }

        private fun onViewPagerFocusChanged(tabsModuleConfig: TabsModuleConfig, view: View, focused: Boolean) {
            // onFocusChanged is optional, and a null callback makes focus changes a no-op.
            tabsModuleConfig.onFocusChanged?.invoke(focused)
        }

        fun bindModule(tabsModuleConfig: TabsModuleConfig) {
            if (adapter == null) {
                adapter = TabsAdapter(tabsModuleConfig.tabs, tabsModuleConfig.indicatorMode)
            }

            adapter?.items = tabsModuleConfig.items

            requiredTabsContent.setPageTransformer(false, ViewPager.PageTransformer { page, position ->
                translatePage(page, position)
            })

            requiredTabsContent.adapter = adapter
            requiredTabsContent.currentItem = tabsModuleConfig.selectedIndex

            requiredTabsTitles.setupWithViewPager(requiredTabsContent)
            requiredTabsTitles.setOnViewPagerFocusChangeListener { view, focused -> onViewPagerFocusChanged(tabsModuleConfig, view, focused) }

            // With no tabs there is nothing to style. Otherwise the tab at selectedIndex is styled
            // directly, since tabListener is added only afterwards and never sees the initial
            // selection.
            if (requiredTabsTitles.tabCount > 0) {
                val selectedTab = requiredTabsTitles.getTabAt(tabsModuleConfig.selectedIndex)
                TabStyler.apply(selectedTab, selectedTextAppearance)
            }

            requiredTabsTitles.addOnTabSelectedListener(tabListener)

            requiredTabsContent.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // Reported for every page change, before the special case below.
                    tabsModuleConfig.onTabSelected?.invoke(position)
                    // Back on the first details tab: refresh the pages and return focus to the tab titles.
                    if (position == 0 && tabsModuleConfig.id == "details_tabs_id") {
                        adapter?.notifyDataSetChanged()
                        requiredTabsTitles.requestFocus()
                    }
                }
            })

            // Only a layout root that implements Activatable is deactivated. For other views the
            // flag has no effect.
            if (deactivateByDefault) {
                (requiredTabsLayout as? Activatable)?.deactivate()
            }
        }

        fun clearModule() {
            requiredTabsTitles.removeOnTabSelectedListener(tabListener)
            // Removes every page listener on the pager, including any not added by this holder.
            requiredTabsContent.clearOnPageChangeListeners()
            // Detaching and dropping the adapter makes the next bind build a new TabsAdapter from
            // that config's tabs.
            requiredTabsContent.adapter = null
            adapter = null
        }
    }
}

/*
 * A live screen with two tabbed pages and a toolbar, whose tabs are hidden while the controller
 * reports a rendered state. On attach, it subscribes to the controller's view states and reduces
 * each one to its rendered flag. It then dispatches LoadChannels when the navigation arguments
 * carry channel info. Back handling shares the rendered flag: while the flag is true, a back press
 * dispatches a refresh to the channels view model and is consumed. The pages come from a private
 * pager adapter that inflates one layout per tab.
 */
package de.renmezo.playerpluggable.testapp.live

import android.content.Context
import android.support.design.widget.TabLayout
import android.support.v4.view.PagerAdapter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import b.b.a.a.a_2
import b.b.a.g
import de.renmezo.pluggable.core.player.channels.ChannelsViewModel
import de.renmezo.pluggable.core.player.channels.LiveEvents
import de.renmezo.pluggable.core.util.ViewUtils
import de.renmezo.playerpluggable.testapp.R
import de.renmezo.playerpluggable.testapp.epg.EpgPresenter
import de.renmezo.playerpluggable.testapp.navigation.BackHandler
import de.renmezo.playerpluggable.testapp.navigation.NavigableScreen
import de.renmezo.playerpluggable.testapp.navigation.Navigator
import de.renmezo.playerpluggable.testapp.widget.SwipelessViewPager
import de.renmezo.playerpluggable.testapp.widget.ToolbarView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class LiveScreen @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), BackHandler, NavigableScreen {

    companion object {
        /**
         * Index i here pairs with tabTitles[i]. getCount uses this array's size, so both arrays
         * must stay the same length or getPageTitle goes out of bounds.
         */
        private val layoutIds: IntArray = intArrayOf(R.layout.live_page, R.layout.epg_page)
    }

    private val channelsViewModel: ChannelsViewModel = a_2.a(this).b(g(ChannelsViewModel::class.java, null)).a(Unit) as ChannelsViewModel
    private val contentController: LiveController = a_2.a(this).b(g(LiveController::class.java, null)).a(Unit) as LiveController
    private val epgPresenter: EpgPresenter = a_2.a(this).b(g(EpgPresenter::class.java, null)).a(Unit) as EpgPresenter

    private var subscription: Disposable? = null
    /**
     * Starts false, so back presses pass through until a view state first reports rendered.
     */
    private var rendered: Boolean = false

    // The tabs are hidden while the rendered state is active.
    private fun render(rendered: Boolean) {
        this.rendered = rendered
        ViewUtils.setVisible(findViewById<TabLayout>(R.id.live_tabs), !rendered)
    }

    override fun onBackPressed(): Boolean {
        if (!rendered) {
            // The tabs reappear only when a later view state flips rendered back to false, not on
            // this press.
            return false
        } else {
            channelsViewModel.dispatch(LiveEvents.Refresh)
            return true
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        subscription = contentController.viewStates()
                .map { it.rendered }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { render(it) }

        val args = Navigator.argumentsOf<LiveArguments>(this)

        val channelInfo = args.channelInfo
        if (channelInfo != null) {
            // This runs on every attach, so reattaching the screen dispatches the load again.
            contentController.dispatch(LiveActions.LoadChannels(channelInfo, args.source))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        subscription?.dispose()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<ToolbarView>(R.id.toolbar).showSearch()
        findViewById<ToolbarView>(R.id.toolbar).resetElevation()
        findViewById<SwipelessViewPager>(R.id.live_viewpager).adapter = TabPagerAdapter(context)
        // Called after the adapter is set, so the tabs are built from its page titles.
        findViewById<TabLayout>(R.id.live_tabs).setupWithViewPager(findViewById<SwipelessViewPager>(R.id.live_viewpager))
    }

    private class TabPagerAdapter(context: Context) : PagerAdapter() {

        private val tabTitles = arrayOf<String>(
                context.getString(R.string.live_tab_now),
                context.getString(R.string.live_tab_program))

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflater = LayoutInflater.from(container.context)
            // The page is inflated without attaching and then added by hand. The view itself is
            // the page key that isViewFromObject and destroyItem expect.
            val view = inflater.inflate(layoutIds[position], container, false) as ViewGroup
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

        override fun getCount(): Int = layoutIds.size

        override fun getPageTitle(position: Int): CharSequence? = tabTitles[position]
    }
}

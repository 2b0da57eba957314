/*
 * Shows the account header and a three-tab pager on one screen, and redraws the header from a
 * presenter's state stream. Once the view is attached, each retry signal from the status overlay
 * becomes a reload action, runs through the account presenter, and each resulting state is
 * rendered on the main thread. Detaching disposes that stream. After inflation, the pager, the tab
 * strip and a page-change listener all share one list of page definitions, so the list order sets
 * tab order, titles and selection callbacks.
 */
package de.renmezo.playerpluggable.testapp.myaccount

import android.content.Context
import android.support.design.widget.TabLayout
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import b.b.a.a.a_2
import b.b.a.g
import b.b.a.q
import b.d.a.b.AndroidSchedulers
import b.d.b.Disposable
import b.d.e.a.EmptyDisposable

import de.renmezo.playerpluggable.testapp.R
import de.renmezo.playerpluggable.testapp.myaccount.feedback.FeedbackAction
import de.renmezo.playerpluggable.testapp.myaccount.feedback.FeedbackState
import de.renmezo.playerpluggable.testapp.navigation.BackHandler
import de.renmezo.playerpluggable.testapp.navigation.NavigableScreen
import de.renmezo.playerpluggable.testapp.sevenpass.SevenPassButton
import de.renmezo.playerpluggable.testapp.widget.ContentController
import de.renmezo.playerpluggable.testapp.widget.SwipelessViewPager
import de.renmezo.playerpluggable.testapp.widget.ToolbarView
import de.renmezo.pluggable.core.e.StateViewModel
import de.renmezo.pluggable.core.g.ViewUtils

class MyAccountScreen @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attributeSet, defStyleAttr), BackHandler, NavigableScreen {

    // Dependencies are looked up from the closest container of this view; generic types go through an anonymous type token.
    private val statusOverlay: ContentController = a_2.a(this).b(g(ContentController::class.java, null)).a(Unit) as ContentController
    private val screenPresenter: StateViewModel<AccountAction, AccountState> = a_2.a(this).b(object : q<StateViewModel<AccountAction, AccountState>>() {}).a(Unit) as StateViewModel<AccountAction, AccountState>
    private val feedbackPresenter: StateViewModel<FeedbackAction, FeedbackState> = a_2.a(this).b(object : q<StateViewModel<FeedbackAction, FeedbackState>>() {}).a(Unit) as StateViewModel<FeedbackAction, FeedbackState>
    /**
     * Starts as an empty disposable, so a detach without an earlier attach can still call dispose.
     */
    private var subscription: Disposable = EmptyDisposable.INSTANCE
    /**
     * Only the feedback page passes a selection callback, which dispatches OpenFeedback each time
     * that tab is selected.
     */
    private val tabPages = listOf(TabPageDefinition(R.layout.myaccount_packages_page, context.getString(R.string.myaccount_tab_myproduct)),
            TabPageDefinition(R.layout.myaccount_feedback_page, context.getString(R.string.myaccount_tab_feedback), { feedbackPresenter.dispatch(FeedbackAction.OpenFeedback) }),
            TabPageDefinition(R.layout.myaccount_settings_page, context.getString(R.string.myaccount_tab_settings))
    )

    override fun onBackPressed() = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The presenter is applied with compose as a stream transformer. Every retry emission
        // yields one ReloadAction, and every state the presenter emits reaches render.
        subscription = statusOverlay.retry
                .map {
                    AccountAction.ReloadAction
                }
                .compose(screenPresenter)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::render)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A new subscription is built on the next attach, so attach and detach pairs don't pile up
        // streams.
        subscription.dispose()
    }

    private fun render(state: AccountState) {
        // The checks run in a fixed order: error, then loading, then logged out or in. For
        // example, a state with both an error and loading set only shows the error, and the header
        // views keep whatever they showed before.
        if (state.error != null) {
            statusOverlay.showError(state.error, false)
            return
        } else {
            statusOverlay.hideLoading()
        }

        // While loading, all four header views are hidden, including the login button.
        if (state.loading) {
            ViewUtils.hide(findViewById<ImageView>(R.id.myaccount_avatar))
            ViewUtils.hide(findViewById<TextView>(R.id.myaccount_displayname))
            ViewUtils.hide(findViewById<TextView>(R.id.myaccount_customerid))
            ViewUtils.hide(findViewById<SevenPassButton>(R.id.myaccount_login_button))
            return
        }

        ViewUtils.show(findViewById<ImageView>(R.id.myaccount_avatar))
        // A null display name is treated as logged out: default avatar, name and id hidden, login
        // button shown.
        if (state.displayName == null) {
            findViewById<ImageView>(R.id.myaccount_avatar).setImageResource(R.drawable.myaccount_avatar)
            ViewUtils.hide(findViewById<TextView>(R.id.myaccount_displayname))
            ViewUtils.hide(findViewById<TextView>(R.id.myaccount_customerid))
            ViewUtils.show(findViewById<SevenPassButton>(R.id.myaccount_login_button))
        } else {
            findViewById<ImageView>(R.id.myaccount_avatar).setImageResource(R.drawable.myaccount_avatar_loggedin)
            ViewUtils.hide(findViewById<SevenPassButton>(R.id.myaccount_login_button))
            state.displayName?.run {
                findViewById<TextView>(R.id.myaccount_displayname).text = this
                ViewUtils.show(findViewById<TextView>(R.id.myaccount_displayname))
            }
            // A null customer id skips this block, so the id view keeps its text and visibility
            // from the previous render.
            state.customerId?.run {
                findViewById<TextView>(R.id.myaccount_customerid).text = this
                ViewUtils.show(findViewById<TextView>(R.id.myaccount_customerid))
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<ToolbarView>(R.id.toolbar).showMediaRoute()
        findViewById<ToolbarView>(R.id.toolbar).resetElevation()
        // The tab layout reads its titles from the adapter's getPageTitle, so the adapter must be
        // set before setupWithViewPager.
        findViewById<SwipelessViewPager>(R.id.myaccount_viewpager).setAdapter(TabPagerAdapter(tabPages))
        findViewById<TabLayout>(R.id.myaccount_tabs).setupWithViewPager(findViewById<SwipelessViewPager>(R.id.myaccount_viewpager))
        findViewById<SwipelessViewPager>(R.id.myaccount_viewpager).addOnPageChangeListener(TabPageChangeListener(tabPages))

    }

    inner class TabPageChangeListener(private val pages: List<TabPageDefinition>) : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageSelected(position: Int) {
            // The position indexes the same list the adapter uses, so every position the pager
            // reports has an entry.
            pages[position].onSelected.invoke()
        }
    }

    private class TabPagerAdapter(private val pages : List<TabPageDefinition>) : PagerAdapter() {
        override fun getCount() = pages.size

        override fun getPageTitle(position: Int): CharSequence {
            return pages[position].title
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Inflating with attachToRoot false returns the page view itself rather than the
            // container, which is then added by hand and used as the page key.
            val view = LayoutInflater.from(container.context).inflate(pages[position].layoutRes, container, false) as ViewGroup
            container.addView(view)
            return view
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // The key returned by instantiateItem is the view, so a page matches only its own
            // view.
            return view == obj
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // Removed pages are not cached, so a page the pager recreates is inflated again from
            // its layout.
            container.removeView(obj as View)
        }
    }
}

/*
 * Shows a TV show's detail screen and drives it from a stream of intents and states. When the view
 * is attached, it starts with a load intent, merges in retry, share and bookmark clicks, and runs
 * them through the presenter. Each resulting state is rendered on the main thread. render compares
 * each new state with the last one, so the pager, header and images are rebuilt only when their
 * data changes. Pager state saved through b() is read back in a() and applied once, the first time
 * pages are bound. The private adapter keeps each page's view hierarchy state in the pager's
 * viewStates while that page is off screen.
 */
package de.renmezo.playerpluggable.testapp.tvshow

import android.content.Context
import android.os.Parcelable
import android.support.design.widget.CollapsingToolbarLayout
import android.support.design.widget.CoordinatorLayout
import android.support.design.widget.TabLayout
import android.support.v4.view.PagerAdapter
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import b.b.a.g
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import com.a.a.j_2
import com.g.a.c_2
import com.g.b.a_2
import com.jakewharton.rxbinding2.view.clicks

import de.renmezo.playerpluggable.testapp.R
import de.renmezo.playerpluggable.testapp.bookmark.BookmarkButtonView
import de.renmezo.playerpluggable.testapp.bookmark.BookmarkHelper
import de.renmezo.playerpluggable.testapp.sellelio.SpacingItemDecoration
import de.renmezo.playerpluggable.testapp.widget.BlurredImageView
import de.renmezo.playerpluggable.testapp.widget.ExpandableTextView
import de.renmezo.playerpluggable.testapp.widget.SavingViewStateViewPager
import de.renmezo.playerpluggable.testapp.widget.ToolbarView
import de.renmezo.playerpluggable.testapp.widget.TabPageTransformer
import de.renmezo.playerpluggable.testapp.widget.ContentController
import de.renmezo.playerpluggable.testapp.widget.TvShowPage
import de.renmezo.playerpluggable.testapp.widget.EpisodeAdapter
import de.renmezo.pluggable.core.error.ErrorReporter
import de.renmezo.pluggable.core.data.ImageModel
import de.renmezo.pluggable.core.data.ContentHelper
import de.renmezo.pluggable.core.util.ViewUtils

class TvShowDetailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : CoordinatorLayout(context, attrs, defStyleAttr), c_2 {

    /**
     * Used as the transformer in compose, so it maps the intent stream to view states.
     */
    private val presenter: TvShowPresenter = b.b.a.a.a_2.a(this).b(g(TvShowPresenter::class.java, null)).a(Unit)

    val imageLoader: j_2 = b.b.a.a.a_2.a(this).b(g(j_2::class.java, null)).a(Unit)
    /**
     * Supplies the retry clicks and shows or hides the error message in render.
     */
    val errorView: ContentController = b.b.a.a.a_2.a(this).b(g(ContentController::class.java, null)).a(Unit)

    /**
     * Created in onAttachedToWindow and disposed in onDetachedFromWindow, so no render runs after
     * detach.
     */
    private var disposable: Disposable? = null
    /**
     * Holds the last rendered state. render diffs against it, and the bookmark click filter reads
     * it; it is null until the first render, so clicks before that are dropped.
     */
    private var state: TvShowDetailViewState? = null

    private var pagerAdapter: TvShowPagerAdapter? = null
    /**
     * Kept from a() until render first binds pages, then cleared so a later change of pages does
     * not reapply old pager state.
     */
    private var savedPagerState: Parcelable? = null

    private var viewCache: HashMap<Int, View?>? = null

    // Looks up a view by id once and keeps it for later calls.
    fun findViewCached(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // getOrPut treats a null value as missing, so an id that finds no view is looked up again
        // on every call.
        return viewCache!!.getOrPut(id) { findViewById(id) }
    }

    /**
     * A null savedState leaves savedPagerState null, so render restores nothing.
     */
    override fun a(savedState: a_2?) {
        savedPagerState = savedState?.e(STATE_KEY_VIEW_PAGER)
    }

    /**
     * Puts the pager's saved state under the same key that a() reads back.
     */
    override fun b(): a_2 {
        val bundle = a_2()
        bundle.a(STATE_KEY_VIEW_PAGER, (findViewCached(R.id.tv_show_viewpager) as SavingViewStateViewPager).onSaveInstanceState())
        return bundle
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The cast throws ClassCastException if the object returned for this context is not a
        // TvShowComponent.
        val component = com.g.a.a_2.a(context) as TvShowComponent
        // A full tvShow on the component is preferred; only without one is the load done by
        // tvShowId.
        val loadIntents = component.tvShow?.let { TvShowIntent.TvShowLoadIntent(it) }
                ?: TvShowIntent.TvShowLoadIntent(component.tvShowId)
        val retryClickIntents = errorView.getRetry().map(RetryClickMapper)
        val shareClickIntents = (findViewCached(R.id.tv_show_detail_share) as ImageButton).clicks().map(ShareClickMapper)
        val favoriteClickIntents = (findViewCached(R.id.tv_show_detail_bookmark) as BookmarkButtonView).clicks().filter {
            // Drops clicks while a request is busy or before any state exists, so one toggle
            // cannot be sent twice.
            state != null && !state!!.isBusy
        }.map {
            // Only a true flag removes the bookmark, by the show id as a string; false or null
            // adds it.
            if (state?.isBookmarked == true) {
                TvShowIntent.TvShowRemoveBookmarkIntent(state?.tvShow?.id.toString())
            } else {
                TvShowIntent.TvShowBookmarkIntent(state?.tvShow!!)
            }
        }
        val intents = Observable.merge(retryClickIntents, shareClickIntents, favoriteClickIntents)

        // startWith makes the load intent the first one the presenter sees, ahead of any click,
        // and observeOn moves render onto the main thread because it touches views.
        this.disposable = intents.startWith(loadIntents)
                .compose(presenter)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::render)
    }

    internal fun render(state: TvShowDetailViewState) {
        val oldState = this.state
        this.state = state

        // While loading, only the main spinner shows; otherwise the related-videos spinner follows
        // relatedVideosVisible.
        if (state.isLoading) {
            ViewUtils.show(findViewCached(R.id.tv_show_loading_indicator) as ProgressBar)
            ViewUtils.hide(findViewCached(R.id.tv_show_related_videos_loading_indicator) as ProgressBar)
        } else {
            ViewUtils.hide(findViewCached(R.id.tv_show_loading_indicator) as ProgressBar)
            ViewUtils.setVisible((findViewCached(R.id.tv_show_related_videos_loading_indicator) as ProgressBar), state.relatedVideosVisible)
        }

        when {
            // An error skips every content update below, so the previous content stays on screen,
            // while this.state already holds the error state that the next render will diff
            // against.
            state.errorMessage != null -> errorView.showError(state.errorMessage, shouldAutoHide = true)
            else -> {
                errorView.hideError()

                // A null flag counts as not bookmarked.
                val isTvShowBookmarked = state.isBookmarked ?: false
                (findViewCached(R.id.tv_show_detail_bookmark) as BookmarkButtonView).isSelected = isTvShowBookmarked

                // Notifies only on a change from false to true; on the first render oldState is
                // null, so an already bookmarked show does not notify.
                if (oldState?.isBookmarked == false && isTvShowBookmarked) {
                    BookmarkHelper.notifyBookmarked(context)
                }

                // The adapter is rebuilt only when the page list differs by equals and is
                // non-empty; an empty list keeps the previous adapter.
                if (oldState?.pages != state.pages && state.pages.isNotEmpty()) {
                    val pages = state.pages
                    pagerAdapter = TvShowPagerAdapter(context, pages, findViewCached(R.id.tv_show_viewpager) as SavingViewStateViewPager)
                    (findViewCached(R.id.tv_show_viewpager) as SavingViewStateViewPager).setAdapter(pagerAdapter)
                    (findViewCached(R.id.tv_show_viewpager) as SavingViewStateViewPager).setOffscreenPageLimit(3)
                    (findViewCached(R.id.tv_show_viewpager) as SavingViewStateViewPager).`setPageTransformer$382b7817`(TabPageTransformer())
                    (findViewCached(R.id.tv_show_tabs) as TabLayout).setupWithViewPager(findViewCached(R.id.tv_show_viewpager) as SavingViewStateViewPager)

                    // This runs after the adapter is set so the restored state applies to real
                    // pages; it is then cleared so it applies once.
                    savedPagerState?.let {
                        (findViewCached(R.id.tv_show_viewpager) as SavingViewStateViewPager).onRestoreInstanceState(it)
                        savedPagerState = null
                    }
                }

                // The header is refreshed only when the show differs from the previous one by
                // equals.
                if (state.tvShow != null && state.tvShow != oldState?.tvShow) {
                    val tvShow = state.tvShow
                    (findViewCached(R.id.tv_show_detail_collapsing_toolbar) as CollapsingToolbarLayout).title = tvShow.title
                    val images = tvShow.images
                    // The description view is shown and filled only if a matching image has a
                    // non-blank description; otherwise its visibility is left as it was.
                    ImageModel.descriptionFormat()
                            .let { ContentHelper.findImage(images, it) }
                            ?.description
                            ?.takeIf { !it.isBlank() }
                            ?.let {
                                ViewUtils.show(findViewCached(R.id.tv_show_description) as ExpandableTextView)
                                (findViewCached(R.id.tv_show_description) as ExpandableTextView).setExpandableText(it)
                            }

                    // The same cover URL feeds the cover view and the blurred background; the
                    // nullable cast lets layouts without a blurred view skip it.
                    ImageModel.coverFormat().let { widthRatio ->
                        ContentHelper.imageUrl(images, widthRatio)
                    }.let { url ->
                        imageLoader.a(url).a(findViewCached(R.id.tv_show_cover_image_view) as ImageView)
                        (findViewCached(R.id.blurred_background) as BlurredImageView?)?.setImageUrl(url)
                    }

                    tvShow.images.first().copyright?.let {
                        (findViewCached(R.id.tv_show_copyright) as TextView).text = context.getString(R.string.video_detail_copyright, it)
                    }
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposable?.dispose()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        (findViewCached(R.id.toolbar) as ToolbarView).showSearch()
        (findViewCached(R.id.toolbar) as ToolbarView).setupNavigation()
    }

    /**
     * Builds one RecyclerView of episodes per TvShowPage. It stores each page's hierarchy state in
     * the pager's viewStates when the page is destroyed and reapplies it when that position is
     * created again.
     */
    private class TvShowPagerAdapter(private val context: Context,
                                     private val pages: List<TvShowPage>,
                                     private val viewpager: SavingViewStateViewPager)
        : PagerAdapter() {

        override fun getCount(): Int {
            return pages.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return pages[position].title
        }

        override fun instantiateItem(container: ViewGroup, pos: Int): Any {
            val layout = LayoutInflater.from(container.context)
                    .inflate(R.layout.recycler_view, container, false) as ViewGroup

            layout.findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            layout.findViewById<RecyclerView>(R.id.recycler_view).adapter = EpisodeAdapter().apply {
                episodes = pages[pos].episodes
            }
            layout.findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(SpacingItemDecoration(context))

            container.addView(layout)

            // If restoring fails, the exception is logged and reported, and the page is still
            // returned without its old state.
            var cachedViewState = viewpager.viewStates.get(pos)
            if (cachedViewState != null) {
                try {
                    layout.restoreHierarchyState(cachedViewState)
                } catch (e: Exception) {
                    d.a.a_2.b(e, "Error restoring view.")
                    ErrorReporter.report(e, null)
                }
            }

            viewpager.setPositionTag(layout, pos)

            return layout
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            val view = `object` as View
            // The state is saved before the view is removed, so instantiateItem for the same
            // position can restore it.
            val stateMap = SparseArray<Parcelable>()
            view.saveHierarchyState(stateMap)
            viewpager.viewStates.put(position, stateMap)
            container.removeView(view)
        }

        /**
         * Identity is correct here because instantiateItem returns the layout itself as the key
         * object.
         */
        override fun isViewFromObject(view: View, `object`: Any) = view === `object`
    }


    companion object {
        /**
         * The key shared by a() and b() for the pager's saved state.
         */
        private const val STATE_KEY_VIEW_PAGER = "state_key_view_pager"
    }
}

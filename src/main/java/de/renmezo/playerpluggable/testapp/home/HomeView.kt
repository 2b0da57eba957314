/*
 * A home screen layout that shows a vertical episode list, a loading indicator and a content area,
 * all driven by a reactive presenter. While the view is attached, retry events from the content
 * controller become HomeActions.Retry and pass through the presenter. They come back as view
 * states on the main thread. Each state either renders a content state, or clears it and updates
 * the list. The two overridden methods save and restore the list's scroll position and each bound
 * holder's view hierarchy. The restored scroll position waits in layoutManagerState until the
 * first list update applies it.
 */
package de.renmezo.playerpluggable.testapp.home

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.support.v7.widget.LinearLayoutManager
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import b.b.a.a.a_2
import b.b.a.g
import de.renmezo.playerpluggable.testapp.R
import de.renmezo.playerpluggable.testapp.widget.ContentController
import de.renmezo.playerpluggable.testapp.widget.EpisodeAdapter
import de.renmezo.playerpluggable.testapp.widget.ToolbarView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class HomeView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), com.g.a.c_2 {

    companion object {
        private const val STATE_LAYOUT_MANAGER = "state_layout_manager"
        private const val STATE_COMPONENT_ADAPTER = "state_component_adapter"
    }

    private val presenter: HomePresenter = a_2.a(this).b(g(HomePresenter::class.java, null)).a(Unit) as HomePresenter
    internal val content: ContentController = a_2.a(this).b(g(ContentController::class.java, null)).a(Unit) as ContentController
    internal val sushiBarAdapter = EpisodeAdapter()
    internal val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    private var subscription: Disposable? = null

    /**
     * Only holds a value between a restore and the next view state that has no content state, so
     * the scroll position is applied to a list that already has items.
     */
    internal var layoutManagerState: Parcelable? = null

    // Restores the adapter's view state and keeps the layout manager state until content is shown.
    override fun a(newState: com.g.b.a_2?) {
        newState?.e<Bundle>(STATE_COMPONENT_ADAPTER)?.let {
            // The restored Bundle wraps the per-position holder states under the same key a second
            // time, matching the two levels that b builds.
            sushiBarAdapter.adapterState = it.getParcelable(STATE_COMPONENT_ADAPTER)
        }
        layoutManagerState = newState?.e<Parcelable>(STATE_LAYOUT_MANAGER)
    }


    // Saves the layout manager state and the view hierarchy state of every bound holder.
    override fun b(): com.g.b.a_2 {

        val recyclerViewState = Bundle()
        for (componentHolder in sushiBarAdapter.holders) {
            val componentState = SparseArray<Parcelable>()
            componentHolder.itemView.saveHierarchyState(componentState)
            // Keys are the holder position as text, so position 3 becomes "3". If two holders
            // report the same position, only the later one's state is kept.
            recyclerViewState.putSparseParcelableArray(componentHolder.position.toString(), componentState)
        }

        val adapterState = Bundle()
        adapterState.putParcelable(STATE_COMPONENT_ADAPTER, recyclerViewState)

        return com.g.b.a_2().apply {
            a(STATE_LAYOUT_MANAGER, layoutManager.onSaveInstanceState())
            a(STATE_COMPONENT_ADAPTER, adapterState)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // compose hands the action stream to the presenter as an ObservableTransformer, so what
        // comes out is the stream of view states. The disposable is kept so that detaching can
        // stop it.
        subscription = content.retry
                .map { HomeActions.Retry }
                .compose(presenter)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { viewState ->
                    findViewById<ProgressBar>(R.id.home_view_loading_indicator).visibility = if (viewState.isLoading) View.VISIBLE else View.GONE

                    viewState.contentState?.let {
                        content.render(it, false)
                    } ?: let {
                        content.clear()
                        // The comparison uses equals, so a new list that is equal to the current
                        // one skips refresh and leaves the current rows in place.
                        if (sushiBarAdapter.items != viewState.items) {
                            sushiBarAdapter.items = viewState.items
                            sushiBarAdapter.refresh()
                        }

                        // This is applied after the items are set and then cleared, so later
                        // states do not jump back to the restored position.
                        layoutManagerState?.let {
                            layoutManager.onRestoreInstanceState(it)
                            layoutManagerState = null
                        }
                    }

                }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        subscription?.dispose()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Child views exist only after inflation, so the recycler view gets its layout manager and
        // adapter here.
        findViewById<NestedScrollAwareRecyclerView>(R.id.sushi_bar_recycler_view).layoutManager = layoutManager
        findViewById<NestedScrollAwareRecyclerView>(R.id.sushi_bar_recycler_view).adapter = sushiBarAdapter
        findViewById<ToolbarView>(R.id.toolbar).showSearch()
    }
}

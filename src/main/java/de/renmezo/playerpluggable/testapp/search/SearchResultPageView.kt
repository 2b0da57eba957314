package de.renmezo.playerpluggable.testapp.search

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import de.renmezo.playerpluggable.testapp.apollo.TrackableCover
import de.renmezo.playerpluggable.testapp.widget.ItemClickRelay
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class SearchResultPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /* invokes the scroll listener as soon as the user starts dragging the list */
    class ScrollStateListener(private val view: SearchResultPageView) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Only the change into dragging fires. Flings and programmatic scrolls move through
            // SCROLL_STATE_SETTLING, and an idle list does not trigger it.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                view.scrollListener?.invoke()
            }
        }
    }

    private var itemClickListener: ((TrackableCover, Int) -> Unit)? = null
    private var scrollListener: (() -> Unit)? = null
    private val clickSubject: PublishSubject<Pair<TrackableCover, Int>> = PublishSubject.create()
    /**
     * Debounce passes on only the last click of a burst, once 300 ms pass with no further click.
     * Without a scheduler argument RxJava emits on the computation scheduler, so the listener call
     * is posted to the main thread. itemClickListener is read when the click is delivered, so a
     * listener set later still gets clicks.
     */
    private var debounceDisposable = clickSubject.publish { it.debounce(300, TimeUnit.MILLISECONDS) }.subscribe {
        post { itemClickListener?.invoke(it.first, it.second) }
    }

    /**
     * Clicks only enter the subject here. The listener call happens after the debounce.
     */
    internal val clickRelay = ItemClickRelay { cover, position ->
        clickSubject.onNext(cover to position)
    }

    fun setOnListItemClickListener(onItemClickedListener: (TrackableCover, Int) -> Unit) {
        itemClickListener = onItemClickedListener
    }

    fun setOnScrollListener(onScrollListener: () -> Unit) {
        scrollListener = onScrollListener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (debounceDisposable.isDisposed) {
            debounceDisposable = clickSubject.publish { it.debounce(300, TimeUnit.MILLISECONDS) }.subscribe {
                post { itemClickListener?.invoke(it.first, it.second) }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Until the view is attached again, clicks pushed through clickRelay no longer reach itemClickListener.
        debounceDisposable?.dispose()
    }
}

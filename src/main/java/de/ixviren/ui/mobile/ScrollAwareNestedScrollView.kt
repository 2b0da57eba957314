/*
 * Extends NestedScrollView to report each time scrolling comes to rest, and whether the non-idle
 * stretch before it was long. Touch handling sets a dragged flag. Each scroll change sets a
 * scrolling flag, which a 500 ms debounce clears. Every flag change emits the derived state. That
 * state stream is deduplicated, folded by ScrollStateReducer into timestamped snapshots, filtered
 * to idle ones by IdleFilter and mapped to a Boolean by IdleTimeoutCheck.
 */
package de.ixviren.ui.mobile

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import disposal.addDisposable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import reactive.EventSubject
import util.DateUtils2
import java.util.concurrent.TimeUnit

class ScrollAwareNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    private val scrollStateChangedSubject = EventSubject.create<Any>()

    private val scrollStateSubject = EventSubject.create<ScrollState>()

    /**
     * The seed is emitted first and gives false, because its lastIdleEndTime of Long.MAX_VALUE
     * makes the elapsed time negative. After that, each return to idle emits whether the non-idle
     * stretch went past 2500 ms. Leaving idle at 10000 and returning at 13000 gives true;
     * returning at 11000 gives false.
     */
    val scrollIdledObservable: Observable<Boolean> = scrollStateSubject
        .hide().distinctUntilChanged()
        .scan(ScrollStateTimes(ScrollState.SCROLL_STATE_IDLE, Long.MAX_VALUE), ScrollStateReducer)
        .filter(IdleFilter)
        .map(IdleTimeoutCheck)

    private val disposables = CompositeDisposable()

    /**
     * The setters notify only on an actual change, so repeated touch events do not emit duplicate
     * states.
     */
    private var dragged = false
        set(value) {
            if (field == value) return
            field = value
            notifyScrollState()
        }

    private var scrolling = false
        set(value) {
            if (field == value) return
            field = value
            notifyScrollState()
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Scrolling is reset after 500 ms without a scroll change. The debounce runs on the main
        // thread's executor, so this reset is delivered on the main thread.
        disposables.addDisposable(
            scrollStateChangedSubject.debounce(
                SCROLL_IDLE_TIMEOUT_MILLIS,
                TimeUnit.MILLISECONDS,
                Schedulers.from(ContextCompat.getMainExecutor(context))
            )
                .subscribe {
                    scrolling = false
                }
        )
        // Every scroll change marks scrolling at once; the debounced subscription above clears it
        // after 500 ms without changes.
        disposables.addDisposable(
            scrollStateChangedSubject.subscribe {
                scrolling = true
            }
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.clear()
    }

    /**
     * A gesture that this view intercepts from its children counts as a drag; the return value is
     * passed through unchanged.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean =
        super.onInterceptTouchEvent(event).also { if (it) dragged = true }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)

        scrollStateChangedSubject.onNext(Any())
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> dragged = true
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE -> dragged = false
        }

        return super.onTouchEvent(event)
    }

    private fun notifyScrollState() {
        scrollStateSubject.onNext(
            when {
                dragged -> ScrollState.SCROLL_STATE_DRAGGING
                scrolling -> ScrollState.SCROLL_STATE_SETTLING
                else -> ScrollState.SCROLL_STATE_IDLE
            }
        )
    }

    internal enum class ScrollState {
        SCROLL_STATE_IDLE,
        SCROLL_STATE_DRAGGING,
        SCROLL_STATE_SETTLING
    }

    internal data class ScrollStateTimes(
        val scrollState: ScrollState,
        val lastIdleEndTime: Long,
        val current: Long = DateUtils2.now().time
    ) {

        val isIdle get() = scrollState == ScrollState.SCROLL_STATE_IDLE
    }

    companion object {
        private const val SCROLL_IDLE_TIMEOUT_MILLIS = 500L
    }
}

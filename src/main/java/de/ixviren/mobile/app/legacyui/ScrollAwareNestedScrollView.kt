/*
 * Turns touch and scroll callbacks into a dragging, settling or idle state, and on each return to
 * idle reports whether the motion that just ended lasted long. Touch events set isDragged, and
 * scroll changes set isScrolling until 500 ms pass without another. Any change to either flag
 * pushes the derived state into scrollStateSubject, from which scrollIdled measures the duration.
 * The scroll subscriptions live only while the view is attached.
 */
package de.ixviren.mobile.app.legacyui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import app.core2.DateUtils2
import app.rx.util.plusAssign
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.seconds

class ScrollAwareNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : NestedScrollView(context, attrs, defStyleAttr) {

    enum class ScrollState {
        SCROLL_STATE_IDLE,
        SCROLL_STATE_DRAGGING,
        SCROLL_STATE_SETTLING
    }

    data class ScrollStateTimes(
        val scrollState: ScrollState,
        val lastIdleEndTime: Long,
        val current: Long = DateUtils2.now().time,
    ) {
        val isIdle: Boolean = scrollState == ScrollState.SCROLL_STATE_IDLE
    }

    private val scrollEvents: BehaviorSubject<Any> = BehaviorSubject.create()
    private val scrollStateSubject: BehaviorSubject<ScrollState> = BehaviorSubject.create()
    private val disposables = CompositeDisposable()

    // Emits on every return to idle whether the preceding non-idle phase lasted longer than 2.5 seconds
    private val scrollIdled: Observable<Boolean> =
        scrollStateSubject.hide()
            .distinctUntilChanged()
            .scan(ScrollStateTimes(ScrollState.SCROLL_STATE_IDLE, Long.MAX_VALUE)
            ) { previous, state ->
                ScrollStateTimes(
                    scrollState = state,
                    lastIdleEndTime = if (previous.isIdle) {
                        // Leaving idle stamps the start of the motion, and later non-idle states
                        // keep that time. Example: a drag at t=1000 and idle at t=4000 give 3000 >
                        // 2500, so true. scan emits its seed first, so subscribers begin with
                        // false, because now minus Long.MAX_VALUE is negative.
                        DateUtils2.now().time
                    } else {
                        previous.lastIdleEndTime
                    },
                )
            }
            .filter { it.isIdle }
            .map { it.current - it.lastIdleEndTime > 500 + 2.seconds.inWholeMilliseconds }

    private var isScrolling = false
    private var isDragged = false

    private fun setScrolling(value: Boolean) {
        if (isScrolling == value) return
        isScrolling = value
        emitScrollState()
    }

    private fun setDragged(value: Boolean) {
        if (isDragged == value) return
        isDragged = value
        emitScrollState()
    }

    private fun emitScrollState() {
        scrollStateSubject.onNext(
            when {
                // Dragging takes precedence over settling, so a finger held on moving content
                // reads as dragging.
                isDragged -> ScrollState.SCROLL_STATE_DRAGGING
                isScrolling -> ScrollState.SCROLL_STATE_SETTLING
                else -> ScrollState.SCROLL_STATE_IDLE
            }
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Every scroll event marks scrolling, and 500 ms of silence clears it; debounce emits on
        // RxJava's computation scheduler, so the reset is posted back to the main thread.
        disposables += scrollEvents
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribe { post { setScrolling(false) } }
        disposables += scrollEvents
            .subscribe { setScrolling(true) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear rather than dispose keeps the container usable for the next attach.
        disposables.clear()
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (super.onInterceptTouchEvent(event)) {
            // Once this view takes the gesture from a child, later events, including the final UP,
            // reach onTouchEvent, which clears the flag.
            setDragged(true)
            true
        } else {
            false
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollEvents.onNext(Any())
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> setDragged(true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE -> setDragged(false)
        }
        return super.onTouchEvent(event)
    }

    fun getScrollIdledObservable(): Observable<Boolean> = scrollIdled
}

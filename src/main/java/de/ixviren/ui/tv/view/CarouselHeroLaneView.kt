/*
 * Builds a hero carousel lane that inflates its layout, binds the gradient, grid, spacer and
 * page-dot views, and keeps the dots in step with the grid selection. Left and right D-pad
 * key-downs are caught in dispatchKeyEvent and pushed into keySubject. The subscription made on
 * attach throttles them and moves the grid selection by one item on the main thread. That
 * subscription is disposed on detach. updateDotsAndLayout needs the item count so the dots show
 * the right number and the selection listener can map grid positions onto them.
 */
package de.ixviren.ui.tv.view

import adapters.DotsAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import de.ixviren.ui.R
import de.ixviren.ui.tv.GradientImageView
import io.reactivex.disposables.Disposable
import keyinput.KeyEventUtils
import mainthread.MainThreadScheduler
import schedulers.WorkerSchedulers
import subjects.EventSubject
import timber.log.Timber
import views.ViewUtils
import java.util.concurrent.TimeUnit

class CarouselHeroLaneView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : BaseLaneView(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * All four views are set by the ButterKnife.bind call in init, so as lateinit properties they
     * must not be read before it.
     */
    @BindView
    @SuppressLint("NonConstantResourceId")
    lateinit var gradient: GradientImageView
    @BindView
    @SuppressLint("NonConstantResourceId")
    lateinit var laneGridView: LaneGridView
    @BindView
    @SuppressLint("NonConstantResourceId")
    lateinit var bottomSpaceHolder: View
    @BindView
    @SuppressLint("NonConstantResourceId")
    lateinit var dotsRecycler: RecyclerView

    /**
     * Carries left and right key-downs from dispatchKeyEvent to the subscription made in
     * subscribeKeyEvents.
     */
    private var keySubject: EventSubject<KeyEvent> = EventSubject.create()
    /**
     * Kept so the next rebindDotsListener call can hand the old listener to b2 before it builds a
     * new one.
     */
    private var childSelectedListener: OnChildViewHolderSelectedListener? = null
    /**
     * Set on attach and disposed on detach.
     */
    private var keyDisposable: Disposable? = null

    init {
        // Inflated with attachToRoot true. setupDotsRecycler runs after binding because it reads
        // dotsRecycler.
        ButterKnife.bind(LayoutInflater.from(context).inflate(R.layout.carousel_hero_lane_layout, this, true))
        setupDotsRecycler()
    }

    private fun setupDotsRecycler() {
        // The dots only display state, so they are kept unfocusable and D-pad focus never lands on
        // them.
        dotsRecycler.isFocusable = false
        dotsRecycler.isFocusableInTouchMode = false
        dotsRecycler.layoutManager = LinearLayoutManager(dotsRecycler.context, LinearLayoutManager.HORIZONTAL, false)
        dotsRecycler.adapter = DotsAdapter()
    }

    override fun getItemSpacing() = resources.getDimensionPixelOffset(R.dimen.carousel_item_spacing_with_shadow)

    override fun getGrid() = laneGridView

    override fun getTitleView(): TextView? = null

    override fun getBackgroundGradient(): GradientImageView = gradient

    override fun configureLayout() {
        laneGridView.setHasFixedSize(true)

        applyGradient()
    }

    // Left/right presses are routed through the subject so they can be throttled.
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // Only key-downs of left and right are consumed by returning true. Their key-ups and every
        // other key go to the base dispatch.
        if (event != null && KeyEventUtils.isDown(event)) {
            if (event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT || event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                keySubject.onNext(event)
                return true
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun activate() {
        super.activate()
        // The spacer below the lane is hidden while the lane is active, and deactivate makes it
        // visible again.
        bottomSpaceHolder.visibility = GONE
    }

    override fun reset() {
        gradient.updateGradient()
    }

    override fun deactivate(unfocusedAlpha: Float) {
        // Clears activation directly rather than through the base deactivate. Alpha is left
        // unchanged, and unfocusedAlpha is not applied here.
        dispatchSetActivated(false)
        isActivated = false
        ViewUtils.resetState(getBackgroundGradient())
        getGrid().deactivate()
        bottomSpaceHolder.visibility = VISIBLE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each attach creates a fresh subscription, paired with the dispose in
        // onDetachedFromWindow.
        subscribeKeyEvents()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        keyDisposable?.dispose()
    }

    private fun subscribeKeyEvents() {
        val onKey: (KeyEvent) -> Unit = { keyEvent: KeyEvent ->
            post { moveSelection(keyEvent) }
        }

        // throttleFirst passes the first key and drops the rest for 450 ms, so holding right moves
        // the selection at most once per 450 ms.
        keyDisposable = keySubject
            .subscribeOn(WorkerSchedulers.background())
            .observeOn(MainThreadScheduler.mainThread())
            .throttleFirst(450, TimeUnit.MILLISECONDS)
            .subscribe(onKey, { Timber.d(it) })
    }

    fun updateDotsAndLayout(size: Int, selectedPosition: Int) {
        // The flag passed to L1 is true only when the lane has exactly one item.
        laneGridView.layoutManager?.L1(size == 1)
        with(dotsRecycler.adapter as? DotsAdapter) {
            this?.setDotCount(size)
            // A negative selection, such as -1 when nothing is selected, highlights dot 0.
            this?.selectDot(if (selectedPosition < 0) 0 else selectedPosition)
        }
        dotsRecycler.setHasFixedSize(true)

        rebindDotsListener(size)
    }

    private fun rebindDotsListener(itemCount: Int) {
        // Each call removes the previous listener through b2 and replaces it with a new one, so
        // only one is registered at a time.
        childSelectedListener?.let { laneGridView.b2(it) }

        childSelectedListener = object : OnChildViewHolderSelectedListener() {
            override fun a(parent: RecyclerView, child: RecyclerView.ViewHolder?, position: Int, subposition: Int) {
                super.a(parent, child, position, subposition)
                (dotsRecycler.adapter as? DotsAdapter)?.selectDot(position % itemCount)
            }
        }.also { laneGridView.Y1(it) }
    }

    private fun moveSelection(keyEvent: KeyEvent) {
        val nextItem =
            if (keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                laneGridView.selectedPosition - 1
            } else {
                laneGridView.selectedPosition + 1
            }
        // Pressing left at position 0 gives -1, which is ignored, so the selection stays at the
        // first item.
        if (nextItem >= 0) {
            laneGridView.P1(nextItem)
        }
    }
}

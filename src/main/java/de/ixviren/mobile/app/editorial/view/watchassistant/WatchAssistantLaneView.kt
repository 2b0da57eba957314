/*
 * A single-item editorial lane view. reportVisible fills its text, its rounded horizontal gradient
 * background and its animated icon, and installs a click action that tracks, dismisses the tooltip
 * and opens the item's target link. onAttachedToWindow and onDetachedFromWindow start and stop
 * that animation, toggle the tooltip and unpause or pause WatchAssistantLogger. reportVisible must
 * run before the view is attached, because onAttachedToWindow reads iconAnimator, which only
 * reportVisible assigns.
 */
package de.ixviren.mobile.app.editorial.view.watchassistant

import uihelpers.GradientFactory as GradientProvider
import databinding.WatchAssistantLaneBinding
import navigation.findNavController
import app.tracking10.LegacyTracker as Tracker
import toggles.FeatureToggles
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.PaintDrawable
import android.util.AttributeSet
import de.renmezo.prirodor.R
import de.ixviren.mobile.app.navigation.Directions
import de.renmezo.pluggable.core.cover.Cover
import app.legacy.navigation.NavigationController as Navigator
import lanedata.WatchAssistantState
import androidx.core.content.ContextCompat
import view.delegate.VisibleItemsProvider as LaneBinder
import viewbinding.ViewBindingDelegate
import viewbinding.ViewBindingHolder
import trackingevents.TrackingEvent
import assistant.WatchAssistantLogger
import assistant.WatchAssistantTooltipVisibilityStore
import logging.Logger as Logging
import app.ui.util.getStringResource as resolveString
import kotlin.jvm.JvmOverloads

class WatchAssistantLaneView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WatchAssistantLaneBase(context, attrs, defStyleAttr), LaneBinder<WatchAssistantState, Cover>,
    ViewBindingHolder<WatchAssistantLaneBinding> {

    /**
     * Receives the binding in onFinishInflate, and the binding getter reads from it, so binding is
     * usable only after inflation.
     */
    private val bindingDelegate = ViewBindingDelegate<WatchAssistantLaneBinding>()

    /**
     * These lateinit dependencies must be assigned from outside before reportVisible or a click
     * uses them; otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var navigator: Navigator

    lateinit var tracker: Tracker

    internal lateinit var gradientProvider: GradientProvider

    lateinit var directions: Directions

    lateinit var watchAssistantTooltipVisibilityStore: WatchAssistantTooltipVisibilityStore

    /**
     * Set in reportVisible before setOnClickListener builds its TrackingEvent, so the event
     * carries the screen name of the latest bind.
     */
    private var screenName: String? = null

    private lateinit var iconAnimator: AnimationDrawable

    /**
     * Four colour stops at fractions 0, 0.32, 0.67 and 1.0 split the horizontal gradient into
     * roughly equal thirds.
     */
    private val gradientStops = mapOf(
        0.0f to ContextCompat.getColor(context, R.color.faqFragmentBgGradient1),
        0.32f to ContextCompat.getColor(context, R.color.faqFragmentBgGradient2),
        0.67f to ContextCompat.getColor(context, R.color.faqFragmentBgGradient3),
        1.0f to ContextCompat.getColor(context, R.color.faqFragmentBgGradient4),
    )

    override fun ViewBindingHolder<WatchAssistantLaneBinding>.bindViewBinding(
        viewBinding: WatchAssistantLaneBinding
    ): WatchAssistantLaneBinding = bindingDelegate.attach(this, viewBinding)

    override val ViewBindingHolder<WatchAssistantLaneBinding>.binding: WatchAssistantLaneBinding
        get() = bindingDelegate.getBinding(this)

    private fun createBackgroundDrawable(): Drawable =
        gradientProvider.createDrawable(gradientStops, GradientProvider.Orientation.HORIZONTAL).apply {
            // The cast requires gradientProvider to return a PaintDrawable, because
            // setCornerRadius is only available on that type.
            this as PaintDrawable
            setCornerRadius(resources.getDimension(R.dimen.faq_fragment_bg_radius))
        }

    private fun canShowTooltip(): Boolean = watchAssistantTooltipVisibilityStore.shouldShow()

    private fun setTooltipVisible(shouldBeVisible: Boolean) {
        // Showing requires both the request and the store's shouldShow(). Hiding ignores the
        // store, since false && anything is false.
        binding.g.setTooltipVisible(shouldBeVisible && canShowTooltip())
    }

    private fun setOnClickListener(watchAssistantState: WatchAssistantState) {
        val trackingEvent = TrackingEvent(
            category = "watch assistant", action = "lane", screenName = screenName
        )

        // Any earlier click listener is replaced, so only the latest bound state is navigated to.
        this.setOnClickListener {
            tracker.track(trackingEvent)
            watchAssistantTooltipVisibilityStore.dismiss()
            setTooltipVisible(false)

            // With no target link or URL, a click still tracks, dismisses and hides the tooltip,
            // but navigates nowhere.
            val deeplink = watchAssistantState.item.targetLink?.url

            deeplink?.let { link ->
                navigator.navigate(findNavController(), directions.forUrl(link))
            }
        }
    }

    override fun reportVisible(state: WatchAssistantState, position: Int, screenName: String?) {
        this.screenName = screenName

        WatchAssistantLogger.logLink(state.item.targetLink?.url)

        // The resource string and the subtitle are joined with no separator, so "A" and "B" give
        // "AB". The safe call skips this when e is null.
        if (FeatureToggles.forView(this).watchAssistantPlayerSubtitleEnabled) {
            binding.e?.text = "${resolveString(R.string.watch_assistant_episode_text)}${state.item.subtitle}"
        }
        binding.f.text = state.item.title
        binding.d.background = createBackgroundDrawable()
        binding.c.setBackgroundResource(R.drawable.ic_magic_light)
        // The cast requires ic_magic_light to be an AnimationDrawable. onAttachedToWindow and
        // onDetachedFromWindow start and stop this instance.
        iconAnimator = binding.c.background as AnimationDrawable
        binding.g.setTooltipText(
            R.string.watch_assistant_tooltip_short,
            R.string.watch_assistant_tooltip_long,
        )

        // A tooltip click only dismisses the tooltip. It neither tracks nor navigates.
        binding.g.setOnTooltipClickListener {
            watchAssistantTooltipVisibilityStore.dismiss()
            setTooltipVisible(false)
        }

        setOnClickListener(state)
    }

    /**
     * The lane always counts as one item and reports no visible covers.
     */
    override fun getItemCount(): Int = 1
    override fun getVisibleItems(): List<Pair<Cover, Int>> = emptyList()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        iconAnimator.apply {
            start()
            Logging.tag("WA_ANIMATION").info("animation started")
        }
        // The tooltip is asked to show on every attach, but the store still decides whether it
        // actually does.
        setTooltipVisible(true)
        WatchAssistantLogger.setPaused(false)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        iconAnimator.apply {
            stop()
            Logging.tag("WA_ANIMATION").info("animation stopped")
        }
        setTooltipVisible(false)
        WatchAssistantLogger.setPaused(true)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        bindViewBinding(WatchAssistantLaneBinding.bind(this))
    }

    companion object {
        const val MAX_COUNT = 8
    }
}

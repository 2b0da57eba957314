/*
 * Renders a single-item promotional lane with a title, an optional description, a rounded
 * horizontal gradient, an animated icon and a tooltip. `bind` builds the visuals, assigns
 * `iconAnimator` and installs the click handler. Attaching and detaching then start and stop the
 * animation, show or hide the tooltip and report the state to `WatchAssistantTracker`. The calls
 * must come in the order `onFinishInflate`, then `bind`, then attach; otherwise the `lateinit`
 * animator is read before it is set. A click dismisses the tooltip and navigates to the lane's
 * target when it has an id.
 */
package de.renmezo.playerpluggable.testapp.editorial.view.watchassistant

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.PaintDrawable
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import assistant.WatchAssistantTracker

import binding.BindingHolder
import binding.BindingOwner

import colors.ViewColors

import databinding.WatchAssistantLaneBinding

import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.prirodor.R
import de.renmezo.tracking.segment.event.TrackingEvent

import di.ClassQualifier
import di.DependencyInjection

import features.FeatureFlags

import gradient.GradientProvider

import lane.HeroLaneContract

import navhost.ViewFinder

import navigation.DirectionsProvider
import navigation.Navigator

import timber.log.Timber

import tooltip.TooltipManager

import ui.ViewUtils

import watchassistant.LaneState

class WatchAssistantLaneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), HeroLaneContract<LaneState, Cover>, BindingOwner<WatchAssistantLaneBinding> {

    private val viewBindingHolder = BindingHolder<WatchAssistantLaneBinding>()
    private val navigator: Navigator = DependencyInjection.injector.from(this)
        .provider(ClassQualifier(Navigator::class.java, null))
        .get(Unit) as Navigator
    /**
     * Lazy, so the view lookup waits until the first navigation instead of running at
     * construction.
     */
    private val directions: DirectionsProvider by lazy { DirectionsProvider(ViewFinder.find(this)) }
    private val gradientFactory: GradientProvider = DependencyInjection.injector.from(this)
        .provider(ClassQualifier(GradientProvider::class.java, null))
        .get(Unit) as GradientProvider
    private val visibilityManager: TooltipManager = DependencyInjection.injector.from(this)
        .provider(ClassQualifier(TooltipManager::class.java, null))
        .get(Unit) as TooltipManager
    /**
     * Gradient stops at positions 0, 0.32, 0.67 and 1. Their colors are resolved once, when the
     * view is constructed.
     */
    private val gradientColors = mapOf(
        0f to ViewColors.getColor(this, R.color.watch_assistant_start_color),
        0.32f to ViewColors.getColor(this, R.color.watch_assistant_second_color),
        0.67f to ViewColors.getColor(this, R.color.watch_assistant_third_color),
        1f to ViewColors.getColor(this, R.color.watch_assistant_end_color)
    )

    /**
     * Assigned only in `bind`; an attach before any bind throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var iconAnimator: AnimationDrawable
    private var screenName: String? = null

    /**
     * The lane always reports exactly one item.
     */
    override fun getItemCount(): Int = 1

    override fun getVisibleItems(): List<Pair<Cover, Int>> = emptyList()

    override fun getBinding(owner: BindingOwner<WatchAssistantLaneBinding>): WatchAssistantLaneBinding =
        viewBindingHolder.getBinding(owner)

    fun setBinding(owner: BindingOwner<WatchAssistantLaneBinding>, viewBinding: WatchAssistantLaneBinding): WatchAssistantLaneBinding =
        viewBindingHolder.setBinding(owner, viewBinding)

    override fun bind(data: LaneState, index: Int, screenName: String?) {
        this.screenName = screenName
        // Passes a null id through when the lane has no target.
        WatchAssistantTracker.setContentId(data.lane().target()?.id())
        if (FeatureFlags.isDescriptionEnabled()) {
            // The description is prefixed with the divider string and set only while the flag is
            // on. The safe call skips layouts without a description view.
            getBinding(this).description?.text = ViewUtils.getString(this, R.string.dot_divider_no_space) + data.lane().description
        }
        getBinding(this).title.text = data.lane().title()
        // Builds a new background drawable on every bind.
        getBinding(this).gradientBackground.background = createBackground()
        getBinding(this).icon.setBackgroundResource(R.drawable.watch_assistant_animation_list)
        // The cast assumes the resource set just above inflates to an `AnimationDrawable`; any
        // other drawable type throws `ClassCastException`.
        iconAnimator = getBinding(this).icon.background as AnimationDrawable
        getBinding(this).tooltip.setTexts(
            R.string.watch_assistant_tooltip_bold_text,
            R.string.watch_assistant_tooltip_text
        )
        // Tapping the tooltip dismisses it in the shared manager and hides it locally.
        getBinding(this).tooltip.setOnTooltipClickListener {
            visibilityManager.dismiss()
            applyTooltipVisibility(false)
        }

        setOnClickListener(data)
    }

    private fun createBackground(): Drawable {
        val boxShapeDrawable = gradientFactory.create(gradientColors, GradientProvider.Orientation.HORIZONTAL)

        // The cast assumes the factory returns a `PaintDrawable`, so that the corner radius can be
        // applied.
        return ((boxShapeDrawable as PaintDrawable).apply {
            setCornerRadius(resources.getDimension(R.dimen.corner_radius))
        })
    }

    private fun canShowTooltip(): Boolean = visibilityManager.canShow()

    private fun applyTooltipVisibility(shouldBeVisible: Boolean) {
        // Shows the tooltip only when both the request and the manager agree; passing false always
        // hides it.
        getBinding(this).tooltip.setTooltipVisible(shouldBeVisible && canShowTooltip())
    }

    private fun setOnClickListener(data: LaneState) {
        val trackingEvent = TrackingEvent("watch assistant", "lane", screenName = screenName)
        // The listener goes on `rootView` rather than on this view, and each bind replaces the
        // previous one.
        rootView.setOnClickListener {
            visibilityManager.dismiss()
            applyTooltipVisibility(false)
            // Without a target id the click still dismisses the tooltip but does not navigate.
            data.lane().target()?.id()?.let {
                navigator.navigate(
                    ViewFinder.find(this),
                    directions.toContent(it),
                    trackingEvent = trackingEvent
                )
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        iconAnimator.start()
        Timber.tag("WA_ANIMATION").a("animation started")
        // Requests visibility, but `canShowTooltip` may still keep the tooltip hidden.
        applyTooltipVisibility(true)
        WatchAssistantTracker.setDetached(false)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        iconAnimator.stop()
        Timber.tag("WA_ANIMATION").a("animation stopped")
        applyTooltipVisibility(false)
        WatchAssistantTracker.setDetached(true)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setBinding(this, WatchAssistantLaneBinding.bind(this))
    }

    companion object {
        const val ICON_COUNT = 8
    }
}

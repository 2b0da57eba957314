/*
 * Shows one personalisation lane in one of two layouts and routes taps to personalisation or to
 * login. reportVisible drives everything: it stores the screen name, replaces the click listener,
 * widens the background on tablets and picks a variant from the lane content. Every binding access
 * goes through bindingDelegate, which is only filled in onFinishInflate. From attach to detach,
 * the gradient mask is tinted with each colour from the injected integer stream.
 */
package de.ixviren.mobile.app.sport.personalisation

import app.analytics.events2.CTAButtonClickEvent as CtaClickEvent
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.core.view.isVisible
import bindings.BindingHolder
import bindings.ViewBindingOwner
import uihelpers.IntegerEventSource
import app.ui.binding.StartPersonalisationLaneBinding
import de.ixviren.mobile.app.navigation.DirectionsBuilder
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.navigation.mobile.model.NavigationFlow
import de.renmezo.prirodor.R
import device2.DevicePlatform
import common.tintDrawable
import j7.n0_2
import javax.inject.Inject
import lane.LaneViewState
import epg.model.PersonalisationLaneInfo
import app.legacy.navigation.NavigationController
import io.reactivex.disposables.Disposable
import pp0.c_2
import app.session2.UserManager
import app.tracking10.LegacyTracker
import view.delegate.VisibleItemsProvider

public class StartPersonalisationLaneView @JvmOverloads public constructor(
    context: Context,
    attrSet: AttributeSet? = null,
    defStyle: Int = 0,
) : BaseStartPersonalisationLaneView(context, attrSet, defStyle),
    VisibleItemsProvider<LaneViewState, Cover>, ViewBindingOwner<StartPersonalisationLaneBinding> {
    /**
     * Filled once by bindView in onFinishInflate; the binding property reads back through it.
     */
    private val bindingDelegate = BindingHolder<StartPersonalisationLaneBinding>()

    @Inject
    public lateinit var navigator: NavigationController

    @Inject
    public lateinit var userSessionManager: UserManager

    @Inject
    public lateinit var heroLaneVibrantColorHolder: IntegerEventSource

    @Inject
    public lateinit var directions: DirectionsBuilder

    @Inject
    public lateinit var tracker: LegacyTracker

    private var screenName: String? = null

    /**
     * Replaced by a new colour subscription on every attach and disposed on detach, so each
     * attach/detach pair owns its own subscription.
     */
    private var vibrantColorSubscription: Disposable = c_2.a()

    /**
     * Tints the background of the gradient mask, if it has one.
     * @param color the color
     */
    private fun tintBackground(@ColorInt color: Int) =
        binding.gradientMask.background?.run {
            // Runs only when the mask has a background; a mask without one is left untouched and
            // the call returns null.
            tintDrawable(color)
        }

    private fun showFirstVariant(personalisationInfo: PersonalisationLaneInfo, headline: String) {
        // Only tablets change the button margins; on phones the layout's own margins stay.
        if (DevicePlatform.fromView(rootView).isTablet) {

            (binding.personalisationButton.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                setMargins(
                    0,
                    rootView.context.resources.getDimensionPixelOffset(
                        R.dimen.personalisation_lane_button_margin_tablet
                    ),
                    rootView.context.resources.getDimensionPixelOffset(
                        R.dimen.personalisation_lane_button_margin_tablet
                    ),
                    rootView.context.resources.getDimensionPixelOffset(
                        R.dimen.personalisation_lane_button_margin_tablet
                    )
                )
                // Needed so the changed margins are measured and laid out again.
                rootView.requestLayout()
            }
        }

        binding.apply {
            // Exactly one group is shown, so rebinding from the other variant never leaves both
            // visible.
            firstVariantGroup.isVisible = true
            secondVariantGroup.isVisible = false

            personalisationTitleFirst.text = headline
            personalisationSubtitle.text = personalisationInfo.description
            personalisationButton.text = personalisationInfo.buttonLabel
        }
    }

    /**
     * Unlike the first variant, this one sets no button label and no tablet margins.
     */
    private fun showSecondVariant(personalisationInfo: PersonalisationLaneInfo, headline: String) {
        binding.apply {
            firstVariantGroup.isVisible = false
            secondVariantGroup.isVisible = true

            personalisationTitleSecond.text = headline
            personalisationSelection.text = personalisationInfo.description
        }
    }

    private fun bindClickListener(laneViewState: LaneViewState, screenName: String?) {
        // Built once per binding, with the screen name at that moment; the same event is tracked
        // on every tap.
        val event = CtaClickEvent(
            CTA_NAME,
            "hero",
            screenName = screenName,
        )

        setOnClickListener {
            // A logged-in session goes straight to personalisation; otherwise login opens with the
            // PERSONALISATION flow. Both get the target URL, which is null when the content has no
            // target link.
            if (userSessionManager.isInitialized()) {
                this.navigator.navigate(
                    n0_2.a(this),
                    this.directions.buildStartPersonalisationFragmentDirections(
                        laneViewState.content.targetLink?.url
                    )
                )
            } else {
                this.navigator.navigate(
                    n0_2.a(this),
                    this.directions.buildLoginFragmentDirections(
                        laneViewState.content.targetLink?.url,
                        NavigationFlow.PERSONALISATION
                    )
                )
            }
            // Tracked after navigating, on both branches.
            tracker.track(event)
        }
    }

    /**
     * Initializes the UI-bindings to makes views access easier
     * @receiver the owner of the view
     * @param viewBinding the binding for the attached view
     */
    public override fun ViewBindingOwner<StartPersonalisationLaneBinding>.bindView(
        viewBinding: StartPersonalisationLaneBinding,
    ): StartPersonalisationLaneBinding = bindingDelegate.bind(this, viewBinding)

    /**
     * The bound view binding of the receiving ViewBindingOwner.
     */
    public override val ViewBindingOwner<StartPersonalisationLaneBinding>.binding: StartPersonalisationLaneBinding
        get() = with(bindingDelegate) { this@binding.binding }

    /**
     * Binds the lane to the given [state] and sets up its click handling.
     *
     * @param state the state of the lane
     * @param position the position of the lane on the screen
     * @param screenName the name of the screen showing the lane
     */
    public override fun reportVisible(state: LaneViewState, position: Int, screenName: String?) {
        this.screenName = screenName
        // Called on every report, so the previous click listener is replaced.
        bindClickListener(state, screenName)

        if (DevicePlatform.fromView(this).isTablet) {
            // Skipped if the background view has no layout params yet.
            binding.backgroundView.layoutParams?.apply {
                width = context.resources.getDimensionPixelOffset(R.dimen.personalisation_lane_tablet_width)
                requestLayout()
            }
        }
        val personalisationInfo = state.content.personalisationInfo
        // With no personalisation info, neither variant runs and both groups keep their previous
        // visibility and text.
        if (personalisationInfo != null) {
            // The explicit == true sends null to the first variant; for example,
            // userHasSelectedItems = null shows the first variant.
            if (personalisationInfo.userHasSelectedItems == true) {
                // A null headline is shown as empty text.
                showSecondVariant(personalisationInfo, state.content.headline.orEmpty())
            } else {
                showFirstVariant(personalisationInfo, state.content.headline.orEmpty())
            }
        }
    }

    /**
     * The lane counts as a single item.
     */
    public override fun getItemCount(): Int = 1

    override fun getVisibleItems(): List<Pair<Cover, Int>> {
        // Contributes no covers to visible-item reporting.
        return emptyList()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each colour emitted on the main thread re-tints the mask; a null emission throws at the
        // !! before tinting.
        vibrantColorSubscription = heroLaneVibrantColorHolder.observeOnMain { vibrantColor ->
            tintBackground(vibrantColor!!)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops tinting while the view is off the window.
        vibrantColorSubscription.dispose()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Must happen before any member reads binding, since the getter resolves through
        // bindingDelegate.
        bindView(StartPersonalisationLaneBinding.bind(this))
    }

    private companion object {
        /**
         * Sent with the "hero" label in the click event.
         */
        private const val CTA_NAME = "personalization - starten"
    }
}

/*
 * Shows a one-item hero lane that prompts the user to start personalisation, in one of two
 * layouts, and sends clicks to the personalisation screen or to login. The view binding is stored
 * in onFinishInflate, and every later getBinding(this) call reads it, so inflation must come
 * before bindState. bindState installs the click handler, applies the tablet width and picks a
 * variant from the lane content. Between window attach and detach, the view follows vibrant colour
 * updates and tints its background with them.
 */
package de.renmezo.playerpluggable.testapp.sport.personalisation

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import binding.BindingHolder
import binding.BindingOwner
import color.VibrantColorListener
import common.FeatureFlags
import common.TextDefaults
import common.setTintColor
import content.LaneState
import databinding.StartPersonalisationLaneBinding
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.navigation.model.NavigationFlow
import de.renmezo.prirodor.R
import de.renmezo.tracking.segment.event.ClickEvent
import inject.ClassQualifier
import inject.DependencyInjection
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import lanes.HeroLaneContract
import model.PersonalisationInfo
import navigation.findNavController
import routing.DirectionsProvider
import routing.Navigator
import tracking.AnalyticsTracker
import ui.hide
import ui.show

class StartPersonalisationLaneView @JvmOverloads constructor(
    context: Context,
    attrSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrSet, defStyle), HeroLaneContract<LaneState, Cover>,
    BindingOwner<StartPersonalisationLaneBinding> {

    /**
     * Filled once in onFinishInflate; each getBinding(this) call reads the binding stored here.
     */
    private val bindingDelegate = BindingHolder<StartPersonalisationLaneBinding>()

    /**
     * Resolved while the view is being constructed, from an injector scope tied to this view; the
     * two fields below are resolved the same way.
     */
    private val router: Navigator = DependencyInjection.injector.scope(this)
        .resolve(ClassQualifier(Navigator::class.java, null)).get(Unit) as Navigator

    private val sessionRepository: AnalyticsTracker = DependencyInjection.injector.scope(this)
        .resolve(ClassQualifier(AnalyticsTracker::class.java, null)).get(Unit) as AnalyticsTracker

    private val colorProvider: VibrantColorListener = DependencyInjection.injector.scope(this)
        .resolve(ClassQualifier(VibrantColorListener::class.java, null)).get(Unit) as VibrantColorListener

    /**
     * Lazy, so the nav controller is first looked up on the first click, not during construction.
     */
    private val directions: DirectionsProvider by lazy { DirectionsProvider(findNavController()) }

    private var currentScreenName: String? = null

    /**
     * Starts out already disposed, so disposing it on detach has no effect if no subscription was
     * ever made.
     */
    private var disposable: Disposable = Disposables.disposed()

    override fun bindState(state: LaneState, position: Int, screenName: String?) {
        currentScreenName = screenName
        // Replaces any earlier listener, so a reused view navigates for the state it was bound to
        // last.
        setupClickListener(state, screenName)

        // Only takes effect when the container already has layout params; its width is then set to
        // a fixed tablet dimension.
        if (FeatureFlags.isTablet()) { // tablet
            getBinding(this).container.layoutParams?.let {
                it.width = context.resources.getDimensionPixelOffset(R.dimen.personalisation_lane_tablet_width)
                requestLayout()
            }
        }

        val info = state.content().personalisationInfo()

        // With no personalisation info, both groups keep the visibility set by the previous bind.
        if (info != null) {
            // The flag is nullable, so both null and false choose the first variant.
            if (info.isSecondVariant() == true) { // Second Variant
                bindSecondVariant(info, state.content().headline())
            } else { // First Variant
                bindFirstVariant(info, state.content().headline())
            }
        }
    }

    private fun bindFirstVariant(info: PersonalisationInfo, headline: String?) {
        if (FeatureFlags.isTablet()) { // tablet
            (getBinding(this).startButton.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                val margin = rootView.context.resources.getDimensionPixelOffset(R.dimen.personalisation_lane_button_margin_tablet)
                // Left margin is zero; top, right and bottom all get the same tablet margin.
                params.setMargins(0, margin, margin, margin)
                rootView.requestLayout()
            }
        }

        // One group is shown and the other hidden, so a reused view does not keep the other
        // variant visible.
        getBinding(this).firstVariantGroup.show()
        getBinding(this).secondVariantGroup.hide()

        getBinding(this).firstVariantHeadline.text = headline
        getBinding(this).firstVariantDescription.text = info.description
        getBinding(this).startButton.text = info.buttonText()
    }

    /**
     * Sets no button text; the start button keeps any text from an earlier first-variant bind.
     */
    private fun bindSecondVariant(info: PersonalisationInfo, headline: String?) {
        getBinding(this).firstVariantGroup.hide()
        getBinding(this).secondVariantGroup.show()

        getBinding(this).secondVariantHeadline.text = headline
        getBinding(this).secondVariantDescription.text = info.description
    }

    fun attachBinding(
        owner: BindingOwner<StartPersonalisationLaneBinding>,
        viewBinding: StartPersonalisationLaneBinding
    ): StartPersonalisationLaneBinding = bindingDelegate.attach(owner, viewBinding)

    override fun getBinding(owner: BindingOwner<StartPersonalisationLaneBinding>) = bindingDelegate.getBinding(owner)

    override fun getItemCount(): Int = 1

    /**
     * Returns no covers, so this lane reports nothing as visible.
     */
    override fun getVisibleItems(): List<Pair<Cover, Int>> = emptyList()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Subscribes again on each attach; every emitted colour is passed to tintBackground.
        disposable = colorProvider.observe { vibrantColor -> tintBackground(vibrantColor) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Ends colour updates while off screen; the next attach subscribes again.
        disposable.dispose()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        attachBinding(this, StartPersonalisationLaneBinding.bind(this))
    }

    private fun tintBackground(color: Int) {
        // Nothing is tinted when the background view has no background drawable.
        getBinding(this).backgroundView.background?.setTintColor(color)
    }

    private fun setupClickListener(state: LaneState, screenName: String?) {
        // One event instance serves both navigation branches.
        val trackingEvent = ClickEvent("personalization - starten", "hero", screenName = screenName)

        setOnClickListener {
            // With a session, go straight to personalisation with the target id, which may be
            // null; otherwise open login with the screen name, the default text when that is null,
            // the target id and the PERSONALISATION flow.
            if (sessionRepository.hasSession()) {
                router.navigate(
                    findNavController(),
                    directions.toPersonalisation(state.content().target()?.id()),
                    trackingEvent = trackingEvent
                )
            } else {
                router.navigate(
                    findNavController(),
                    directions.toLogin(
                        screenName ?: TextDefaults.defaultText(),
                        state.content().target()?.id(),
                        NavigationFlow.PERSONALISATION
                    ),
                    trackingEvent = trackingEvent
                )
            }
        }
    }
}

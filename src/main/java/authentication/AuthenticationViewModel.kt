/*
 * Builds the authentication screen for one fragment and reports its outcome on two channels.
 * During construction it reads the fragment arguments from the SavedStateHandle and maps the
 * requested AuthenticationFragmentState to an AuthStep. It then asks the ScreenFactory for a
 * RestrictionScreen and passes it a completion callback. When the flow ends, that callback posts a
 * Completed event to the event sink, whose state is exposed as `state`. It also pushes a
 * LegacyAuthEvent, built from the arguments, onto LegacyAuthEventBus.
 */
package authentication

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import de.ixviren.mobile.authentication.AuthenticationEvent
import app.auth.flow.AuthStep
import app.auth.flow.FeaturedItem
import app.auth.flow.FlowResult
import app.auth.flow.RestrictionScreen
import app.auth.flow.ScreenFactory
import app.eventsink.EventSink
import app.eventsink.EventSource
import app.eventsink.lazyEventSink
import app.legacy.navigation.LegacyAuthEvent
import app.legacy.navigation.LegacyAuthEventBus
import app.legacy.navigation.NavigationResult
import app.orientation.coroutinesLauncher
import de.renmezo.pluggable.navigation.mobile.model.AuthenticationFragmentState
import kotlinx.coroutines.flow.StateFlow

class AuthenticationViewModel(
    authenticationLayoutFactory: ScreenFactory,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val args: AuthenticationFragmentArgs
    private val layout: RestrictionScreen
    /**
     * Only the eventSink getter below reads this holder, so it must be assigned before anything
     * uses eventSink.
     */
    private val eventSinkLazy: Lazy<EventSink<AuthenticationEvent>>
    val state: StateFlow<EventSource<AuthenticationEvent>>

    /**
     * The `when` is exhaustive over the enum, so a new AuthenticationFragmentState stops
     * compilation until it is mapped. The three REGWALL states share RegWallStep and differ only
     * in their FeaturedItem.
     */
    private fun toLayoutMode(state: AuthenticationFragmentState): AuthStep {
        return when (state) {
            AuthenticationFragmentState.LOGIN -> AuthStep.AuthenticationStep
            AuthenticationFragmentState.REGISTRATION -> AuthStep.RegistrationStep
            AuthenticationFragmentState.REGWALL_ON_DEMAND -> AuthStep.RegWallStep(FeaturedItem.ON_DEMAND)
            AuthenticationFragmentState.REGWALL_LIVE -> AuthStep.RegWallStep(FeaturedItem.LIVE)
            AuthenticationFragmentState.REGWALL_BOOKMARK -> AuthStep.RegWallStep(FeaturedItem.BOOKMARK)
        }
    }

    private fun createLayout(
        args: AuthenticationFragmentArgs,
        authenticationLayoutFactory: ScreenFactory,
    ): RestrictionScreen {
        val layoutMode: AuthStep = toLayoutMode(args.authFragmentArgs.state)

        // The callback posts to the sink first and then to the legacy bus. A Success result
        // becomes NavigationResult.Completed and a Dismissed result becomes
        // NavigationResult.Dismissed.
        return authenticationLayoutFactory.create(this.coroutinesLauncher(), layoutMode) { result ->
            eventSink.post(AuthenticationEvent.Completed(result))
            // Inside this lambda, `args` is createLayout's parameter, not the field. The entry
            // point, fragment entry point, player data and path are copied unchanged.
            LegacyAuthEventBus.subject.onNext(with(args) {
                LegacyAuthEvent(
                    result = when (result) {
                        is FlowResult.Success -> NavigationResult.Completed
                        is FlowResult.Dismissed -> NavigationResult.Dismissed
                    },
                    entryPoint = authFragmentArgs.entryPoint,
                    fragmentEntryPoint = authFragmentArgs.fragmentEntryPoint,
                    joynPlayerData = authFragmentArgs.joynPlayerData,
                    path = authFragmentArgs.path
                )
            })
        }
    }

    fun getLayout(): RestrictionScreen = layout

    private val eventSink: EventSink<AuthenticationEvent>
        get() = eventSinkLazy.value

    /**
     * The order matters. The sink holder is set first because the callback and `state` reach it
     * through eventSink. The args are read before createLayout, which needs them, and a missing or
     * null argument throws here.
     */
    init {
        eventSinkLazy = lazyEventSink()
        args = AuthenticationFragmentArgs.fromSavedStateHandle(savedStateHandle)
        layout = createLayout(
            args = args,
            authenticationLayoutFactory = authenticationLayoutFactory
        )
        // `state` is read once through the lazy holder and then exposed for the whole lifetime of
        // the ViewModel.
        state = eventSink.state
    }

}

/*
 * Closed set of singleton cases; the four PIN-related ones sit under a nested sealed interface, so
 * an exhaustive when can handle them as one branch or individually, and data objects print their
 * own names.
 */
package playback3

sealed interface LaunchedEffectHelper {
    data object Authentication : LaunchedEffectHelper

    data object GeoBlocking : LaunchedEffectHelper

    data object ConcurrentStreams : LaunchedEffectHelper

    data object Subscription : LaunchedEffectHelper

    data object VpnBlocking : LaunchedEffectHelper

    data object Network : LaunchedEffectHelper

    data object Generic : LaunchedEffectHelper

    /** PIN-related restrictions */
    sealed interface PinRestriction : LaunchedEffectHelper {
        data object PinEntryRequired : PinRestriction

        data object PinSetupRequired : PinRestriction

        data object PinInvalid : PinRestriction

        data object NotOldEnough : PinRestriction
    }
}

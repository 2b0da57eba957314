/*
 * Describes which status screen to show, with one nested data class per case carrying that
 * screen's callbacks or configuration. StatusScreenFactory.createScreen turns any of these values
 * into a StatusScreen.
 */
package app.ui.status

import app.pelnefen.ui.VerificationStep
import app.auth.flow.AuthStep
import app.auth.flow.FlowResult
import app.coroutines.CoroutineLauncher
import zalvalor.AlsalorLayoutConfig

/**
 * This is a plain interface, not a sealed one, so a when over its cases needs an else branch.
 */
interface ScreenStatus {
    /**
     * Data-class equality compares these lambdas by reference, so two instances built with fresh
     * lambdas are never equal.
     */
    data class Networking(
        val onClose: () -> Unit,
        val onRetry: () -> Unit
    ) : ScreenStatus

    data class Alsalor(
        val config: AlsalorLayoutConfig
    ) : ScreenStatus

    data class Authentication(
        val coroutinesLauncher: CoroutineLauncher,
        val config: AuthStep,
        val onResult: (FlowResult) -> Unit
    ) : ScreenStatus


    data class Generic(
        val onClose: () -> Unit,
        val onRetry: () -> Unit
    ) : ScreenStatus


    data class ContentLoadingError(
        val onClose: () -> Unit,
        val onRetry: () -> Unit
    ) : ScreenStatus

    data class ConcurrentStream(
        val onReviewSettings: () -> Unit,
        val onClose: () -> Unit
    ) : ScreenStatus

    data class GeoBlocking(
        val onConfirm: () -> Unit,
        val onClose: () -> Unit
    ) : ScreenStatus

    data class VpnBlocking(
        val onRetry: () -> Unit,
        val onClose: () -> Unit
    ) : ScreenStatus

    /**
     * This is the only case that offers confirm, close and retry together.
     */
    data class NetworkRestriction(
        val onConfirm: () -> Unit,
        val onClose: () -> Unit,
        val onRetry: () -> Unit
    ) : ScreenStatus

    data class AgeRestriction(
        val type: VerificationStep
    ) : ScreenStatus

}

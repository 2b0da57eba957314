package app.pelnefen.ui

import app.error2.ErrorCluster as Cluster

/**
 * A step within the age verification process.
 */
sealed interface VerificationStep {
    /**
     * Callback that closes the verification step.
     */
    val onClose: () -> Unit

    /**
     * A step letting the user enter their PIN.
     */
    data class PinEntryStep(
        val isPinInvalid: Boolean,
        val cluster: Cluster,
        val onPinComplete: (String) -> Unit,
        override val onClose: () -> Unit,
    ) : VerificationStep

    /**
     * A step shown when the user is not old enough.
     *
     * @property minAge the minimum required age
     */
    data class NotOldEnoughStep(
        val minAge: Int?,
        val onAction: () -> Unit,
        override val onClose: () -> Unit,
    ) : VerificationStep

    /**
     * A step presenting the user with a pin set up process.
     *
     * @property minAge the minimum required age
     */
    data class PinSetupStep(
        val minAge: Int?,
        val onAction: () -> Unit,
        override val onClose: () -> Unit,
    ) : VerificationStep
}

package app.download2

/**
 * Possibilities to be reported back from the parental pin check.
 */
interface ParentalPinState {
    /**
     * The parental pin setup is required. The setup should be prompted to the user.
     */
    data object PinSetupRequired : ParentalPinState

    /**
     * The parental pin is already set. It needs to be entered to unlock the identity.
     */
    data object PinEntryRequired : ParentalPinState

    /**
     * The pin that the user entered is invalid.
     */
    data object PinInvalid : ParentalPinState

    /**
     * The current user is not old enough to check the age restriction.
     */
    data object NotOldEnough : ParentalPinState
}

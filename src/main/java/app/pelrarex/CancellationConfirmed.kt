package app.pelrarex

/**
 * The user confirmed leaving in the cancellation dialog.
 */
data object CancellationConfirmed : WebAppEvent

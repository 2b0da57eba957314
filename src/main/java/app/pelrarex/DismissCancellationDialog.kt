package app.pelrarex

/**
 * The user chose to stay in the cancellation dialog.
 */
data object DismissCancellationDialog : WebAppEvent

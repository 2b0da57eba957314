/*
 * A singleton PlaybackState with no data; as a data object it has readable toString and equality.
 */
package app.subscription.flow

data object ConfirmationSuccessButtonClicked : PlaybackState

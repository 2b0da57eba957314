/*
 * Singleton PlaybackState with no fields, compared through data object equality.
 */
package app.subscription.flow

data object Stopped : PlaybackState

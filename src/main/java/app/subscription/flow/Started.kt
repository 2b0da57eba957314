/*
 * Stateless singleton PlaybackState whose data object toString prints its name.
 */
package app.subscription.flow

data object Started : PlaybackState

/*
 * Stateless singleton PlaybackAction2, so every CloseEvent reference is the same instance.
 */
package playback2

data object CloseEvent : PlaybackAction2

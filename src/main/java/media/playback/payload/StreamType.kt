/*
 * Marks a stream as either on-demand or live for MediaInfo2.
 */
package media.playback.payload

enum class StreamType { OnDemand, Live }

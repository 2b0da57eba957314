/*
 * A request for a page of the channel program guide: a result limit and an optional start time.
 */
package app.epg.remote

data class ChannelProgramGuideRemoteRequest(val limit: Int, val from: Long?)

/*
 * Builds, when invoked, the log text naming the content id being mapped.
 */
package playback3

import cast.request.PlaybackContent

class MappingLogMessage(private val content: PlaybackContent) : () -> String {

    override fun invoke(): String {
        return "Mapping playback input data for content: " + content.contentId
    }
}

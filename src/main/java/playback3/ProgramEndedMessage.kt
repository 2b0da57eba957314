/*
 * Builds log text, when invoked, saying that the live program with this title has ended.
 */
package playback3

import app.catalog2.Scheduled

class ProgramEndedMessage(private val live: Scheduled.Live) : () -> String {

    override fun invoke(): String {
        return "Updating program metadata of live channel because " + live.title + " ended"
    }
}

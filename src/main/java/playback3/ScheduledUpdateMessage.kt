/*
 * Formats the delay before the next live program update as a Kotlin Duration string.
 */
package playback3

import kotlin.time.Duration.Companion.milliseconds

class ScheduledUpdateMessage(private val durationMillis: Long) : () -> String {

    override fun invoke(): String {
        return "Scheduled next live program update after " + durationMillis.milliseconds.toString()
    }
}

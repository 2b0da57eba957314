/*
 * Supplies the same fixed retry log message each time it is invoked.
 */
package playback3

class RetryLogMessage : () -> String {

    override fun invoke(): String {
        return "Retry playing content"
    }
}

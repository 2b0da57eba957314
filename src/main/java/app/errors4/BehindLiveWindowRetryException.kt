/*
 * Wraps the original failure in an unchecked exception whose message reports the total number of
 * retries.
 */
package app.errors4

internal class BehindLiveWindowRetryException(sourceThrowable: Throwable, totalErrorsAmount: Int) :
    RuntimeException(
        "Failed to reload after BEHIND_LIVE_WINDOW exception even after retry!" +
            " Amount of retries = $totalErrorsAmount",
        sourceThrowable
    )

/*
 * Wraps another lazy message and defers building it until this is invoked.
 */
package ads.sdk.session

internal class ForwardedLogMessage(
    private val message: () -> String,
) : () -> String {

    override fun invoke(): String = message()
}

/*
 * Lazy log text built from the decode exception's string form.
 */
package ads.sdk.session

internal class PayloadDecodeErrorLog(
    private val exception: Throwable,
) : () -> String {

    override fun invoke(): String = "Could not decode payload: $exception"
}

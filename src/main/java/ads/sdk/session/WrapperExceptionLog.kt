/*
 * Lazy log text describing an exception from wrapper creation.
 */
package ads.sdk.session

internal class WrapperExceptionLog(
    private val exception: Throwable,
) : () -> String {

    override fun invoke(): String = "createAdsSdkNativeWrapper exception: $exception"
}

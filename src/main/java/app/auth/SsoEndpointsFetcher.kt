/*
 * Fetches the login, registration and token-redeem URLs from the authentication API on the
 * injected dispatcher and returns them as an AuthUrlSet inside a Result. The installation id is
 * sent as the client id along with the device model, and any failure is returned in the Result
 * instead of thrown.
 */
package app.auth

import app.auth.flow.AuthUrlSet
import de.ixviren.mobile.authentication.internal.MobileAuthenticationApi
import device2.DeviceBuild
import device2.DeviceNameSupplier
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

internal class SsoEndpointsFetcher(
    private val api: MobileAuthenticationApi,
    private val dispatcher: CoroutineDispatcher,
    private val installationIdProvider: DeviceNameSupplier,
    private val deviceBuild: DeviceBuild,
) : SsoEndpointsSource {

    override suspend fun fetchEndpoints(): Result<AuthUrlSet> = withContext(dispatcher) {
        runCatching {
            api.fetchSsoEndpoints(
                clientId = installationIdProvider.get(),
                hardwareModel = deviceBuild.model,
                includeContent = true
            )
        }.onFailure {
            // runCatching also catches cancellation; ensureActive rethrows when the calling
            // coroutine is cancelled, so cancellation still propagates, while a
            // CancellationException from an active coroutine stays a failed Result.
            if (it is CancellationException) {
                currentCoroutineContext().ensureActive()
            }
        }.map {
            AuthUrlSet(it.loginUrl, it.registrationUrl, it.redeemTokenUrl)
        }
    }
}

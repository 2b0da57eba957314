/*
 * Supplies error metadata built from the device build, the configured store provider and the
 * user's session status.
 */
package subscription

import app.billing2.SubscriptionConfig
import app.session2.UserManager
import device2.DeviceBuild

class DefaultErrorMetadataProvider(
    private val userSessionManager: UserManager,
    private val config: SubscriptionConfig,
    private val deviceBuild: DeviceBuild
) : ErrorMetadataProvider {

    override fun get(): SubscriptionErrorMetadata {
        // Each call builds a new metadata instance, so changes a caller makes to it do not carry
        // over into later calls.
        return SubscriptionErrorMetadata().withDevice(deviceBuild).withProvider(config).withUserStatus(userSessionManager)
    }
}

/*
 * Assembles a feedback DTO from the injected tenant, version, device and session data plus the
 * user's input, checksums it and sends it through the remote API. submit runs on the injected
 * scope's context, builds the DTO, asks the ChecksumCalculator for a checksum, then calls send
 * with that checksum and the API key from FeedbackEnvironment. The outcome is wrapped in Result2:
 * the response message on success, or a RunCatchingError on any failure other than cancellation.
 */
package feedback

import py.Country
import app.logging.getLogger
import app.result.Result2
import app.session2.UserManager
import app.userfeedback.inject.FeedbackEnvironment
import app.userfeedback.inject.UserFeedbackRepository
import app.version.AppVersion
import de.ixviren.foundation.result.JoynError
import de.ixviren.mobile.userfeedback.internal.RemoteUserFeedbackServiceApi
import device2.DeviceBuild
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import userfeedback.dto.UserFeedbackV1Dto

class UserFeedbackSubmitter internal constructor(
    private val api: RemoteUserFeedbackServiceApi,
    private val userSessionManager: UserManager,
    private val tenant: Country,
    private val appVersion: AppVersion,
    private val deviceBuild: DeviceBuild,
    private val platform: String,
    private val userFeedbackConfig: FeedbackEnvironment,
    private val checksumCalculator: ChecksumCalculator,
    private val scope: kotlinx.coroutines.CoroutineScope
) : UserFeedbackRepository {
    private val logger by getLogger()

    /**
     * Failures from checksum calculation, API key lookup or sending come back as a failed Result2
     * rather than an exception, while cancellation is rethrown.
     */
    override suspend fun submit(
        feedbackMessage: String,
        feedbackEmail: String?,
        feedbackType: String,
        includeConsent: Boolean
    ): Result2<String> =
        withContext(scope.coroutineContext) {
            // Read once per call, and a null state means no consent data is attached.
            val userSessionData = userSessionManager.registeredState
            val userFeedback = UserFeedbackV1Dto(
                distributionTenant = tenant.id,
                appBuildNumber = appVersion.versionCode.toString(),
                appVersion = appVersion.fullVersionName,
                devicePlatform = platform,
                deviceModel = deviceBuild.model,
                deviceManufacturer = deviceBuild.manufacturer,
                deviceOsVersion = deviceBuild.osVersion,
                deviceOsName = deviceBuild.name,
                feedbackMessage = feedbackMessage,
                feedbackType = feedbackType,
                feedbackEmail = feedbackEmail ?: "",
                consentData = if (userSessionData != null && includeConsent) {
                    // Consent carries the session's email and account id, but only when a session
                    // exists and includeConsent is true; otherwise consentData is null.
                    UserFeedbackV1Dto.ConsentDataV1(
                        userSessionData.email,
                        userSessionData.accountId
                    )
                } else {
                    null
                }
            )

            logger.logWarning { "User feedback config: $userFeedbackConfig" }

            return@withContext try {
                // Computed from the same DTO instance that is passed to send, so the checksum
                // matches what is transmitted.
                val checksum = checksumCalculator.calculate(userFeedback)

                api.send(
                    userFeedback = userFeedback,
                    checksum = checksum,
                    apiKey = userFeedbackConfig.getApiKey()
                ).let {
                    logger.logWarning { "Send user feedback successfully." }
                    // The success value is the message taken from the response.
                    Result2.success(it.message)
                }

            } catch (e: Throwable) {
                // cancellation has to propagate, every other error becomes a failed result
                if (e is CancellationException) throw e
                Result2.failure(JoynError.RunCatchingError(e))
            }
        }
}

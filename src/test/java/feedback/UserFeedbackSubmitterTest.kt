/*
 * Calls UserFeedbackSubmitter.submit with fixed app, device and tenant data and checks the DTO,
 * checksum and API key it passes to the remote API. The API implementation records each call, or
 * throws the exception set in failure. The user manager is a proxy that answers only
 * getRegisteredState. The tests show that consent data holds the account's email and id only for a
 * registered user who agreed.
 */
package feedback

import app.session2.UserManager
import app.session2.UserState
import app.userfeedback.inject.FeedbackEnvironment
import app.version.AppVersion
import de.ixviren.mobile.userfeedback.internal.RemoteUserFeedbackServiceApi
import device2.DeviceBuild
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import py.Country
import userfeedback.dto.UserFeedbackResponseDto
import userfeedback.dto.UserFeedbackV1Dto

class UserFeedbackSubmitterTest {

    /**
     * One triple per successful send: DTO, checksum and API key.
     */
    private val sent = mutableListOf<Triple<UserFeedbackV1Dto, String, String>>()
    /**
     * When set, send throws it before anything is recorded.
     */
    private var failure: Exception? = null

    private val api = object : RemoteUserFeedbackServiceApi {
        override suspend fun send(userFeedback: UserFeedbackV1Dto, checksum: String, apiKey: String): UserFeedbackResponseDto {
            failure?.let { throw it }
            sent += Triple(userFeedback, checksum, apiKey)
            return UserFeedbackResponseDto("received")
        }
    }

    /**
     * Kotlin's registeredState property is read through getRegisteredState; any other UserManager
     * call throws, failing the test.
     */
    private fun userManager(registered: UserState.RegisteredState?): UserManager =
        Proxy.newProxyInstance(UserManager::class.java.classLoader, arrayOf(UserManager::class.java)) { _, method, _ ->
            if (method.name == "getRegisteredState") registered else throw UnsupportedOperationException(method.name)
        } as UserManager

    private fun registered() = UserState.RegisteredState(
        state = null, hasFreeTrial = false, plusProduct = null, startTabPath = null, accountId = "acc-1",
        email = "user@example.org", isEmailConfirmed = true, profileId = "p", nickName = null, avatar = null,
        userSubscriptions = emptyList(), hasPlus = false, hasHD = false, isAccountDeletionRequested = false, isVip = false,
    )

    /**
     * The checksum is "sum:" plus the message, so "broken" gives "sum:broken". The DTO should
     * carry build number 456 and full name "1.2.3-beta".
     */
    private fun submitter(registered: UserState.RegisteredState?) = UserFeedbackSubmitter(
        api = api,
        userSessionManager = userManager(registered),
        tenant = Country.AUSTRIA,
        appVersion = AppVersion(1, 2, 3, "android", 456, "-beta", "1.2.3-beta"),
        deviceBuild = DeviceBuild("Pixel", "device", "Maker", "14", 34, "brand"),
        platform = "android",
        userFeedbackConfig = object : FeedbackEnvironment {
            override val legalTermsUrl = "https://terms.example"
            override fun getApiKey() = "api-key"
        },
        checksumCalculator = object : ChecksumCalculator {
            override fun calculate(userFeedback: UserFeedbackV1Dto) = "sum:" + userFeedback.feedbackMessage
        },
        scope = CoroutineScope(Dispatchers.Unconfined),
    )

    @Test
    fun `registered user with consent sends account data, checksum and api key`() = runBlocking {
        // The arguments are message, contact email, feedback type and consent.
        val result = submitter(registered()).submit("broken", "me@example.org", "Technik", true)

        assertEquals("received", result.getOrNull())
        val (dto, checksum, apiKey) = sent.single()
        // Consent data carries the account's email, not the one typed into the form.
        assertEquals(UserFeedbackV1Dto.ConsentDataV1("user@example.org", "acc-1"), dto.consentData)
        assertEquals(Country.AUSTRIA.id, dto.distributionTenant)
        assertEquals("456", dto.appBuildNumber)
        assertEquals("1.2.3-beta", dto.appVersion)
        assertEquals("Technik", dto.feedbackType)
        assertEquals("me@example.org", dto.feedbackEmail)
        assertEquals("sum:broken", checksum)
        assertEquals("api-key", apiKey)
    }

    @Test
    fun `no consent data without consent and an empty email when none is given`() = runBlocking {
        submitter(registered()).submit("text", null, "Inhalt", false)

        assertNull(sent.single().first.consentData)
        // A missing contact email is sent as an empty string.
        assertEquals("", sent.single().first.feedbackEmail)
    }

    @Test
    fun `anonymous user sends no consent data`() = runBlocking {
        submitter(null).submit("text", null, "Inhalt", true)

        // Consent alone is not enough: without a registered state, no consent data is sent.
        assertNull(sent.single().first.consentData)
    }

    @Test
    fun `service error becomes a failed result`() = runBlocking {
        val error = IllegalStateException("offline")
        failure = error

        val result = submitter(registered()).submit("text", null, "Inhalt", true)

        assertTrue(!result.isSuccess)
        // The API's exception is kept as the cause of the result's error.
        assertEquals(error, result.error?.cause)
    }
}

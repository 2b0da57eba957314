/*
 * Checks which ErrorPresentation fromThrowable picks for a given throwable, using a stub
 * DevicePlatform where only the TV flag changes. A Retrofit HttpException with 400 maps to
 * AmazonAccountMergeError and 503 to GeneralError. NoInternetConnectionException maps to
 * NoInternetError, or to NoInternetErrorWithCancel on TV. A null or any other throwable falls back
 * to GeneralError, with the WithCancel variant on TV. assertSame requires the very same instance
 * back.
 */
package app.errors3

import app.nonfatal.NoInternetConnectionException
import device2.DevicePlatform
import device2.DeviceType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertSame
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class ErrorPresentationTest {

    /**
     * isPhone and isMobile are the inverse of tv, both Fire flags are false, and deviceType is the
     * first enum constant. Only isTv differs between the two platforms.
     */
    private fun platform(tv: Boolean) = object : DevicePlatform {
        override val isFireTablet = false
        override val isTablet = false
        override val isPhone = !tv
        override val isMobile = !tv
        override val isTv = tv
        override val isFireTv = false
        override val deviceType: DeviceType = DeviceType.values().first()
    }

    /**
     * The body is empty, so the status code is the only thing that varies between the exceptions.
     */
    private fun http(code: Int) = HttpException(Response.error<Any>(code, "".toResponseBody()))

    @Test
    fun `a bad request is shown as the failed account merge, other http errors as the general error`() {
        assertSame(ErrorPresentation.AmazonAccountMergeError, ErrorPresentation.fromThrowable(http(400), platform(tv = false)))
        assertSame(ErrorPresentation.GeneralError, ErrorPresentation.fromThrowable(http(503), platform(tv = false)))
    }

    @Test
    fun `no internet gets its own screen, with a cancel button on tv`() {
        assertSame(ErrorPresentation.NoInternetError, ErrorPresentation.fromThrowable(NoInternetConnectionException(), platform(tv = false)))
        assertSame(ErrorPresentation.NoInternetErrorWithCancel, ErrorPresentation.fromThrowable(NoInternetConnectionException(), platform(tv = true)))
    }

    @Test
    fun `an unknown or missing throwable falls back to the general error`() {
        assertSame(ErrorPresentation.GeneralError, ErrorPresentation.fromThrowable(null, platform(tv = false)))
        assertSame(ErrorPresentation.GeneralErrorWithCancel, ErrorPresentation.fromThrowable(IllegalStateException(), platform(tv = true)))
    }
}

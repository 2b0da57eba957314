/*
 * Turns a thrown error into a fixed screen description made of Android resource ids: an icon, a
 * title, a message and up to three optional buttons. Each nested object is a stateless singleton
 * with constant values. The companion's fromThrowable picks one of these objects by the
 * throwable's runtime type, and for HttpException it picks by status code through mapHttpError.
 * The device platform's isTv flag swaps several results for variants that add a Cancel button.
 * Callers read the ids from the returned object.
 */
package app.errors3

import app.nonfatal.NoInternetConnectionException
import de.renmezo.pluggable.core.R
import device2.DevicePlatform
import retrofit2.HttpException
import com.apollographql.apollo3.exception.ApolloNetworkException

/**
 * Implementations expose only resource ids and hold no state, so the same singleton can be
 * returned for every matching error.
 */
interface ErrorPresentation {

    /**
     * A button is null when a presentation does not define it; tertiaryButton is null in every
     * object here.
     */
    val primaryButton: ErrorButtonProperties?
    val secondaryButton: ErrorButtonProperties?
    val tertiaryButton: ErrorButtonProperties?

    val icon: Int
    val message: Int

    val title: Int

    /**
     * Defines no buttons at all, unlike every other object in this interface.
     */
    object StreamingOnMobileDataError : ErrorPresentation {
        override val primaryButton: ErrorButtonProperties? = null
        override val secondaryButton: ErrorButtonProperties? = null
        override val tertiaryButton: ErrorButtonProperties? = null

        override val icon = R.drawable.ic_ota_error
        override val message = R.string.streaming_on_mobile_data_plan
        override val title = R.string.mobile_data_error_title
    }

    /**
     * Offers one acknowledgement button with the default grey_light color; mapHttpError returns it
     * for HTTP 400 on both TV and non-TV devices.
     */
    object AmazonAccountMergeError : ErrorPresentation {

        override val primaryButton: ErrorButtonProperties? = ErrorButtonProperties(R.string.understood)
        override val secondaryButton: ErrorButtonProperties? = null
        override val tertiaryButton: ErrorButtonProperties? = null

        override val icon = R.drawable.ic_error
        override val message = R.string.amazon_account_merge_error_msg
        override val title = R.string.amazon_account_merge_error_title
    }

    /**
     * Non-TV result for NoInternetConnectionException, with only a retry button.
     */
    object NoInternetError : ErrorPresentation {
        override val primaryButton: ErrorButtonProperties? = ErrorButtonProperties(R.string.general_error_retry)
        override val secondaryButton: ErrorButtonProperties? = null
        override val tertiaryButton: ErrorButtonProperties? = null

        override val icon = R.drawable.ic_no_internet
        override val message = R.string.no_internet_error_msg
        override val title = R.string.no_internet_error_title
    }

    /**
     * TV counterpart of NoInternetError, with the same title and message but a different icon,
     * plus white retry and cancel buttons.
     */
    object NoInternetErrorWithCancel : ErrorPresentation {
        override val primaryButton: ErrorButtonProperties? = ErrorButtonProperties(R.string.general_error_retry, R.color.white)
        override val secondaryButton: ErrorButtonProperties? = ErrorButtonProperties(R.string.cancel_button, R.color.white)
        override val tertiaryButton: ErrorButtonProperties? = null

        override val icon = R.drawable.ic_broken_connection
        override val message = R.string.no_internet_error_msg
        override val title = R.string.no_internet_error_title
    }

    /**
     * Pairs retry with a cancel button colored white_10.
     */
    object SlowInternetError : ErrorPresentation {
        override val primaryButton: ErrorButtonProperties? = ErrorButtonProperties(R.string.general_error_retry)
        override val secondaryButton: ErrorButtonProperties? = ErrorButtonProperties(R.string.cancel_button, R.color.white_10)
        override val tertiaryButton: ErrorButtonProperties? = null

        override val icon = R.drawable.ic_no_internet
        override val message = R.string.slow_internet_connection
        override val title = R.string.slow_internet_error_title
    }

    object GeneralError : ErrorPresentation {
        override val primaryButton: ErrorButtonProperties? = ErrorButtonProperties(R.string.general_error_retry)
        override val secondaryButton: ErrorButtonProperties? = null
        override val tertiaryButton: ErrorButtonProperties? = null

        override val icon = R.drawable.ic_error
        override val message = R.string.general_error_msg
        override val title = R.string.general_error_title
    }

    /**
     * TV counterpart of GeneralError, with identical texts and icon; it adds a cancel button, and
     * both buttons are white.
     */
    object GeneralErrorWithCancel : ErrorPresentation {
        override val primaryButton: ErrorButtonProperties? = ErrorButtonProperties(R.string.general_error_retry, R.color.white)
        override val secondaryButton: ErrorButtonProperties? = ErrorButtonProperties(R.string.cancel_button, R.color.white)
        override val tertiaryButton: ErrorButtonProperties? = null

        override val icon = R.drawable.ic_error
        override val message = R.string.general_error_msg
        override val title = R.string.general_error_title
    }

    /**
     * Returned for MobileDataNotActivatedException on every platform; its primary color is set
     * explicitly, though it equals the default.
     */
    object MobileDataError : ErrorPresentation {
        override val primaryButton: ErrorButtonProperties? = ErrorButtonProperties(R.string.activate_mobile_data, R.color.grey_light)
        override val secondaryButton: ErrorButtonProperties? = ErrorButtonProperties(R.string.close, R.color.white_20)
        override val tertiaryButton: ErrorButtonProperties? = null

        override val icon = R.drawable.ic_ota_error
        override val message = R.string.mobile_data_error_msg
        override val title = R.string.mobile_data_error_title
    }

    /**
     * Returned for PlayerTimeoutException on every platform, and it reuses the no-internet icon.
     */
    object PlayerInitTimeoutError : ErrorPresentation {
        override val primaryButton: ErrorButtonProperties? = ErrorButtonProperties(R.string.general_error_retry)
        override val secondaryButton: ErrorButtonProperties? = ErrorButtonProperties(R.string.cancel_button, R.color.white_10)
        override val tertiaryButton: ErrorButtonProperties? = null

        override val icon = R.drawable.ic_no_internet
        override val message = R.string.player_init_timeout_error_subtitle
        override val title = R.string.player_init_timeout_error_title
    }

    /**
     * Named companion, so callers write ErrorPresentation.fromThrowable without creating an
     * instance.
     */
    companion object ErrorPresentationFactory {

        /**
         * The `is` checks run top to bottom and the first match wins, so the branch order decides
         * the result for any subtype that matches more than one branch. A null throwable matches
         * no `is` branch and reaches else. Examples: null on a phone gives GeneralError; an
         * HttpException with code 400 gives AmazonAccountMergeError; an HttpException with code
         * 503 on a TV gives GeneralErrorWithCancel.
         */
        fun fromThrowable(throwable: Throwable?, platform: DevicePlatform): ErrorPresentation {
            val tv = platform.isTv

            return when (throwable) {
                is NoInternetConnectionException -> // no internet
                    if (tv) NoInternetErrorWithCancel else NoInternetError
                is ApolloNetworkException ->
                    if (tv) GeneralErrorWithCancel else GeneralError
                is MobileDataNotActivatedException -> MobileDataError
                is PlayerTimeoutException -> PlayerInitTimeoutError
                is HttpException -> mapHttpError(throwable, tv)
                else -> // cannot classify, generate catch-all error
                    if (tv) GeneralErrorWithCancel else GeneralError
            }
        }

        /**
         * code() is the HTTP status of the Retrofit response; only 400 is distinguished, and every
         * other status falls back to the platform-dependent general error.
         */
        private fun mapHttpError(throwable: HttpException, isTV: Boolean): ErrorPresentation {
            return when (throwable.code()) {
                // a bad request is shown as a failed account merge
                400 -> AmazonAccountMergeError

                else -> // not specific
                    if (isTV) GeneralErrorWithCancel else GeneralError
            }
        }
    }
}

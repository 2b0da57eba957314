package app.userfeedback.inject

import build.BuildType
import de.ixviren.mobile.userfeedback.internal.RemoteUserFeedbackServiceApi
import feedback.ChecksumCalculator
import feedback.HmacChecksumCalculator
import feedback.RemoteUserFeedbackServiceImpl
import networking.RetrofitFactory
import okhttp3.OkHttpClient

/**
 * What the feedback service's providers (FeedbackServiceFactory, RemoteFeedbackApiFactory) take from:
 * the checksum sent with each entry and the client of the feedback service at [baseUrl]. A debug build
 * sends nothing and only logs the entry (RemoteUserFeedbackServiceImpl).
 */
internal class FeedbackNetworkModule(private val baseUrl: String) {

    fun provideChecksumCalculator(env: FeedbackEnvironment): ChecksumCalculator = HmacChecksumCalculator(env.getApiKey())

    fun provideRemoteFeedbackApi(env: FeedbackEnvironment, buildType: BuildType, okHttpClient: OkHttpClient): RemoteUserFeedbackServiceApi =
        if (buildType.isDebug()) {
            RemoteUserFeedbackServiceImpl()
        } else {
            RetrofitFactory.createRetrofit(baseUrl, okHttpClient).create(RemoteUserFeedbackServiceApi::class.java)
        }
}

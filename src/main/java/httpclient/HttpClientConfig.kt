package httpclient

import build.BuildType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/** Debug builds log each request and response in full; other builds log nothing. */
fun OkHttpClient.Builder.configureForBuildType(buildType: BuildType): OkHttpClient.Builder = apply {
    if (buildType.isDebug()) {
        addNetworkInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })
    }
}

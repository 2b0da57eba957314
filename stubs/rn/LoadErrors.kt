// Stand-ins for minified ExoPlayer names of the upstream package (rn.*), handing on to the served
// androidx.media3 classes: HttpDataSource.InvalidResponseCodeException's `d` = responseCode, f0_2 = LoadErrorHandlingPolicy
// (its `c_2` = LoadErrorInfo: `c` = exception, `d` = errorCount), x_2 = DefaultLoadErrorHandlingPolicy whose
// retry delay is asked through `b`.
package rn

import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.upstream.DefaultAllocator
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import java.io.IOException

val HttpDataSource.InvalidResponseCodeException.d: Int get() = responseCode

interface f0_2 : LoadErrorHandlingPolicy {
    class c_2(val info: LoadErrorHandlingPolicy.LoadErrorInfo) {
        val c: IOException get() = info.exception
        val d: Int get() = info.errorCount
    }
}

open class x_2 : DefaultLoadErrorHandlingPolicy(), f0_2 {
    open fun b(loadErrorInfo: f0_2.c_2): Long = super.getRetryDelayMsFor(loadErrorInfo.info)

    override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long =
        b(f0_2.c_2(loadErrorInfo))
}

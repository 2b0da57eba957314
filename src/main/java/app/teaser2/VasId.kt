/*
 * Pairs an identifier string with its StreamType; the private constructor means instances come
 * only from the three typed factories or from EMPTY.
 */
package app.teaser2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VasId private constructor(
    val value: String,
    val type: StreamType,
) : Parcelable {
    val isLive get() = type == StreamType.LIVE
    val isOdc get() = type == StreamType.ODC
    val isVod get() = type == StreamType.VOD
    /**
     * True for both on-demand kinds, VOD and ODC, and false for LIVE or UNKNOWN.
     */
    val isVodOrOdc get() = isVod || isOdc

    companion object {
        val EMPTY = VasId("null", StreamType.UNKNOWN)

        @JvmStatic
        fun ofLive(id: String): VasId =
            VasId(id, StreamType.LIVE)
        @JvmStatic
        fun ofOdc(id: String): VasId =
            VasId(id, StreamType.ODC)
        @JvmStatic
        fun ofVod(id: String): VasId =
            VasId(id, StreamType.VOD)
    }
}

/*
 * Pairs required DASH and HLS media entries, read from upper-case JSON keys.
 */
package ads.jstonative

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JsMediaFileClass(
	@SerialName("DASH")
    val dash: JsMediaFileDASH,
	@SerialName("HLS")
    val hls: JsMediaFileHLS
)

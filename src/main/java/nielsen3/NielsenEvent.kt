/*
 * Models one tracking event and turns it into the JSON metadata string that is handed to the SDK
 * proxy. Callers build instances through the companion factories, which set action to 1 and fill
 * the numbered c-fields from live stream, clip or ad details. buildMetadata then chooses the
 * content or the ad JSON layout from the type field. Fields never change after construction, and
 * equals and hashCode are written out by hand over the same constructor properties, so a new
 * property must be added to both.
 */
package nielsen3

import java.io.IOException
import org.json.JSONException
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * action selects the behaviour: 1 yields metadata JSON, 2 makes toString show playHeadPosition,
 * and any other value gives no metadata. c18 is the only required string and appears in both JSON
 * layouts; every other string is optional and is left out of the JSON when null.
 */
class NielsenEvent(
    private val action: Int,
    private val playHeadPosition: Int = 0,
    private val c0: String? = null,
    private val c7: String? = null,
    private val c15: String? = null,
    private val c1: String? = null,
    private val c4: String? = null,
    private val c11: String? = null,
    private val c17: String? = null,
    private val program: String? = null,
    private val assetId: String? = null,
    private val type: String? = null,
    private val length: String? = null,
    private val title: String? = null,
    private val c5: String? = null,
    private val c9: String? = null,
    private val c10: String? = null,
    private val c12: String? = null,
    private val c16: String? = null,
    private val c18: String,
    private val isLiveStream: Boolean
) {

    /**
     * Returns null for any action other than 1, and also when a builder throws JSONException or
     * IOException, after printing the stack trace. Only a type of exactly "content"
     * (case-sensitive) takes the content layout; any other type, null included, takes the ad
     * layout.
     */
    fun buildMetadata(): String? {
        try {
            // action 1 is loadMetadata
            return if (action == 1) if ("content" == type) buildContentParams() else buildAdParams() else null
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * For action 1 the metadata is built again on each call, so toString costs a full JSON build
     * and shows "null" when no JSON is produced.
     */
    override fun toString(): String {
        val actionName = when (action) {
            0 -> "play"
            1 -> "loadMetadata"
            2 -> "playHeadPosition"
            3 -> "stop"
            4 -> "end"
            else -> "unknown"
        }
        var ret = "NielsenEvent: action = $actionName"
        when (action) {
            2 -> {
                ret += ", " + "playHeadPosition = " + playHeadPosition
            }
            1 -> {
                ret += ", " + "metaData = " + buildMetadata()
            }
        }
        return ret
    }

    /**
     * Compares every constructor property, including playHeadPosition even when the action never
     * reads it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NielsenEvent) return false

        if (action != other.action) return false
        if (playHeadPosition != other.playHeadPosition) return false
        if (c0 != other.c0) return false
        if (c7 != other.c7) return false
        if (c15 != other.c15) return false
        if (c1 != other.c1) return false
        if (c4 != other.c4) return false
        if (c11 != other.c11) return false
        if (c17 != other.c17) return false
        if (program != other.program) return false
        if (assetId != other.assetId) return false
        if (type != other.type) return false
        if (length != other.length) return false
        if (title != other.title) return false
        if (c5 != other.c5) return false
        if (c9 != other.c9) return false
        if (c10 != other.c10) return false
        if (c12 != other.c12) return false
        if (c16 != other.c16) return false
        if (c18 != other.c18) return false
        if (isLiveStream != other.isLiveStream) return false

        return true
    }

    /**
     * Mixes in the same properties as equals, in the same order, with the usual 31 multiplier and
     * 0 for a null string. For example, action 1 and playHeadPosition 0 give 31 * 1 + 0 = 31
     * before c0 is added.
     */
    override fun hashCode(): Int {
        var result = action.hashCode()
        result = 31 * result + playHeadPosition.hashCode()
        result = 31 * result + (c0?.hashCode() ?: 0)
        result = 31 * result + (c7?.hashCode() ?: 0)
        result = 31 * result + (c15?.hashCode() ?: 0)
        result = 31 * result + (c1?.hashCode() ?: 0)
        result = 31 * result + (c4?.hashCode() ?: 0)
        result = 31 * result + (c11?.hashCode() ?: 0)
        result = 31 * result + (c17?.hashCode() ?: 0)
        result = 31 * result + (program?.hashCode() ?: 0)
        result = 31 * result + (assetId?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (length?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (c5?.hashCode() ?: 0)
        result = 31 * result + (c9?.hashCode() ?: 0)
        result = 31 * result + (c10?.hashCode() ?: 0)
        result = 31 * result + (c12?.hashCode() ?: 0)
        result = 31 * result + (c16?.hashCode() ?: 0)
        result = 31 * result + c18.hashCode()
        result = 31 * result + isLiveStream.hashCode()
        return result
    }

    /**
     * Every value is a string, and each numbered field is prefixed with its tag, e.g. c1 = "A1"
     * becomes "nol_c1":"p1,A1". nol_c2 is always "p2,N" and nol_c18 is always present; c0, c5, c7,
     * c9, c15, program and isLiveStream are not read here.
     */
    @Throws(JSONException::class, IOException::class)
    private fun buildAdParams(): String {
        return buildJsonObject {
            assetId?.let { put("assetid", it) }
            type?.let { put("type", it) }
            length?.let { put("length", it) }
            title?.let { put("title", it) }
            c1?.let { put("nol_c1", "p1,$it") }
            put("nol_c2", "p2,N")
            c4?.let { put("nol_c4", "p4,$it") }
            c10?.let { put("nol_c10", "p10,$it") }
            c11?.let { put("nol_c11", "p11,$it") }
            c12?.let { put("nol_c12", "p12,$it") }
            c16?.let { put("nol_c16", "p16,$it") }
            c17?.let { put("nol_c17", "p17,$it") }
            put("nol_c18", "p18,$c18")
        }.toString()
    }

    /**
     * Uses the same prefixing as the ad layout, but writes program, c7, c9 and c0 in place of the
     * ad fields c1, c4, c11 and c17.
     */
    private fun buildContentParams(): String {
        return buildJsonObject {
            assetId?.let { put("assetid", it) }
            type?.let { put("type", it) }
            length?.let { put("length", it) }
            title?.let { put("title", it) }
            program?.let { put("program", it) }
            put("nol_c2", "p2,N")
            c7?.let { put("nol_c7", "p7,$it") }
            c9?.let { put("nol_c9", "p9,$it") }
            c10?.let { put("nol_c10", "p10,$it") }
            c12?.let { put("nol_c12", "p12,$it") }
            c16?.let { put("nol_c16", "p16,$it") }
            put("nol_c18", "p18,$c18")
            c0?.let { put("nol_c0", "p0,$it") }
            // c5 and c15 are written only for non-live content, so the c15 set by
            // createLiveStreamEvent never reaches the JSON.
            if (!isLiveStream) {
                c5?.let { put("nol_c5", "p5,$it") }
                c15?.let { put("nol_c15", "p15,$it") }
            }
        }.toString()
    }

    companion object EventFactory {

        fun createLiveStreamEvent(
            tvBrand: String?,
            liveStreamId: String?,
            agofLiveCode: String?,
            proMamsContentId: String?
        ): NielsenEvent {
            // Used for program, title and c9; for example, tvBrand "X" gives "livestream|X".
            val programAndTitle = "livestream|$tvBrand";
            return NielsenEvent(
                action = 1,
                c0 = "0",
                c7 = liveStreamId,
                c15 = proMamsContentId,
                c4 = null,
                c11 = null,
                program = programAndTitle,
                assetId = liveStreamId,
                type = "content",
                length = "86400", // 24h in seconds
                title = programAndTitle,
                c9 = programAndTitle,
                c10 = tvBrand,
                c12 = "Content",
                c16 = agofLiveCode,
                c18 = "Y",
                isLiveStream = true
            )
        }

        fun createClipEvent(
            clipId: String?,
            formatName: String,
            videoName: String?,
            length: String,
            videoDetailsHttpLink: String?,
            tvBrand: String?,
            proMamsContentId: String?,
            nielsenId: String?
        ): NielsenEvent {
            // Truncation to 255 chars runs before quotes and slashes are removed, so the result
            // stays within 255 and can end up shorter; for example, "Show" and "Ep/1" give
            // "Show|Ep1".
            val formatNameAndTitle = truncate("$formatName|$videoName").replace("\"", "").replace("/", "")
            // The clip id is put in front, as in "C9|Show|Ep1", and the result is truncated again
            // because the prefix can push it past 255 chars.
            val clipIdAndFormatNameAndTitle = truncate("$clipId|$formatNameAndTitle")
            // c18 "N" and isLiveStream false keep c5 and c15 in the content JSON.
            return NielsenEvent(
                action = 1,
                c0 = "0",
                c7 = if (clipId != null) truncate(clipId) else null,
                c15 = proMamsContentId,
                c4 = null,
                c11 = null,
                program = formatName,
                assetId = if (clipId != null) truncate(clipId) else null,
                type = "content",
                length = length,
                title = clipIdAndFormatNameAndTitle,
                c5 = videoDetailsHttpLink,
                c9 = formatNameAndTitle,
                c10 = tvBrand,
                c12 = "Content",
                c16 = nielsenId,
                c18 = "N",
                isLiveStream = false
            )
        }

        fun createAdEvent(
            length: String,
            adPublisher: String?,
            proMamsContentId: String?,
            agofCode: String?,
            rollName: String?,
            adId: String?,
            isSourceContentLive: Boolean
        ): NielsenEvent {
            // This value is never "content", so buildMetadata always gives ad events the ad
            // layout.
            val type = normalizeRollName(rollName)
            // For example, true gives "Y". The raw rollName goes into c4 and c17, while the
            // normalized one becomes type.
            val liveFlag = if (isSourceContentLive) "Y" else "N"
            return NielsenEvent(
                action = 1,
                c0 = "0",
                c7 = adId,
                c15 = proMamsContentId,
                c1 = adId,
                c4 = rollName,
                c11 = adId,
                c17 = rollName,
                assetId = adId,
                type = type,
                length = length,
                title = adId,
                c9 = adId,
                c10 = adPublisher,
                c12 = "Werbung",
                c16 = agofCode,
                c18 = liveFlag,
                isLiveStream = isSourceContentLive
            )
        }

        /**
         * Matches case-insensitively onto three fixed lower-case names, e.g. "PreRoll" gives
         * "preroll"; null or any other text, such as "bumper", gives "other".
         */
        private fun normalizeRollName(rollName: String?): String {
            return rollName?.let { normalizedRollName ->
                when {
                    normalizedRollName.equals("preroll", ignoreCase = true) -> "preroll"
                    normalizedRollName.equals("midroll", ignoreCase = true) -> "midroll"
                    normalizedRollName.equals("postroll", ignoreCase = true) -> "postroll"
                    else -> "other"
                }
            } ?: "other"
        }

        /**
         * Keeps the first 255 UTF-16 chars, so a 300-char input loses its last 45; shorter inputs
         * are returned unchanged.
         */
        private fun truncate(input: String): String {
            return if (input.length <= 255) input else input.substring(0, 255)
        }

        /**
         * Produces a one-key object such as {"channelName":"X"}; a null name is written as a JSON
         * null, not left out.
         */
        fun createChannelInfo(channelName: String?): String {
            return buildJsonObject {
                put("channelName", channelName)
            }.toString()
        }
    }
}

/*
 * Holds one tracking event as an action code plus optional string fields, and turns load-metadata
 * events into JSON for the tracker. Companion factories fill the fields for play, content, live
 * content, ad, play-head, stop and end events, deriving c18 from the live flag, truncating ids and
 * mapping the roll type. buildMetadata picks the content or ad JSON layout from the type field,
 * and both layouts skip nulls and write most fields as "pN,value" strings under "nol_cN" keys.
 */
package nielsen

import android.util.JsonWriter
import java.io.IOException
import java.io.StringWriter
import org.json.JSONObject
import org.json.JSONException

/**
 * c18 and isLiveStream have no defaults, so every constructor call must supply them; the factories
 * below derive c18 from the live flag.
 */
data class NielsenEvent(
  val action: Int,
  val playHeadPosition: Int = 0,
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
  val length: String? = null,
  private val title: String? = null,
  private val c2: String? = null,
  private val c5: String? = null,
  private val c9: String? = null,
  private val c10: String? = null,
  private val c12: String? = null,
  private val c16: String? = null,
  private val c18: String, // "Y" for live streams, "N" otherwise -> always required
  private val isLiveStream: Boolean
) {

  /**
   * The ad layout includes c1, c4, c11 and c17 and omits program, c0, c5, c7, c9 and c15. Writing
   * through JsonWriter and then reparsing lets an IOException or JSONException escape to
   * buildMetadata.
   */
  private fun buildAdMetadata(): JSONObject {
    val stringWriter = StringWriter()
    val jsonWriter = JsonWriter(stringWriter)
    jsonWriter.setIndent("  ")
    jsonWriter.beginObject()
    writeField(jsonWriter, "assetid", assetId)
    writeField(jsonWriter, "type", type)
    writeField(jsonWriter, "length", length)
    writeField(jsonWriter, "title", title)
    c1?.let { writePrefixedField(jsonWriter, "nol_c1", "p1", it) }
    writePrefixedField(jsonWriter, "nol_c2", "p2", c2)
    writePrefixedField(jsonWriter, "nol_c4", "p4", c4)
    writePrefixedField(jsonWriter, "nol_c10", "p10", c10)
    writePrefixedField(jsonWriter, "nol_c11", "p11", c11)
    writePrefixedField(jsonWriter, "nol_c12", "p12", c12)
    writePrefixedField(jsonWriter, "nol_c16", "p16", c16)
    writePrefixedField(jsonWriter, "nol_c17", "p17", c17)
    writePrefixedField(jsonWriter, "nol_c18", "p18", c18)
    jsonWriter.endObject()
    jsonWriter.close()
    return JSONObject(stringWriter.toString())
  }

  /**
   * The content layout adds program, c0, c7 and c9, and it writes c5 and c15 only for non-live
   * events, so a live content event carries neither even when they were set.
   */
  private fun buildContentMetadata(): JSONObject {
    val stringWriter = StringWriter()
    val jsonWriter = JsonWriter(stringWriter)
    jsonWriter.setIndent("  ")
    jsonWriter.beginObject()
    writeField(jsonWriter, "assetid", assetId)
    writeField(jsonWriter, "type", type)
    writeField(jsonWriter, "length", length)
    writeField(jsonWriter, "title", title)
    writeField(jsonWriter, "program", program)
    writePrefixedField(jsonWriter, "nol_c2", "p2", c2)
    writePrefixedField(jsonWriter, "nol_c7", "p7", c7)
    writePrefixedField(jsonWriter, "nol_c9", "p9", c9)
    writePrefixedField(jsonWriter, "nol_c10", "p10", c10)
    writePrefixedField(jsonWriter, "nol_c12", "p12", c12)
    writePrefixedField(jsonWriter, "nol_c16", "p16", c16)
    writePrefixedField(jsonWriter, "nol_c18", "p18", c18)
    writePrefixedField(jsonWriter, "nol_c0", "p0", c0)
    if (!isLiveStream) {
      writePrefixedField(jsonWriter, "nol_c5", "p5", c5)
      writePrefixedField(jsonWriter, "nol_c15", "p15", c15)
    }
    jsonWriter.endObject()
    jsonWriter.close()
    return JSONObject(stringWriter.toString())
  }

  private fun writeField(jsonWriter: JsonWriter, property: String, value: String?) {
    if (value == null) {
      return
    }
    jsonWriter.name(property).value(value)
  }

  /**
   * Joins prefix and value with a comma; for example, property nol_c2, prefix p2 and value N give
   * "nol_c2": "p2,N". A null value writes neither name nor value.
   */
  private fun writePrefixedField(
    jsonWriter: JsonWriter,
    property: String,
    valuePrefix: String,
    value: String?
  ) {
    if (value == null) {
      return
    }
    jsonWriter.name(property).value("$valuePrefix,$value")
  }

  /**
   * Builds the metadata JSON for load-metadata events; null for any other action or on failure.
   */
  fun buildMetadata(): JSONObject? {
    if (action == ACTION_LOAD_METADATA) {
      try {
        // Any type other than content, including null, selects the ad layout; events from
        // createAdEvent always carry a roll type and never content.
        return if (TYPE_CONTENT == type) {
          buildContentMetadata()
        } else {
          buildAdMetadata()
        }
      } catch (e: JSONException) {
        e.printStackTrace()
      } catch (e: IOException) {
        e.printStackTrace()
      }
    }
    return null
  }

  /**
   * Puts program under channelName; with a null program, org.json's put removes the key and leaves
   * the object empty.
   */
  fun getChannelInfo() = JSONObject().apply {
    try {
      put("channelName", program)
    } catch (e: JSONException) {
      e.printStackTrace()
    }
  }

  /**
   * Unknown action codes print as null, and load-metadata events rebuild their metadata JSON on
   * every call.
   */
  override fun toString() = "NielsenEvent: action = " + when (action) {
    0 -> "play"
    1 -> "loadMetadata"
    2 -> "playHeadPosition"
    3 -> "stop"
    4 -> "end"
    else -> null
  }.let { message ->
    if (action == ACTION_LOAD_METADATA) {
      "$message, metaData = ${buildMetadata()}"
    } else if (action == ACTION_PLAYHEADPOSITION) {
      "$message, playHeadPosition = $playHeadPosition"
    } else {
      message
    }
  }

  companion object {

    fun createPlayEvent(
      program: String?,
      isLiveStream: Boolean
    ) = NielsenEvent(
      action = 0,
      program = program,
      c18 = if (isLiveStream) "Y" else "N",
      isLiveStream = isLiveStream
    )

    fun createContentEvent(
      clipId: String?,
      formatName: String,
      videoName: String?,
      length: String,
      videoDetailsHttpLink: String?,
      tvBrand: String?,
      proMamsContentId: String?,
      agofCode: String?
    ): NielsenEvent {
      // Truncation happens before quotes and slashes are removed, so programId can end up shorter
      // than 255. For example, "Show" and "Ep/1" give "Show|Ep1", and a null videoName yields
      // "Show|null".
      val rawProgramId = "$formatName|$videoName"
      val toReplace = truncate(rawProgramId)
      val programId: String = toReplace.replace("\"", "").replace("/", "") // arbitrary combination of titles
      // A null clipId appears here as the text null, while eventId below stays null.
      val rawAssetId = "$clipId|$programId"
      val assetId: String = truncate(rawAssetId) // combination of clip ID + titles
      val eventId: String?
      if (clipId != null) {
        eventId = truncate(clipId)
      } else {
        eventId = null
      }
      // The truncated clip-and-title combination becomes the title, while the truncated clip id
      // fills both assetId and c7.
      return NielsenEvent(
        action = 1,
        c0 = "0",
        c7 = eventId,
        c18 = "N",
        program = formatName,
        playHeadPosition = 0,
        type = "content",
        length = length,
        isLiveStream = false,
        title = assetId,
        assetId = eventId,
        c5 = videoDetailsHttpLink,
        c10 = tvBrand,
        c2 = "N",
        c12 = "Content",
        c16 = agofCode,
        c15 = proMamsContentId,
        c9 = programId
      )
    }

    fun createLiveContentEvent(
      tvBrand: String?,
      liveStreamId: String?,
      agofLiveCode: String?,
      proMamsContentId: String?
    ): NielsenEvent {
      // A null tvBrand gives "livestream|null"; this one string fills program, title and c9, and
      // length is fixed at 86400.
      val source = "livestream|$tvBrand"
      return NielsenEvent(
        action = 1,
        assetId = liveStreamId,
        c0 = "0",
        c7 = liveStreamId,
        c10 = tvBrand,
        c2 = "N",
        c12 = "Content",
        c18 = "Y",
        isLiveStream = true,
        playHeadPosition = 0,
        program = source,
        title = source,
        type = "content",
        length = "86400",
        c16 = agofLiveCode,
        c9 = source,
        c15 = proMamsContentId
      )
    }

    /**
     * adId fills assetId, c1, c7, c9, c11 and title, and rollName fills c4 and c17; c7 and c9 are
     * not part of the ad JSON layout.
     */
    fun createAdEvent(
      clipId: String?,
      formatName: String,
      videoName: String?,
      length: String,
      adPublisher: String?,
      proMamsContentId: String?,
      agofCode: String?,
      rollName: String?,
      adId: String?,
      isSourceContentLive: Boolean
    ) = NielsenEvent(
      action = 1,
      assetId = adId,
      c0 = "0",
      c7 = adId,
      c12 = "Werbung",
      c18 = if (isSourceContentLive) "Y" else "N",
      c4 = rollName,
      c11 = adId,
      c17 = rollName,
      c2 = "N",
      isLiveStream = isSourceContentLive,
      length = length,
      playHeadPosition = 0,
      program = formatName,
      c10 = adPublisher,
      c16 = agofCode,
      title = adId,
      type = toRollType(rollName),
      c1 = adId,
      c15 = proMamsContentId,
      c9 = adId
    )

    /**
     * Stop, end and play-head events carry only the action, the live flag with its matching c18
     * and, for play-head, the position; buildMetadata returns null for them.
     */
    fun createEndEvent(isLiveStream: Boolean): NielsenEvent {
      return NielsenEvent(4, isLiveStream = isLiveStream, c18 = if (isLiveStream) "Y" else "N")
    }

    fun createPlayHeadPositionEvent(position: Int, isLiveStream: Boolean): NielsenEvent {
      return NielsenEvent(2, position, isLiveStream = isLiveStream, c18 = if (isLiveStream) "Y" else "N")
    }

    fun createStopEvent(isLiveStream: Boolean): NielsenEvent {
      return NielsenEvent(3, isLiveStream = isLiveStream, c18 = if (isLiveStream) "Y" else "N")
    }

    /**
     * Matches rollName case-insensitively, so "PreRoll" gives preroll; null or any other name
     * gives other.
     */
    private fun toRollType(rollName: String?): String {
      rollName?.let {
        return when {
          it.equals("preroll", true) -> "preroll"
          it.equals("midroll", true) -> "midroll"
          it.equals("postroll", true) -> "postroll"
          else -> "other"
        }
      }
      return "other"
    }

    // Cuts a value down to the maximum field length
    private fun truncate(value: String) = if (value.length > NIELSEN_FIELD_MAX_LENGTH) {
      // Keeps the first 255 characters, so a 300-character value loses its last 45; shorter values
      // are returned unchanged.
      value.substring(0, NIELSEN_FIELD_MAX_LENGTH)
    } else {
      value
    }

    /**
     * These are public and used in the tracker's dispatch; play (0), stop (3) and end (4) appear
     * only as literals.
     */
    const val ACTION_LOAD_METADATA = 1
    const val ACTION_PLAYHEADPOSITION = 2
    private const val TYPE_CONTENT = "content"
    private const val NIELSEN_FIELD_MAX_LENGTH = 255
  }
}

/*
 * Converts a ResumePosition between JSON and Kotlin. fromJson reads the four names in
 * RESPONSE_NAMES into nullable locals. It requires position and watchedPercentage through pb.f_2.a
 * and leaves isFullyWatched and asset null when they are missing. The nested asset goes through
 * ContentItemAdapter4. toJson writes all four keys in the same order.
 */
package app.graphql.response

import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object WatchProgressAdapter : a_2<ResumePosition> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): ResumePosition {
        var _position: Int? = null
        var _watchedPercentage: Int? = null
        var _isFullyWatched: Boolean? = null
        var _asset: ResumePosition.Asset? = null
        // Indices 0 to 3 follow the order of RESPONSE_NAMES, and any other index ends the loop.
        while(true) {
          when(reader.b2(RESPONSE_NAMES)) {
            0 -> _position = b_2.b.fromJson(reader, customScalarAdapters)
            1 -> _watchedPercentage = b_2.b.fromJson(reader, customScalarAdapters)
            2 -> _isFullyWatched = b_2.l.fromJson(reader, customScalarAdapters)
            // asset uses the same b_2.b and b_2.c wrapping in toJson, so changing one side means
            // changing the other.
            3 -> _asset = b_2.b<ResumePosition.Asset>(b_2.c(ContentItemAdapter4, true)).fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // For example, a response with position 120 and watchedPercentage 40 but no other keys
        // gives ResumePosition(120, 40, null, null). If position were absent, pb.f_2.a would be
        // called with "position" instead.
        val position = _position ?: pb.f_2.a(reader,"position")
        val watchedPercentage = _watchedPercentage ?: pb.f_2.a(reader,"watchedPercentage")
        return ResumePosition(
          position = position,
          watchedPercentage = watchedPercentage,
          isFullyWatched = _isFullyWatched,
          asset = _asset
        )
      }

      override fun toJson(
        writer: g_2,
        customScalarAdapters: e0_2,
        value: ResumePosition
      ) {
        // All four keys are written every time, including isFullyWatched and asset when they are
        // null.
        writer.G("position")
        b_2.b.toJson(writer, customScalarAdapters, value.position)
        writer.G("watchedPercentage")
        b_2.b.toJson(writer, customScalarAdapters, value.watchedPercentage)
        writer.G("isFullyWatched")
        b_2.l.toJson(writer, customScalarAdapters, value.isFullyWatched)
        writer.G("asset")
        b_2.b<ResumePosition.Asset>(b_2.c(ContentItemAdapter4, true)).toJson(writer, customScalarAdapters, value.asset)
      }

      private val RESPONSE_NAMES: List<String> = listOf("position", "watchedPercentage", "isFullyWatched", "asset")
}

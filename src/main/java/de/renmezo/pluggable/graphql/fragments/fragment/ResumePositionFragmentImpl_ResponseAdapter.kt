/*
 * Reads and writes ResumePositionFragment field by field. fromJson passes RESPONSE_NAMES to the
 * reader's p1, stores each matched value in a nullable local, and leaves the loop on any result
 * other than 0 or 1. toJson writes both names in list order, each followed by its value through
 * d_2.b.
 */
package de.renmezo.pluggable.graphql.fragments.fragment

import I4.b_2
import I4.d_2
import I4.z_2

import M4.f_2
import M4.g_2

object ResumePositionFragmentImpl_ResponseAdapter {
  object ResumePositionFragment : b_2<de.renmezo.pluggable.graphql.fragments.fragment.ResumePositionFragment> {
    /**
     * The indexes here must match the when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "position",
        "watchedPercentage"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: z_2): de.renmezo.pluggable.graphql.fragments.fragment.ResumePositionFragment {
      var position : Int? = null
      var watchedPercentage : Int? = null
      while (true) {
        when (reader.p1(RESPONSE_NAMES)) {
          0 -> position = d_2.b.fromJson(reader, customScalarAdapters)
          1 -> watchedPercentage = d_2.b.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws if either field never appeared, for example on input that holds only position.
      return de.renmezo.pluggable.graphql.fragments.fragment.ResumePositionFragment(
        position = position!!,
        watchedPercentage = watchedPercentage!!
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: z_2, value: de.renmezo.pluggable.graphql.fragments.fragment.ResumePositionFragment) {
      writer.w0("position")
      d_2.b.toJson(writer, customScalarAdapters, value.position)

      writer.w0("watchedPercentage")
      d_2.b.toJson(writer, customScalarAdapters, value.watchedPercentage)

    }
  }
}

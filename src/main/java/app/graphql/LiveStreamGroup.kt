/*
 * Enum of LiveStreamGroup raw strings, and fromRawValue returns UNKNOWN__ for any string that no
 * constant carries.
 */
package app.graphql

import apollo.api.k0_2

enum class LiveStreamGroup(private val rawValue: String) {
  PUBLIC_VALUE("PUBLIC_VALUE"),
  SPORTS("SPORTS"),
  UNKNOWN__("UNKNOWN__");

  fun getRawValue(): String = rawValue

  companion object LiveStreamGroupCompanion {
    val type: k0_2 = k0_2("LiveStreamGroup", listOf("PUBLIC_VALUE","SPORTS"))

    /**
     * Matching is exact and case-sensitive, so "SPORTS" gives SPORTS but "sports" gives UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): LiveStreamGroup = entries.find { it.getRawValue() == rawValue }
        ?: UNKNOWN__

    @JvmName("typeOf") fun getType(): k0_2 = type
  }
}

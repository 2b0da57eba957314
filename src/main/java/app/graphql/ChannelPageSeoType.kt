/*
 * Lists the SEO channel page kinds VOD and LIVE, plus UNKNOWN__, which the companion's type list
 * leaves out.
 */
package app.graphql

import apollo.api.k0_2

enum class ChannelPageSeoType private constructor(private val rawValue: String) {
  VOD("VOD"),
  LIVE("LIVE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: k0_2 = k0_2("ChannelPageSeoType",
        listOf(
          "VOD"
,
          "LIVE"

        )

    )
  }
}

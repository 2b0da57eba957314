/*
 * Describes a GraphQL query that asks for the current window of a three-hour guide grid, beginning
 * at a given timestamp. The query text comes from DOCUMENT through b().
 * StartInputWriter.writeStart reads start from this instance and writes it as the $start variable.
 * EpgGridNavigationAdapter then parses the reply into Data, EpgGridNavigation and Current, in
 * which every property is nullable.
 */
package app.graphql.query

import app.graphql.adapter.EpgGridNavigationAdapter
import app.graphql.adapter.StartInputWriter
import java.io.IOException
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.d1_2
import apollo.api.e0_2
import apollo.api.j1_2
import tb.g_2

data class EpgGridNavigationQuery(
  val start: Long,
) : j1_2<EpgGridNavigationQuery.Data> {
  override fun a(): String = "6fe545b71f18a8441da89b84fa5f43338074b897f65d77be07ccab9803a8eafd"

  override fun b(): String = DOCUMENT

  override fun name(): String = "epgGridNavigation"

  // Object adapter over the response data, not buffered.
  override fun adapter(): a_2<Data> = b_2.d(EpgGridNavigationAdapter, false, 1, null)

  @Throws(IOException::class)
  override fun serializeVariables(
    writer: g_2,
    customScalarAdapters: e0_2,
    withDefaultValues: Boolean,
  ) {
    StartInputWriter.writeStart(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  data class Data(
    val epgGridNavigation: EpgGridNavigation?,
  ) : d1_2.a_2

  data class EpgGridNavigation(
    val current: Current?,
  )

  data class Current(
    val from: Long?,
    val to: Long?,
  )

  companion object {
    /**
     * Only start is sent as a variable, because the range is fixed as THREE_HOURS inside the query
     * text.
     */
    val DOCUMENT: String
      get() =
        "query epgGridNavigation(\$start: Timestamp!) { epgGridNavigation(range: THREE_HOURS, start: \$start) { current { from to } } }"
  }
}

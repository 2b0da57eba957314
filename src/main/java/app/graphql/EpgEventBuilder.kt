/*
 * Collects the fields of an "EpgEventV2" value. end and start go through timestamp adapter
 * delegates, and the other fields are delegated to their own maps. The a override wraps b()'s
 * result in a ReadOnlyFieldMap50.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class EpgEventBuilder(customScalarAdapters: e0_2) :
    a1_2<ReadOnlyFieldMap50>(customScalarAdapters) {
  // Timestamps go through the custom scalar adapter registered for the timestamp type.
  private val endAdapter = pb.p_2<Long>(customScalarAdapters.h(TimestampType.type))

  /**
   * The ISO string is held in its own map, and nothing here derives it from end or checks it
   * against end.
   */
  private val endIsoArgs: MutableMap<String, Any?> = b()

  private val livestreamArgs: MutableMap<String, Any?> = b()

  private val livestreamIdArgs: MutableMap<String, Any?> = b()

  private val programArgs: MutableMap<String, Any?> = b()

  private val startAdapter = pb.p_2<Long>(customScalarAdapters.h(TimestampType.type))

  private val startIsoArgs: MutableMap<String, Any?> = b()

  /**
   * Non-null Long, unlike the other fields. Reads and writes go through endAdapter instead of a
   * plain map.
   */
  var end: Long by endAdapter

  var endIso: String? by endIsoArgs

  var livestream: LivestreamV2Map? by livestreamArgs

  var livestreamId: String? by livestreamIdArgs

  var program: EpgProgramV2Map? by programArgs

  /**
   * Same handling as end, through the separate adapter startAdapter.
   */
  var start: Long by startAdapter

  var startIso: String? by startIsoArgs

  init {
    c("EpgEventV2")
  }

  override fun a(): ReadOnlyFieldMap50 = ReadOnlyFieldMap50(b())
}

/*
 * Describes the EpgEntry selection with nine fields and an a() that wraps b() in
 * ReadOnlyFieldMap36. startDate and endDate come from customScalarAdapters.h(TimestampType.type);
 * every other field comes from b().
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2
import apollo.api.p_2

class EpgEntryQuery(customScalarAdapters: e0_2) :
  a1_2<ReadOnlyFieldMap36>(customScalarAdapters) {
  private val id: Map<String, Any?> = b()

  /**
   * AccountDeletionQuery passes its timestamp through b_2.b first, but this value goes straight
   * into p_2.
   */
  private val endDate: p_2<*> = p_2(customScalarAdapters.h(TimestampType.type))

  private val images: Map<String, Any?> = b()

  private val image: Map<String, Any?> = b()

  private val livestream: Map<String, Any?> = b()

  private val secondaryTitle: Map<String, Any?> = b()

  private val startDate: p_2<*> = p_2(customScalarAdapters.h(TimestampType.type))

  private val title: Map<String, Any?> = b()

  private val genres: Map<String, Any?> = b()

  init {
    c("EpgEntry")
  }

  override fun a(): ReadOnlyFieldMap36 = ReadOnlyFieldMap36(b())
}

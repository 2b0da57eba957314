/*
 * Declares the AccountDeletion selection as an a1_2 subclass with two fields, one of them built
 * from TimestampType.type, and an a() that wraps b() in ReadOnlyFieldsMap42.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.p_2

class AccountDeletionQuery(customScalarAdapters: e0_2) :
  a1_2<ReadOnlyFieldsMap42>(customScalarAdapters) {
  private val requested: Map<String, Any?> = b()

  private val timestamp: p_2<*> =
    p_2(b_2.b(customScalarAdapters.h(TimestampType.type)))

  init {
    c("AccountDeletion")
  }

  override fun a(): ReadOnlyFieldsMap42 = ReadOnlyFieldsMap42(b())
}

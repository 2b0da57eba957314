/*
 * Describes a GraphQL mutation that takes no variables and asks for account deletion. a(), b() and
 * name() return the fixed id, document text and name held in the companion object. adapter() wraps
 * RequestAccountDeletionAdapter to read the response into Data. Data holds an optional
 * RequestAccountDeletion, which carries the requested flag and an optional timestamp.
 */
package app.graphql.operations

import app.adapters2.RequestAccountDeletionAdapter
import apollo.api.d1_2
import apollo.api.e0_2
import apollo.api.x0_2
import tb.g_2

/**
 * Allows an account request for deletion
 */
class AccountDeletionMutation() : x0_2<AccountDeletionMutation.Data> {
  override fun a(): String = OPERATION_ID

  override fun b(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): pb.a_2<Data> = pb.b_2.d(RequestAccountDeletionAdapter)

  /**
   * Writes nothing to writer and ignores every parameter, because OPERATION_DOCUMENT declares no
   * variables.
   */
  override fun serializeVariables(writer: g_2, customScalarAdapters: e0_2,
      withDefaultValues: Boolean) {
    // the mutation has no variables
  }

  /**
   * The class has no fields, so any two instances are equal; hashCode agrees by hashing the class
   * itself.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  class Data(
    val requestAccountDeletion: RequestAccountDeletion?
  ) : d1_2.a_2 {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (requestAccountDeletion != other.requestAccountDeletion) return false
      return true
    }

    override fun hashCode(): Int {
      // A null requestAccountDeletion hashes to 0, so every Data(null) shares one hash.
      val result = requestAccountDeletion?.hashCode() ?: 0
      return result
    }

    override fun toString(): String = "Data(requestAccountDeletion=$requestAccountDeletion)"
  }

  class RequestAccountDeletion(
    val requested: Boolean,
    val timestamp: Long?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is RequestAccountDeletion) return false
      if (requested != other.requested) return false
      if (timestamp != other.timestamp) return false
      return true
    }

    override fun hashCode(): Int {
      // Uses the usual 31-multiplier combination; for example, requested=true and timestamp=null
      // gives 31 * 1231 + 0 = 38161.
      var result = requested.hashCode()
      result = 31 * result + (timestamp?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "RequestAccountDeletion(requested=$requested, " +
        "timestamp=$timestamp)"
  }

  companion object {
    /**
     * a() returns this fixed string as the operation's id.
     */
    const val OPERATION_ID: String =
        "c26c9ff058ff5322a66ccb06a849e5b5c08c76df5b1e353ea8871eeed58f7169"

    val OPERATION_DOCUMENT: String = "mutation accountDeletion " +
        "{ requestAccountDeletion { requested timestamp } }"

    val OPERATION_NAME: String = "accountDeletion"
  }
}

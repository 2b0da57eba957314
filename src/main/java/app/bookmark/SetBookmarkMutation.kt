/*
 * Describes the GraphQL mutation that bookmarks one asset, in the same shape as the remove
 * mutation. The client takes `id()`, `document()` and `name()`, and `SetBookmarkVariablesAdapter`
 * writes `assetId`. The reply is read into `Data` by the `SetBookmarkItemAdapter` adapter, and
 * only `__typename` is selected.
 */
package app.bookmark

import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.Mutation
import apollo.api.Operation
import apollo.api.json.JsonWriter
import apollo.api.obj
import app.bookmarks.graphql.SetBookmarkItemAdapter
import app.bookmarks.graphql.SetBookmarkVariablesAdapter

data class SetBookmarkMutation(
  val assetId: String
) : Mutation<SetBookmarkMutation.Data> {

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    SetBookmarkVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = SetBookmarkItemAdapter.obj()

  /**
   * `setBookmark` is nullable, so callers must handle a reply where the field is null.
   */
  data class Data(
    val setBookmark: SetBookmark?
  ) : Operation.Data

  data class SetBookmark(
    val `__typename`: String
  )

  companion object {
    /**
     * Unlike the remove mutation, the server argument here is named `assetId`, not `id`. The
     * escaped dollar signs keep the variable out of Kotlin string templating.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation setBookmarkMutation(\$assetId: ID!) { setBookmark(assetId: \$assetId) { __typename } }"

    const val OPERATION_ID: String = "6070796d855d040f0c90c5761166f25acd7f84cb3242db021d957d929e80b3c7"

    const val OPERATION_NAME: String = "setBookmarkMutation"
  }
}

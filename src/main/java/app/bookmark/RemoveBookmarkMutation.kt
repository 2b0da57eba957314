/*
 * Describes the GraphQL mutation that removes the bookmark for one asset. The client reads its id,
 * document and name, writes `assetId` as the only variable through
 * `RemoveBookmarkVariablesAdapter`, and parses the reply with the adapter built from
 * `RemoveBookmarkItemAdapter`. The reply selects only `__typename`, so it tells the caller whether
 * `removeBookmarkItem` came back and nothing more.
 */
package app.bookmark

import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.Mutation
import apollo.api.Operation
import apollo.api.json.JsonWriter
import apollo.api.obj
import app.bookmarks.graphql.RemoveBookmarkItemAdapter
import app.bookmarks.graphql.RemoveBookmarkVariablesAdapter

data class RemoveBookmarkMutation(
  val assetId: String
) : Mutation<RemoveBookmarkMutation.Data> {

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    RemoveBookmarkVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = RemoveBookmarkItemAdapter.obj()

  /**
   * `removeBookmarkItem` is nullable, so a reply with a null field still parses, and callers must
   * check it themselves.
   */
  data class Data(
    val removeBookmarkItem: RemoveBookmarkItem?
  ) : Operation.Data

  data class RemoveBookmarkItem(
    val `__typename`: String
  )

  companion object {
    /**
     * The document passes `$assetId` as the `id` argument. The backslashes stop Kotlin from
     * reading `$assetId` as a string template.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation removeBookmarkMutation(\$assetId: ID!) { removeBookmarkItem(id: \$assetId) { __typename } }"

    const val OPERATION_ID: String = "682c6e710ea3bd0761fcbad0f26e9ff6790f588fae97bbe5b0949753c0f41790"

    const val OPERATION_NAME: String = "removeBookmarkMutation"
  }
}

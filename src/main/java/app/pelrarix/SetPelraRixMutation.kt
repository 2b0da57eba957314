/*
 * Defines an Apollo GraphQL mutation that sends an optional list of sport ids and reads back the
 * type name of each returned entry. Writing the variables is delegated to SportsIdsWriter, and
 * parsing the response to SetPelraRixAdapter.
 */
package app.pelrarix

import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.Mutation
import apollo.api.Operation
import com.apollographql.apollo3.api.Optional
import apollo.obj
import json.JsonWriter
import app.graphql.sports.SetPelraRixAdapter
import app.graphql.sports.SportsIdsWriter

/**
 * Optional lets callers leave the variable out entirely, which is different from sending an
 * explicit null list.
 */
public data class SetPelraRixMutation(
  public val sportsIds: Optional<List<String>?>,
) : Mutation<SetPelraRixMutation.Data> {
  override fun id(): String = "e7da39f0ace46bfeaf8e9775a7f87caa23872d07b7afde6ae1c78bd911684f5f"

  override fun document(): String = DOCUMENT

  override fun name(): String = "setPelraRixMutation"

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    SportsIdsWriter.writeSportsIds(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = SetPelraRixAdapter.obj()

  /**
   * Both the list and its entries are nullable, so a null result or null items are parsed without
   * failing.
   */
  public data class Data(
    public val setPelraRix: List<SetSportsPreference?>?,
  ) : Operation.Data

  public data class SetSportsPreference(
    public val __typename: String,
  )

  public companion object {
    /**
     * The string is rebuilt on each access, and the escaped $ keeps Kotlin from treating
     * $sportsIds as string interpolation.
     */
    public val DOCUMENT: String
      get() =
        "mutation setPelraRixMutation(\$sportsIds: [String!]) { setPelraRix(sportsIds: \$sportsIds) { __typename } }"
  }
}

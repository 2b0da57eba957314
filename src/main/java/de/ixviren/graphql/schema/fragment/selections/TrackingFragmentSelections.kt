/*
 * Names the tracking fields: all nullable scalars, plus a nullable genres list of nullable
 * strings. It is reused inside the JalveRix fragment of SportsMatchCoverFragmentSelections.
 */
package de.ixviren.graphql.schema.fragment.selections

import apollo.api.CompiledField
import apollo.api.CompiledSelection
import apollo.api.list
import app.graphql.StringScalar

object TrackingFragmentSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("agofCode", StringScalar.type)
        .build(),
    CompiledField.Builder("externalAssetId", StringScalar.type)
        .build(),
    CompiledField.Builder("brand", StringScalar.type)
        .build(),
    CompiledField.Builder("genres", StringScalar.type.list())
        .build(),
    CompiledField.Builder("url", StringScalar.type)
        .build()
  )
}

/*
 * Compiles the Epg fragment for a single epg entry: its id, time range, titles, images and an
 * optional livestream. Images request accentColor twice, and whether livestream is fetched depends
 * on an operation variable.
 */
package de.ixviren.graphql.schema.fragment.selections

import apollo.api.CompiledArgument
import apollo.api.CompiledCondition
import apollo.api.CompiledField
import apollo.api.CompiledFragment
import apollo.api.CompiledSelection
import apollo.api.list
import apollo.api.notNull
import app.graphql.HexColorCodeType
import app.graphql.IdType
import app.graphql.ImageAdapter
import app.graphql.ImageType
import app.graphql.LivestreamAdapter
import app.graphql.StringScalar
import app.graphql.TimestampType

// Compiled selection sets of the Epg fragment.
object EpgFragmentSelections {
  /**
   * accentColor is selected twice with the fixed argument values VIBRANT and DARK_VIBRANT, so each
   * copy needs its own alias. Two selections sharing the key accentColor with different arguments
   * would conflict in one response.
   */
  private val __images: List<CompiledSelection> = listOf(
    CompiledField.Builder("type", ImageType.type.notNull())
    .build(),
    CompiledField.Builder("url", StringScalar.type.notNull())
    .build(),
    CompiledField.Builder("accentColor", HexColorCodeType.type.notNull())
    .alias("lightAccentColor")
    .arguments(listOf(
    CompiledArgument.Builder(ImageAdapter.typeField)
    .value("VIBRANT")
    .build()
    ))
    .build(),
    CompiledField.Builder("accentColor", HexColorCodeType.type.notNull())
    .alias("darkAccentColor")
    .arguments(listOf(
    CompiledArgument.Builder(ImageAdapter.typeField)
    .value("DARK_VIBRANT")
    .build()
    ))
    .build()
  )

  private val __livestream: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", StringScalar.type.notNull())
    .build(),
    CompiledFragment.Builder("Livestream", listOf(
    "Livestream"
    ))
    .selections(LivestreamFragmentSelections.__root)
    .build()
  )

  /**
   * livestream carries a condition on the variable includeLivestreamInEpgFragment, so operations
   * that spread this fragment must supply that variable. When the condition excludes the field,
   * none of the LivestreamFragmentSelections fields are requested.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdType.type.notNull())
    .build(),
    CompiledField.Builder("startDate", TimestampType.type.notNull())
    .build(),
    CompiledField.Builder("endDate", TimestampType.type.notNull())
    .build(),
    CompiledField.Builder("images", ImageAdapter.type.list().notNull())
    .selections(__images)
    .build(),
    CompiledField.Builder("title", StringScalar.type.notNull())
    .build(),
    CompiledField.Builder("secondaryTitle", StringScalar.type)
    .build(),
    CompiledField.Builder("livestream", LivestreamAdapter.type)
    .condition(listOf(
    CompiledCondition("includeLivestreamInEpgFragment", false)
    ))
    .selections(__livestream)
    .build()
  )
}

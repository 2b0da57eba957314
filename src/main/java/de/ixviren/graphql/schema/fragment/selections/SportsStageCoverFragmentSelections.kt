/*
 * Lists the fields a sports stage cover requests: id and title, the nested sportsCompetition with
 * its brands and their logos, and the sports list. The private lists plug into __root in the
 * nesting order logo, brands, sportsCompetition, so each must be declared above the list that
 * reads it.
 */
package de.ixviren.graphql.schema.fragment.selections

import apollo.api.CompiledField
import apollo.api.CompiledSelection
import apollo.api.list
import apollo.api.notNull
import app.graphql.BrandType
import app.graphql.IdType
import app.graphql.ImageAdapter
import app.graphql.ImageType
import app.graphql.IntType
import app.graphql.SportType
import app.graphql.SportsCompetitionSchema
import app.graphql.StringScalar

object SportsStageCoverFragmentSelections {
  private val __logo: List<CompiledSelection> = listOf(
    CompiledField.Builder("type", ImageType.type.notNull())
        .build(),
    CompiledField.Builder("url", StringScalar.type.notNull())
        .build()
  )

  private val __brands: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdType.type.notNull())
        .build(),
    CompiledField.Builder("title", StringScalar.type.notNull())
        .build(),
    CompiledField.Builder("logo", ImageAdapter.type.notNull())
        .selections(
          __logo
        )
        .build(),
    CompiledField.Builder("logoOpacity", IntType.type)
        .build()
  )

  /**
   * Unlike the competition in SportsMatchCoverFragmentSelections, this one selects brands instead
   * of description. brands is a required list, so a competition that is present must carry it.
   */
  private val __sportsCompetition: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdType.type.notNull())
        .build(),
    CompiledField.Builder("title", StringScalar.type.notNull())
        .build(),
    CompiledField.Builder("brands", BrandType.type.list().notNull())
        .selections(
          __brands
        )
        .build()
  )

  private val __sports: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdType.type.notNull())
        .build(),
    CompiledField.Builder("title", StringScalar.type.notNull())
        .build()
  )

  /**
   * sportsCompetition and sports are both nullable here, so a stage with neither still parses to
   * just id and title.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdType.type.notNull())
        .build(),
    CompiledField.Builder("title", StringScalar.type.notNull())
        .build(),
    CompiledField.Builder("sportsCompetition", SportsCompetitionSchema.type)
        .selections(
          __sportsCompetition
        )
        .build(),
    CompiledField.Builder("sports", SportType.sportType.list())
        .selections(
          __sports
        )
        .build()
  )
}

/*
 * Defines the fields the SportsStageCover fragment requests, as nested lists of Selection built
 * with Field.Builder: the cover's id and title, its sportsCompetition with brands and their logos,
 * and its sports. Only __root is visible outside the object. Each private list is attached to a
 * parent field through selections(...).
 */
package de.renmezo.pluggable.graphql.fragments.fragment.selections

import hh0.BrandField
import hh0.IdField
import hh0.ImageType
import hh0.LogoField
import hh0.NumberField
import hh0.SportsCompetitionField
import hh0.SportsField
import hh0.StringField
import o9.Field
import o9.Selection
import o9.Types

// Compiled GraphQL selections of the SportsStageCover fragment.
internal object SportsStageCoverFragmentSelections {
  /**
   * Sub-selection for each brand's logo. It is declared first because the object initializes its
   * properties top to bottom, and __brands reads it.
   */
  private val __logo: List<Selection> = listOf(
    Field.Builder("type", Types.nonNull(ImageType.type.create())).build(),
    Field.Builder("url", Types.nonNull(StringField.Companion.create())).build()
  )

  /**
   * Brand fields. logoOpacity is the only field here not wrapped in Types.nonNull.
   */
  private val __brands: List<Selection> = listOf(
    Field.Builder("id", Types.nonNull(IdField.Companion.create())).build(),
    Field.Builder("title", Types.nonNull(StringField.Companion.create())).build(),
    Field.Builder("logo", Types.nonNull(LogoField.Companion.create())).selections(__logo).build(),
    Field.Builder("logoOpacity", NumberField.Companion.create()).build()
  )

  /**
   * Competition fields. brands is a non-null list whose items expand through __brands.
   */
  private val __sportsCompetition: List<Selection> = listOf(
    Field.Builder("id", Types.nonNull(IdField.Companion.create())).build(),
    Field.Builder("title", Types.nonNull(StringField.Companion.create())).build(),
    Field.Builder("brands", Types.nonNull(Types.list(BrandField.Companion.create()))).selections(__brands).build()
  )

  /**
   * Sports only need id and title, with no deeper nesting.
   */
  private val __sports: List<Selection> = listOf(
    Field.Builder("id", Types.nonNull(IdField.Companion.create())).build(),
    Field.Builder("title", Types.nonNull(StringField.Companion.create())).build()
  )

  /**
   * Entry list. Unlike id and title, sportsCompetition and sports are not wrapped in
   * Types.nonNull.
   */
  val __root: List<Selection> = listOf(
    Field.Builder("id", Types.nonNull(IdField.Companion.create())).build(),
    Field.Builder("title", Types.nonNull(StringField.Companion.create())).build(),
    Field.Builder("sportsCompetition", SportsCompetitionField.Companion.create()).selections(__sportsCompetition).build(),
    Field.Builder("sports", Types.list(SportsField.Companion.create())).selections(__sports).build()
  )
}

/*
 * Defines the trailer selection: a required id and title, a required images list whose entries
 * carry only id and url, and a nullable video with id and an optional duration. __images and
 * __video are declared first because __root reads them while the object initializes.
 */
package de.ixviren.graphql.schema.fragment.selections

import apollo.api.CompiledField
import apollo.api.CompiledSelection
import apollo.api.list
import apollo.api.notNull
import app.graphql.IdType
import app.graphql.ImageAdapter
import app.graphql.IntType
import app.graphql.StringScalar
import app.graphql.VideoTypeCondition

object TrailerFragmentSelections {
  /**
   * Unlike the cover fragments, image entries here select id rather than type or accent colors.
   */
  private val __images: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdType.type.notNull())
        .build(),
    CompiledField.Builder("url", StringScalar.type.notNull())
        .build()
  )

  private val __video: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdType.type.notNull())
        .build(),
    CompiledField.Builder("duration", IntType.type)
        .build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdType.type.notNull())
        .build(),
    CompiledField.Builder("title", StringScalar.type.notNull())
        .build(),
    CompiledField.Builder("images", ImageAdapter.type.list().notNull())
        .selections(
          __images
        )
        .build(),
    CompiledField.Builder("video", VideoTypeCondition.type)
        .selections(
          __video
        )
        .build()
  )
}

/*
 * Defines a GraphQL fragment on the Movie type. Its root field carries the generated Movie
 * selections, it has no variables, and a generated response adapter handles its data. The
 * companion builds sample data of the same shape.
 */
package de.ixviren.graphql.schema.fragment

import app.graphql.CustomScalarAdaptersHolder
import app.graphql.MovieBuilder
import app.graphql.MovieType
import app.registry.ComponentRegistry
import apollo.api.Adapter
import apollo.CompiledField
import apollo.api.CustomScalarAdapters
import apollo.DefaultFakeResolver
import apollo.FakeResolver
import apollo.api.Fragment
import apollo.api.buildData
import apollo.obj
import de.ixviren.graphql.schema.fragment.selections.MovieWatchNextHeroFragmentSelections
import json.JsonWriter

/**
 * Fragment implementation for MovieWatchNextHeroFragment on the Movie type.
 */
class MovieWatchNextHeroFragmentImpl(

 
) : Fragment<MovieWatchNextHeroFragment> {
  /**
   * Naming the root field data with the Movie type applies the fragment's selections at the top of
   * a Movie object.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = MovieType.getType(),
    ).selections(MovieWatchNextHeroFragmentSelections.__root).build()
  }

  /**
   * The fragment declares no variables, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                                  withDefaultValues: Boolean) {
  }

  /**
   * With no constructor state, any two instances are equal, and hashCode hashes the class to
   * match.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  /**
   * Data reuses the __root selections from rootField, with typename Movie.
   */
  companion object {
    /**
     * Builds fragment data from a Movie builder; fields left unset are filled in by [resolver].
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(ComponentRegistry.instance.components),
      block: MovieBuilder.() -> Unit = {},
    ): MovieWatchNextHeroFragment =
        buildData(
          MovieType,
          block,
          MovieWatchNextHeroFragmentImpl_ResponseAdapter.MovieWatchNextHeroFragment,
          MovieWatchNextHeroFragmentSelections.__root,
          "Movie",
          resolver,
          CustomScalarAdaptersHolder.customScalarAdapters,
        )
  }

  /**
   * Wraps the same response adapter that Data passes to buildData.
   */
  override fun adapter(): Adapter<de.ixviren.graphql.schema.fragment.MovieWatchNextHeroFragment> =
      MovieWatchNextHeroFragmentImpl_ResponseAdapter.MovieWatchNextHeroFragment.obj()
}

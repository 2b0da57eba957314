package app.graphql.query

import app.graphql.adapter.PageHolderAdapter
import app.graphql.adapter.PathVariablesAdapter3
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.d1_2
import apollo.api.e0_2
import apollo.api.j1_2
import tb.g_2

/**
 * Resolves a page path to the id of the asset the page shows (series, movie, compilation,
 * compilation item or episode), with the parent's id where the page has one. Written from its
 * adapters (PageHolderAdapter and the tree below it): each model holds what its adapter reads.
 */
public data class PageQuery(
  public val path: String,
) : j1_2<PageQuery.Data> {
  // Operation id: the SHA-256 of the document
  public override fun a(): String = "52cf7f49fdb02ee4533f7b7d5622d39c512f3a69f1c171b169f39a61845bc178"

  public override fun adapter(): a_2<Data> = b_2.d(PageHolderAdapter, false, 1, null)

  public override fun b(): String = Companion.document()

  public override fun name(): String = "PageQuery"

  public override fun serializeVariables(
    writer: g_2,
    customScalarAdapters: e0_2,
    withDefaultValues: Boolean,
  ): Unit {
    PathVariablesAdapter3.writePathVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  public data class Data(
    public val page: Page?,
  ) : d1_2.a_2

  /** Only the branch whose type condition matches __typename is set; the others stay null. */
  public data class Page(
    public val __typename: String,
    public val series: SeriesResult?,
    public val movie: MovieData?,
    public val compilation: CompilationResult?,
    public val compilationItem: CompilationItemResult?,
    public val episode: EpisodeResult?,
    public val watchAssistantSelection: WatchAssistantSelectionResult? = null,
  )

  /** A watch assistant selection page, named by its path. */
  public data class WatchAssistantSelectionResult(
    public val path: String,
  )

  public data class SeriesResult(
    public val series: IdData2,
  )

  public data class IdData2(
    public val id: String,
  )

  public data class MovieData(
    public val movie: Movie,
  )

  public data class Movie(
    public val id: String,
  )

  public data class CompilationResult(
    public val compilation: Compilation,
  )

  public data class Compilation(
    public val id: String,
  )

  public data class CompilationItemResult(
    public val compilationItem: CompilationItem,
  )

  public data class CompilationItem(
    public val id: String,
    public val compilation: Compilation1?,
  )

  public data class Compilation1(
    public val id: String,
  )

  public data class EpisodeResult(
    public val episode: Episode,
  )

  public data class Episode(
    public val id: String,
    public val series: Series?,
  )

  public data class Series(
    public val id: String,
  )

  public companion object {
    public fun document(): String = "query PageQuery(\$path: String!) { page(path: \$path) { __typename ... on SeriesPage { series { id } } ... on MoviePage { movie { id } } ... on CompilationPage { compilation { id } } ... on CompilationItemPage { compilationItem { id compilation { id } } } ... on EpisodePage { episode { id series { id } } } ... on WatchAssistantSelectionPage { path } } }"
  }
}

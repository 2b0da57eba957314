/*
 * Loads compilations, single compilation items and pages of a compilation's items by passing
 * GraphQL queries to apolloClient.F through requireAuthentication and toObservable. A private
 * helper unwraps each response, keeping its c value only when it is the expected Data type. The
 * helper follows that value to the fragment and maps it with a mapper object. Missing data turns
 * into GraphQlException, which fails the returned Observable.
 */
package app.catalog

import app.graphql.query.CompilationItemListQuery
import app.graphql.query.GetCompilationByIdQuery
import app.graphql.query.BrandFragment as GetCompilationDetailsQuery
import app.graphql.query.GetNextCompilationQuery
import app.mapper.CompilationItemMapper
import app.mapper.CompilationItemMapper2
import app.mapper.CompilationMapper
import app.mapper.ShowMapper
import app.cover.mapping.MovieExtraResponseMapper
import data.graphql.GraphQlException
import data.graphql.toObservable
import app.model2.Compilation
import app.model2.CompilationItem
import io.reactivex.Observable
import network.apollo.requireAuthentication
import ob.c_2
import apollo.api.e_2

class CompilationRepository(
  private val apolloClient: c_2,
  private val compilationExtrasContentMapper: MovieExtraResponseMapper
) {

  companion object {

    /**
     * With these defaults a page request asks for offset 0 with first = 20, i.e. items 0 to 19.
     */
    private const val DEFAULT_COMPILATION_ITEM_OFFSET = 0
    private const val DEFAULT_COMPILATION_ITEM_LIMIT = 20

  }

  /**
   * Maps with CompilationMapper, whereas fetchResumableCompilationItem uses
   * GetNextCompilationQuery and CompilationItemMapper2.
   */
  fun fetchCompilationItem(compilationItemId: String): Observable<CompilationItem> {
    return apolloClient.F(
        operation = GetCompilationByIdQuery(id = compilationItemId),
      )
      .requireAuthentication()
      .toObservable()
      .map { response -> mapCompilationItemResponse(response) }
  }

  /**
   * The three flags are passed straight into the query. A response with no compilation, or a
   * null mapping, fails with GraphQlException.
   */
  fun fetchCompilation(
    compilationId: String,
    includeBookmark: Boolean,
    includeResumePosition: Boolean,
    includeTrailer: Boolean
  ): Observable<Compilation> {
    // GetCompilationDetailsQuery is an import alias for app.graphql.query.BrandFragment.
    // mapCompilationResponse returns null instead of throwing, so the throw happens here.
    return apolloClient.F(
        operation = GetCompilationDetailsQuery(
          id = compilationId,
          includeBookmark = includeBookmark,
          includeResumePosition = includeResumePosition,
          includeTrailer = includeTrailer,
        ),
      )
      .requireAuthentication()
      .toObservable()
      .map { response -> mapCompilationResponse(response) ?: throw GraphQlException() }
  }

  /**
   * The limit is sent as the query's first argument, and each response becomes one whole list.
   */
  fun fetchCompilationItems(
    compilationId: String,
    offset: Int = DEFAULT_COMPILATION_ITEM_OFFSET,
    limit: Int = DEFAULT_COMPILATION_ITEM_LIMIT,
    includeResumePosition: Boolean = true
  ): Observable<List<CompilationItem>> {
    return apolloClient.F(
        operation = CompilationItemListQuery(
          id = compilationId,
          offset = offset,
          first = limit,
          includeResumePosition = includeResumePosition,
        ),
      )
      .requireAuthentication()
      .toObservable()
      .map { response -> mapCompilationItemsResponse(response) }
  }

  /**
   * The given id is sent as the query's id. A missing or unmappable item ends in
   * GraphQlException.
   */
  fun fetchResumableCompilationItem(
    compilationItemId: String,
    includeResumePosition: Boolean = true
  ): Observable<CompilationItem> {
    return apolloClient.F(
        operation = GetNextCompilationQuery(
          id = compilationItemId,
          includeResumePosition = includeResumePosition,
        ),
      )
      .requireAuthentication()
      .toObservable()
      .map { response -> mapResumableCompilationItemResponse(response) }
  }

  private fun mapCompilationItemResponse(response: e_2<*>): CompilationItem = sequenceOf(response.c)
    .filterIsInstance<GetCompilationByIdQuery.Data>()
    .mapNotNull { data -> data.compilationItem }
    .mapNotNull { fragment -> CompilationMapper.map(fragment) }
    .firstNotNullOfOrNull { it }
    ?: throw GraphQlException()

  /**
   * Uses firstOrNull, so a missing compilation or a null from ShowMapper.map hands null back to
   * the caller.
   */
  private fun mapCompilationResponse(response: e_2<*>): Compilation? = sequenceOf(response.c)
    .filterIsInstance<GetCompilationDetailsQuery.Data>()
    .mapNotNull { data -> data.compilation }
    .mapNotNull { fragment -> ShowMapper.map(fragment) }
    .firstOrNull()

  /**
   * Null entries in compilationItems are dropped and every other entry is mapped from its
   * onCompilationItem cover fragment, so [A, null, B] gives two items. An empty list gives an
   * empty result. GraphQlException is thrown only when the Data, the compilation or its
   * compilationItems are missing.
   */
  private fun mapCompilationItemsResponse(response: e_2<*>): List<CompilationItem> = sequenceOf(response.c)
    .filterIsInstance<CompilationItemListQuery.Data>()
    .mapNotNull { data -> data.compilation }
    .mapNotNull { fragment -> fragment.compilationItems }
    .map { fragments ->
      fragments.asSequence()
        .filterNotNull()
        .map { fragment ->
          CompilationItemMapper
            .mapCompilationItem(fragment.onCompilationItem.compilationItemCoverFragment)
        }
        .toList()

    }
    .firstOrNull()
    ?: throw GraphQlException()

  private fun mapResumableCompilationItemResponse(response: e_2<*>): CompilationItem = sequenceOf(response.c)
    .filterIsInstance<GetNextCompilationQuery.Data>()
    .mapNotNull { data -> data.compilationItem }
    .mapNotNull { fragment -> CompilationItemMapper2.mapCompilationItem(fragment) }
    .firstNotNullOfOrNull { it }
    ?: throw GraphQlException()

}

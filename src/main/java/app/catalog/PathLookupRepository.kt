/*
 * Looks up a page title for a path by passing PageTitleQuery to apolloClient.F. toList waits for
 * the stream to complete and collects every response. The page title is read from the first
 * response and wrapped in OptionalValue.
 */
package app.catalog

import app.graphql.query.PageTitleQuery
import common.OptionalValue
import data.graphql.GraphQlException
import data.graphql.toObservable
import io.reactivex.Single
import ob.c_2
import apollo.api.e_2

class PathLookupRepository(
  private val apolloClient: c_2
) {

  fun fetchByPath(path: String): Single<OptionalValue<String>> {
    return apolloClient.F(PageTitleQuery(path))
      .toObservable()
      .toList()
      .map { items -> extractFirstValue(items) }
      .map { value -> wrapValue(value) }
  }

  // Only the first response is looked at.
  private fun extractFirstValue(items: List<e_2<*>>): String = sequenceOf(items.firstOrNull()?.c)
    .filterIsInstance<PageTitleQuery.Data>()
    .mapNotNull { data -> data.page }
    .mapNotNull { page -> page.title }
    .firstOrNull()
    ?: throw GraphQlException()


  private fun wrapValue(value: String): OptionalValue<String> {
    return OptionalValue.of(value)

  }

}

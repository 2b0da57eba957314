/*
 * Holds a MoviePage's nullable fields as delegated properties, registers the type name "MoviePage"
 * at construction, and wraps b()'s result in a MoviePageMap.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class MoviePageQuery(customScalarAdapters: e0_2) : a1_2<MoviePageMap>(customScalarAdapters) {
  public var id: String? by b()
  public var movie: MovieMap? by b()
  public var seo: SEOMap? by b()
  public var title: String? by b()
  public var tracking: PageTrackingMap? by b()
  public var path: String? by b()

  init {
    c("MoviePage")
  }

  override fun a(): MoviePageMap = MoviePageMap(b())
}

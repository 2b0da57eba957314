/*
 * Builder for LivePage objects whose seven properties are all delegated to b(); a passes b() to
 * FieldsMap. brands and blocks are typed only as lists of Any?.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class LivePageData(
  customScalarAdapters: e0_2,
) : a1_2<FieldsMap>(customScalarAdapters) {
  var id: String by b()

  var brands: List<Any?> by b()

  var blocks: List<Any?> by b()

  var seo: SEOMap by b()

  var title: String by b()

  var tracking: PageTrackingMap by b()

  var path: String by b()

  override fun a(): FieldsMap {
    return FieldsMap(b())
  }

  init {
    // GraphQL type name of the built object
    c("LivePage")
  }
}

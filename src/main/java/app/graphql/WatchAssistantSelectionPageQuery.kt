/*
 * Builder for a WatchAssistantSelectionPage: id, text, path, SEO, tracking and categories are
 * stored in the field map, which build passes to the page.
 */
package app.graphql

import apollo.api.CustomScalarAdapters
import apollo.api.ObjectBuilder

class WatchAssistantSelectionPageQuery(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder<WatchAssistantSelectionPage>(customScalarAdapters) {
  /**
   * id is the only non-null property here.
   */
  var id: String by __fields

  var title: String? by __fields

  var description: String? by __fields

  var seo: SEOMap? by __fields

  var tracking: PageTrackingMap? by __fields

  var path: String? by __fields

  var categories: List<Any?>? by __fields

  init {
    __typename = "WatchAssistantSelectionPage"
  }

  override fun build() =
    WatchAssistantSelectionPage(
      __fields,
    )
}

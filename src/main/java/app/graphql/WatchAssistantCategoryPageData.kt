/*
 * Mutable builder for a watch-assistant category page: its seven delegated properties cover
 * identity, blocks, SEO, tracking and path, and a() wraps the result into a
 * WatchAssistantCategoryPageMap.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

public class WatchAssistantCategoryPageData(customScalarAdapters: e0_2) :
    a1_2<WatchAssistantCategoryPageMap>(customScalarAdapters) {
  // Property values are stored in the builder's field map
  public var id: String by b()

  public var blocks: List<Any?> by b()

  /**
   * Nested objects such as this one, seo and tracking are typed as map wrappers rather than
   * builders.
   */
  public var watchAssistantCategory: WatchAssistantCategoryMap by b()

  public var seo: SEOMap by b()

  public var title: String by b()

  public var tracking: PageTrackingMap by b()

  public var path: String by b()

  init {
    c("WatchAssistantCategoryPage")
  }

  override fun a(): WatchAssistantCategoryPageMap = WatchAssistantCategoryPageMap(b())
}

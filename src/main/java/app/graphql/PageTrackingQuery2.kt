/*
 * Exposes four nullable PageTracking properties, each delegated by name to a map from b(); the
 * init block passes "PageTracking" to c(), and a() wraps what b() returns in a ReadOnlyFieldMap25.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class PageTrackingQuery2(
  customScalarAdapters: e0_2
) : a1_2<ReadOnlyFieldMap25>(customScalarAdapters) {
  private val pageNameMap: MutableMap<String, kotlin.Any?> = b()
  var pageName: String? by pageNameMap
  private val payloadMap: MutableMap<String, kotlin.Any?> = b()
  var payload: Any? by payloadMap
  private val pageLayoutMap: MutableMap<String, kotlin.Any?> = b()
  var pageLayout: String? by pageLayoutMap
  private val screenNameMap: MutableMap<String, kotlin.Any?> = b()
  var screenName: String? by screenNameMap

  init {
    c("PageTracking")
  }

  override fun a(): ReadOnlyFieldMap25 = ReadOnlyFieldMap25(b())
}

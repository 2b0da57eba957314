/*
 * Collects optional sha256, sha1 and md5 strings, each backed by its own map from createMap(), for
 * a HashedIdentifiersMap result.
 */
package app.graphql

import apollo.api.AbstractBuilder
import apollo.api.CustomScalarAdapters

class HashedIdentifiersBuilder internal constructor(
  customScalarAdapters: CustomScalarAdapters,
) : AbstractBuilder<HashedIdentifiersMap>(customScalarAdapters) {
  private val sha256Delegate: MutableMap<String, Any?> = createMap()

  public var sha256: String? by sha256Delegate

  private val sha1Delegate: MutableMap<String, Any?> = createMap()

  public var sha1: String? by sha1Delegate

  private val md5Delegate: MutableMap<String, Any?> = createMap()

  public var md5: String? by md5Delegate

  init {
    setName("LiveRampId")
  }

  /**
   * Wraps the map returned by a separate createMap() call, not one of the three property maps.
   */
  override fun build(): HashedIdentifiersMap = HashedIdentifiersMap(createMap())
}

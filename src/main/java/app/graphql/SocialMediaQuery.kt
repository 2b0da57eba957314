/*
 * Builder for SocialMedia with three optional text fields, and build wraps the collected field map
 * in a SocialMedia.
 */
package app.graphql

import apollo.api.CustomScalarAdapters
import apollo.api.ObjectBuilder

class SocialMediaQuery(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder<SocialMedia>(customScalarAdapters) {
  var description: String? by __fields

  var title: String? by __fields

  /**
   * type here is a plain string with no adapter.
   */
  var type: String? by __fields

  init {
    __typename = "SocialMedia"
  }

  override fun build() =
    SocialMedia(
      __fields,
    )
}

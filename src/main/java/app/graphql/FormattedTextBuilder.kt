/*
 * Collects the html, markdown and plainText values of a FormattedText object, then wraps the
 * collected fields in a ReadOnlyFieldMap6 when build is called.
 */
package app.graphql

import apollo.api.CustomScalarAdapters
import apollo.api.ObjectBuilder

class FormattedTextBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder<ReadOnlyFieldMap6>(customScalarAdapters) {
  public var html: String? by __fields

  public var markdown: String? by __fields

  public var plainText: String? by __fields

  init {
    this.__typename = "FormattedText"
  }

  override public fun build(): ReadOnlyFieldMap6 {
    return ReadOnlyFieldMap6(__fields)
  }
}

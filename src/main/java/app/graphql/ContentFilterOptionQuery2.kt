/*
 * Collects a ContentFilterOption's fields and builds ContentFilterOptionData from them. Here id
 * and label delegate straight to the inherited __fields, which build() passes on whole.
 */
package app.graphql

import app.adapters.ContentFilterCategoryAdapter
import app.graphql.ContentFilterCategory
import apollo.api.BuilderProperty
import apollo.api.CustomScalarAdapters
import apollo.api.ObjectBuilder

public class ContentFilterOptionQuery2(customScalarAdapters: CustomScalarAdapters) :
    ObjectBuilder<ContentFilterOptionData>(customScalarAdapters) {
  /**
   * Unlike the other properties, category is non-null and goes through
   * ContentFilterCategoryAdapter instead of plain __fields delegation.
   */
  public var category: ContentFilterCategory by BuilderProperty(ContentFilterCategoryAdapter)

  public var id: String? by __fields

  public var label: List<Any?>? by __fields

  init {
    __typename = "ContentFilterOption"
  }

  public override fun build(): ContentFilterOptionData = ContentFilterOptionData(__fields)
}

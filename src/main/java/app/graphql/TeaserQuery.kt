/*
 * Gives the Teaser type its a1_2 subclass. Most properties take a b() result, but the two date
 * properties depend on the constructor's adapters. After all of these are initialized, the init
 * block passes "Teaser" to c(), and a() wraps a new b() result in a ReadOnlyMapOne.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.p_2

class TeaserQuery(customScalarAdapters: e0_2) :
  a1_2<ReadOnlyMapOne>(customScalarAdapters) {
  private val idAdapters = b()

  private val titleAdapters = b()

  private val descriptionAdapters = b()

  private val descriptionHTMLAdapters = b()

  private val relatedPathTextAdapters = b()

  private val informationAdapters = b()

  private val imagesAdapters = b()

  private val imageAdapters = b()

  private val relatedPathAdapters = b()

  /**
   * Passes DateScalarAdapters.type to h() on the constructor's customScalarAdapters. This is why
   * the field must use the constructor parameter.
   */
  private val endDateAdapter =
      p_2(b_2.b(customScalarAdapters.h(DateScalarAdapters.type)))

  /**
   * Built the same way as endDateAdapter, as a separate p_2 from a second h() call.
   */
  private val startDateAdapter =
      p_2(b_2.b(customScalarAdapters.h(DateScalarAdapters.type)))

  private val teaserTypeAdapters = b()

  private val pathAdapters = b()

  private val pathTextAdapters = b()

  private val brandsAdapters = b()

  private val keywordsAdapters = b()

  init {
    c("Teaser")
  }

  override fun a(): ReadOnlyMapOne = ReadOnlyMapOne(b())
}

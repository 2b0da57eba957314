/*
 * Holds a Season's fields as delegated properties, registers the type name "Season" at
 * construction, and wraps b()'s result in SeasonQuery2Data. Most properties are plain b()
 * delegates. Features and licenseTypes instead pass through p_2 with a dedicated adapter, so their
 * list elements are handled by that adapter.
 */
package app.graphql

import app.adapters.FeatureAdapter
import app.adapters.LicenseTypeAdapter
import apollo.api.a1_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.p_2

class SeasonQuery2(customScalarAdapters: e0_2) : a1_2<SeasonQuery2Data>(customScalarAdapters) {
  public var id: String? by b()
  public var clips: List<*>? by b()
  public var ctsTags: List<*>? by b()
  public var episode: EpisodeMap? by b()
  public var episodes: List<*>? by b()
  public var extras: List<*>? by b()
  public var extraContent: List<*>? by b()
  /**
   * Delegated through p_2, with FeatureAdapter wrapped first by b_2.b and then by b_2.a, rather
   * than through b().
   */
  public var features: List<*>? by p_2(b_2.a(b_2.b(FeatureAdapter)))
  /**
   * Same wrapping as features, but with LicenseTypeAdapter.
   */
  public var licenseTypes: List<*>? by p_2(b_2.a(b_2.b(LicenseTypeAdapter)))
  public var number: Int? by b()
  public var numberOfEpisodes: Int? by b()
  public var title: String? by b()
  public var trailer: ExtraMap? by b()
  public var series: SeriesMap? by b()
  public var releaseDates: List<*>? by b()
  public var description: String? by b()
  public var freeTextMarking: FreeTextMarkingMap? by b()
  public var visibilityStartDate: String? by b()

  init {
    c("Season")
  }

  override fun a(): SeasonQuery2Data = SeasonQuery2Data(b())
}

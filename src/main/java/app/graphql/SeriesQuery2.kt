/*
 * Defines the Series builder. Property initialisers run from top to bottom, creating argument
 * holders and value adapters; then the init block calls c with "Series", and a wraps the result of
 * b in a new ReadOnlyFieldMapD. Most fields come from b(), but five instead wrap a concrete
 * adapter in p_2, some of them through nested b_2 layers.
 */
package app.graphql

import app.adapters.EnumValueFourAdapter
import app.adapters.EnumValueFourteenAdapter
import app.adapters.EnumValueTwoAdapter
import app.adapters.MarkingAdapter
import app.adapters.StringScalarAdapter11
import apollo.api.a1_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.p_2

/**
 * Collects the fields of a Series object and builds a [ReadOnlyFieldMapD] from them.
 */
class SeriesQuery2(
  customScalarAdapters: e0_2,
) : a1_2<ReadOnlyFieldMapD>(customScalarAdapters) {
  private val idArgs = b()

  private val ageRatingArgs = b()

  private val isBookmarkedArgs = b()

  private val brandsArgs = b()

  private val castArgs = b()

  private val clipsArgs = b()

  private val extraContentArgs = b()

  private val copyrightArgs = b()

  private val copyrightsArgs = b()

  private val ctsTagsArgs = b()

  private val descriptionArgs = b()

  private val externalLinkCollectionsArgs = b()

  private val extrasArgs = b()

  /**
   * Layers EnumValueTwoAdapter inside b_2.b, then b_2.a, then p_2. licenseTypesAdapter follows the
   * same pattern with EnumValueFourteenAdapter.
   */
  private val featuresAdapter = p_2(b_2.a(b_2.b(EnumValueTwoAdapter)))

  private val genresArgs = b()

  private val imagesArgs = b()

  private val imageArgs = b()

  private val isBingeableArgs = b()

  private val keywordsArgs = b()

  private val languagesArgs = b()

  private val licenseTypesAdapter = p_2(b_2.a(b_2.b(EnumValueFourteenAdapter)))

  private val nextEpisodeArgs = b()

  private val numberOfSeasonsArgs = b()

  private val pathArgs = b()

  private val productionCompaniesArgs = b()

  private val productionCountriesArgs = b()

  private val productionYearArgs = b()

  private val productPlacementArgs = b()

  private val recommendedAssetsArgs = b()

  private val seasonArgs = b()

  private val seasonsArgs = b()

  /**
   * Wraps StringScalarAdapter11 in p_2 alone, with no b_2 layer in between.
   */
  private val subtypeAdapter = p_2(StringScalarAdapter11)

  private val focusAdapter = p_2(b_2.b(EnumValueFourAdapter))

  private val taglineArgs = b()

  private val titleArgs = b()

  private val trailerArgs = b()

  private val urlArgs = b()

  private val watchNextArgs = b()

  private val postRollRecommendationArgs = b()

  private val videoDescriptorsArgs = b()

  private val episodesArgs = b()

  private val releaseDatesArgs = b()

  private val freeTextMarkingArgs = b()

  /**
   * Four layers deep: MarkingAdapter goes through b_2.b, b_2.a and b_2.b again before p_2 wraps
   * it.
   */
  private val markingsAdapter = p_2(b_2.b(b_2.a(b_2.b(MarkingAdapter))))

  private val visibilityStartDateArgs = b()

  /**
   * Kotlin runs this block after every property initialiser above it, so all the b() calls and
   * adapter constructions happen before c.
   */
  init {
    c("Series")
  }

  override fun a(): ReadOnlyFieldMapD {
    return ReadOnlyFieldMapD(b())
  }
}

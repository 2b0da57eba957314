/*
 * Builds a SportsMatch object on top of a1_2, with ReadOnlyFieldMap5 as its result. Most fields
 * are private values taken from b() at construction. Only markings, startsAt, endsAt, features and
 * licenseTypes are public, each delegated to its own p_2 built from b_2 calls. The init block then
 * passes the typename to c, and a wraps b() in a ReadOnlyFieldMap5.
 */
package app.graphql

import app.adapters.EnumValueFourteenAdapter
import app.adapters.EnumValueTwoAdapter
import app.adapters.MarkingAdapter
import apollo.api.a1_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.p_2

class SportsMatchQuery(
  customScalarAdapters: e0_2,
) : a1_2<ReadOnlyFieldMap5>(customScalarAdapters) {
  private var idValue: Any? = b()

  private var freeTextMarkingValue: Any? = b()

  /**
   * This chain has an extra outer b_2.b that features and licenseTypes lack, matching the nullable
   * outer List type of markings.
   */
  private val markingsAdapter: p_2<List<Marking?>?> =
      p_2(b_2.b(b_2.a(b_2.b(MarkingAdapter))))

  var markings: List<Marking?>? by markingsAdapter

  private var ageRatingValue: Any? = b()

  private var clipsValue: Any? = b()

  private var copyrightsValue: Any? = b()

  private var ctsTagsValue: Any? = b()

  private var titleValue: Any? = b()

  private var descriptionValue: Any? = b()

  private var imagesValue: Any? = b()

  private var imageValue: Any? = b()

  private var sportsStageValue: Any? = b()

  private var sportsCompetitionValue: Any? = b()

  private var sportsValue: Any? = b()

  private var videoValue: Any? = b()

  /**
   * startsAt and endsAt both get their adapter from
   * customScalarAdapters.h(DateScalarAdapters.type), so one constructor argument decides how both
   * Long? values are handled.
   */
  private val startsAtAdapter: p_2<Long?> =
      p_2(b_2.b(customScalarAdapters.h(DateScalarAdapters.type)))

  var startsAt: Long? by startsAtAdapter

  private val endsAtAdapter: p_2<Long?> =
      p_2(b_2.b(customScalarAdapters.h(DateScalarAdapters.type)))

  var endsAt: Long? by endsAtAdapter

  private var endsAtLabelValue: Any? = b()

  /**
   * The list itself is non-null here, unlike markings, so the chain starts at b_2.a; licenseTypes
   * follows the same pattern with EnumValueFourteenAdapter.
   */
  private val featuresAdapter: p_2<List<EnumValue2?>> =
      p_2(b_2.a(b_2.b(EnumValueTwoAdapter)))

  var features: List<EnumValue2?> by featuresAdapter

  private var pathValue: Any? = b()

  private var urlValue: Any? = b()

  private var resumePositionValue: Any? = b()

  private var keywordsValue: Any? = b()

  private var brandsValue: Any? = b()

  private var trackingValue: Any? = b()

  private var watchNextValue: Any? = b()

  private val licenseTypesAdapter: p_2<List<EnumValue14?>> =
      p_2(b_2.a(b_2.b(EnumValueFourteenAdapter)))

  var licenseTypes: List<EnumValue14?> by licenseTypesAdapter

  private var extrasValue: Any? = b()

  private var extraContentValue: Any? = b()

  private var studioBrandValue: Any? = b()

  private var visibilityStartDateValue: Any? = b()

  /**
   * Kotlin runs initialisers in declaration order, so this runs only after every field and adapter
   * above exists.
   */
  init {
    // typename of the built object
    c("SportsMatch")
  }

  /**
   * Each call wraps the current b() result in a new ReadOnlyFieldMap5.
   */
  override fun a(): ReadOnlyFieldMap5 = ReadOnlyFieldMap5(b())
}

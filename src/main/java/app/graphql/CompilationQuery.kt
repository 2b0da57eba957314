/*
 * Holds one field per named member of Compilation. Most are argument maps taken from b(); three
 * are typed p_2 adapters for enum or marking lists. The superclass receives the custom scalar
 * adapters, the init block then passes "Compilation" to c, and a() yields a ReadOnlyFieldMap23
 * built from b().
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.p_2
import app.adapters.EnumValueTwoAdapter
import app.adapters.EnumValueFourteenAdapter
import app.adapters.MarkingAdapter

/**
 * customScalarAdapters goes straight to the a1_2 superclass and is not kept as a property here.
 */
public class CompilationQuery(
  customScalarAdapters: e0_2,
) : a1_2<ReadOnlyFieldMap23>(customScalarAdapters) {
  private val idArguments: MutableMap<String, Any?> = b()

  private val ageRatingArguments: MutableMap<String, Any?> = b()

  private val isBookmarkedArguments: MutableMap<String, Any?> = b()

  private val brandsArguments: MutableMap<String, Any?> = b()

  private val compilationItemsArguments: MutableMap<String, Any?> = b()

  private val copyrightArguments: MutableMap<String, Any?> = b()

  private val copyrightsArguments: MutableMap<String, Any?> = b()

  private val clipsArguments: MutableMap<String, Any?> = b()

  private val ctsTagsArguments: MutableMap<String, Any?> = b()

  private val descriptionArguments: MutableMap<String, Any?> = b()

  private val extrasArguments: MutableMap<String, Any?> = b()

  private val extraContentArguments: MutableMap<String, Any?> = b()

  /**
   * The declared list is non-null and only its elements may be null, so unlike markingsAdapter
   * there is no outer b_2.b wrap.
   */
  private val featuresAdapter: p_2<List<EnumValueTwo?>> =
      p_2(b_2.a(b_2.b(EnumValueTwoAdapter)))

  private val genresArguments: MutableMap<String, Any?> = b()

  private val imagesArguments: MutableMap<String, Any?> = b()

  private val imageArguments: MutableMap<String, Any?> = b()

  private val keywordsArguments: MutableMap<String, Any?> = b()

  private val languagesArguments: MutableMap<String, Any?> = b()

  private val licenseTypesAdapter: p_2<List<EnumValueFourteen?>> =
      p_2(b_2.a(b_2.b(EnumValueFourteenAdapter)))

  private val nextCompilationItemArguments: MutableMap<String, Any?> = b()

  private val numberOfItemsArguments: MutableMap<String, Any?> = b()

  private val pathArguments: MutableMap<String, Any?> = b()

  private val productPlacementArguments: MutableMap<String, Any?> = b()

  private val taglineArguments: MutableMap<String, Any?> = b()

  private val titleArguments: MutableMap<String, Any?> = b()

  private val trailerArguments: MutableMap<String, Any?> = b()

  private val urlArguments: MutableMap<String, Any?> = b()

  private val watchNextArguments: MutableMap<String, Any?> = b()

  private val recommendedAssetsArguments: MutableMap<String, Any?> = b()

  private val freeTextMarkingArguments: MutableMap<String, Any?> = b()

  /**
   * Here both the list and each Marking may be null, which is why there is one more b_2.b than in
   * featuresAdapter.
   */
  private val markingsAdapter: p_2<List<Marking?>?> =
      p_2(b_2.b(b_2.a(b_2.b(MarkingAdapter))))

  private val visibilityStartDateArguments: MutableMap<String, Any?> = b()

  /**
   * Kotlin runs property initializers and init blocks in declaration order, so every field above
   * exists before c is called.
   */
  init {
    c("Compilation")
  }

  /**
   * Each call constructs a new ReadOnlyFieldMap23 around whatever b() returns at that moment.
   */
  public override fun a(): ReadOnlyFieldMap23 = ReadOnlyFieldMap23(b())
}

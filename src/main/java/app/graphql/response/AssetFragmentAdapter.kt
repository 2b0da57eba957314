/*
 * Converts an InteractivityItemFragment to and from a JSON response object with eight named
 * fields. fromJson loops over the reader and stores each recognized field in a nullable local
 * until a result outside 0 to 7 ends the loop. It then checks the two required fields and builds
 * the fragment, while toJson writes the same eight names back in a fixed order.
 */
package app.graphql.response

import app.graphql.InteractivityItemMarking

import app.adapters.EnumValueEightAdapter

object AssetFragmentAdapter : pb.a_2<InteractivityItemFragment> {
  /**
   * Positions here must match the when branches in fromJson, with index 0 for __typename and 7 for
   * showTitle; reordering the list without the branches would put values in the wrong field.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename", "id", "productInteractivityId", "images", "accentColors", "markings", "headline",
    "showTitle"
  )

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      InteractivityItemFragment {
    var __typename: String? = null
    var id: String? = null
    var productInteractivityId: String? = null
    var images: List<InteractivityItemFragment.Image?>? = null
    var accentColors: List<InteractivityItemFragment.AccentColor?>? = null
    var markings: List<InteractivityItemMarking?>? = null
    var headline: String? = null
    var showTitle: String? = null
    // Fields may arrive in any order, and a key that repeats reaches its branch again, so the
    // later value overwrites the earlier one.
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        1 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
        2 -> productInteractivityId = pb.b_2.i.fromJson(reader, customScalarAdapters)
        // images, accentColors and markings each go through a nested adapter chain, and toJson
        // uses the identical chain for each, which keeps the written output readable by this
        // method.
        3 -> images = pb.b_2.b(pb.b_2.a(pb.b_2.b(pb.b_2.c(ClipItemAdapter, true)))).fromJson(reader,
            customScalarAdapters)
        4 -> accentColors = pb.b_2.b(pb.b_2.a(pb.b_2.b(pb.b_2.c(MovieRefAdapter, true)))).fromJson(reader,
            customScalarAdapters)
        5 -> markings = pb.b_2.b(pb.b_2.a(pb.b_2.b(EnumValueEightAdapter))).fromJson(reader,
            customScalarAdapters)
        6 -> headline = pb.b_2.i.fromJson(reader, customScalarAdapters)
        7 -> showTitle = pb.b_2.i.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only __typename and id are required; if either is still null at the !! below, building the
    // fragment throws, while the other six fields may stay null.
    if (__typename == null) pb.f_2.a(reader, "__typename")
    if (id == null) pb.f_2.a(reader, "id")
    return InteractivityItemFragment(
      __typename = __typename!!,
      id = id!!,
      productInteractivityId = productInteractivityId,
      images = images,
      accentColors = accentColors,
      markings = markings,
      headline = headline,
      showTitle = showTitle
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    `value`: InteractivityItemFragment,
  ) {
    // Every field is written, null ones included, so the output always carries all eight names.
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    writer.G("id")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
    writer.G("productInteractivityId")
    pb.b_2.i.toJson(writer, customScalarAdapters, value.productInteractivityId)
    writer.G("images")
    pb.b_2.b(pb.b_2.a(pb.b_2.b(pb.b_2.c(ClipItemAdapter, true)))).toJson(writer, customScalarAdapters, value.images)
    writer.G("accentColors")
    pb.b_2.b(pb.b_2.a(pb.b_2.b(pb.b_2.c(MovieRefAdapter, true)))).toJson(writer, customScalarAdapters, value.accentColors)
    writer.G("markings")
    pb.b_2.b(pb.b_2.a(pb.b_2.b(EnumValueEightAdapter))).toJson(writer, customScalarAdapters, value.markings)
    writer.G("headline")
    pb.b_2.i.toJson(writer, customScalarAdapters, value.headline)
    writer.G("showTitle")
    pb.b_2.i.toJson(writer, customScalarAdapters, value.showTitle)
  }
}

/*
 * Reads and writes a PageTeaserFragment.TeaserBrand. It combines two directly read fields, a
 * required __typename and an optional markings list, with a BrandAdapter fragment parsed from the
 * same object after reader.z(). toJson writes both fields by name, then delegates to BrandAdapter.
 */
package app.graphql.response

import app.adapters.ChannelMarkingAdapter
import app.graphql.BrandMarking

public object MarkingsAdapter2 : pb.a_2<PageTeaserFragment.TeaserBrand> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "markings")

  public override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      PageTeaserFragment.TeaserBrand {
    // Both locals start null; after the loop only typename is checked, so markings may reach the
    // constructor as null.
    var typename: String? = null
    var markings: List<BrandMarking?>? = null
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        // The as List<BrandMarking?>? cast throws ClassCastException if the chain returns a non-null
        // value that is not a List.
        1 -> markings =
            pb.b_2.b(pb.b_2.a(pb.b_2.b(ChannelMarkingAdapter))).fromJson(reader,
            customScalarAdapters) as List<BrandMarking?>?
        else -> break
      }
    }
    // Restart the object so the fragment adapter reads it from the beginning
    reader.z()
    val brandFragment = BrandAdapter.fromJson(reader, customScalarAdapters)
    if (typename == null) {
      pb.f_2.a(reader, "__typename")
    }
    return PageTeaserFragment.TeaserBrand(typename, markings, brandFragment)
  }

  public override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    `value`: PageTeaserFragment.TeaserBrand,
  ) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, `value`.__typename)
    writer.G("markings")
    // Uses the same chain as the read in fromJson, so both sides must change together.
    pb.b_2.b(pb.b_2.a(pb.b_2.b(ChannelMarkingAdapter))).toJson(writer, customScalarAdapters,
        `value`.markings)
    BrandAdapter.toJson(writer, customScalarAdapters, `value`.brandFragment)
  }
}

/*
 * Converts between JSON and GenreItemFragment, a tile with id, title, an optional image,
 * accentColor and an optional path. fromJson fills fields by their position in RESPONSE_NAMES
 * until reader.b2 returns a value outside 0..4. It then checks the three required fields and
 * builds the value. toJson writes all five keys in that same order.
 */
package app.graphql.response

object ImageTileAdapter : pb.a_2<GenreItemFragment> {
  private val RESPONSE_NAMES = listOf("id", "title", "image", "accentColor",
      "path")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      GenreItemFragment {
    var id: String? = null
    var title: String? = null
    var image: GenreItemFragment.Image? = null
    var accentColor: String? = null
    var path: String? = null
    while(true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
        1 -> title = pb.b_2.a.fromJson(reader, customScalarAdapters)
        // image is the only nested object; FragmentWithTypenameAdapter parses it, and it stays
        // null when absent.
        2 -> image =
            pb.b_2.b(pb.b_2.c(FragmentWithTypenameAdapter, true)).fromJson(reader,
            customScalarAdapters)
        3 -> accentColor = pb.b_2.a.fromJson(reader, customScalarAdapters)
        4 -> path = pb.b_2.i.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id, title and accentColor are required; a missing one reaches pb.f_2.a with its name before
    // the !! in the constructor. For example, an object with only id and title reaches pb.f_2.a
    // with "accentColor".
    id.let {
      if(it == null) {
        pb.f_2.a(reader, "id")
      }
    }
    title.let {
      if(it == null) {
        pb.f_2.a(reader, "title")
      }
    }
    accentColor.let {
      if(it == null) {
        pb.f_2.a(reader, "accentColor")
      }
    }
    return GenreItemFragment(id!!, title!!, image, accentColor!!, path)
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: GenreItemFragment,
  ) {
    writer.G("id")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
    writer.G("title")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.title)
    writer.G("image")
    pb.b_2.b(pb.b_2.c(FragmentWithTypenameAdapter, true)).toJson(writer,
        customScalarAdapters, value.image)
    writer.G("accentColor")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.accentColor)
    writer.G("path")
    pb.b_2.i.toJson(writer, customScalarAdapters, value.path)
  }
}

/*
 * Maps an Item, which holds a title and an optional description, between JSON and the model.
 * fromJson fills both locals in whatever order the loop matches them and then builds the Item.
 * toJson always writes both keys, title first, using the same adapter chains as the read side.
 */
package app.graphql.fragment

import app.graphql.fragment.MultiPlanProductFragment.Title as Title2
import app.graphql.fragment.MultiPlanProductFragment.Description
import app.graphql.fragment.MultiPlanProductFragment.Item

import apollo.api.e0_2

object InfoAdapter : pb.a_2<Item> {
  override fun fromJson(reader: tb.f_2, customScalarAdapters: e0_2): Item {
    var title: Title2? = null
    var description: Description? = null
    loop@ while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> title =
            pb.b_2.c(TitleWrapperAdapter, true).fromJson(reader, customScalarAdapters)
        1 -> description =
            pb.b_2.b(pb.b_2.c(TypedTextBlockAdapter, true)).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Only title gets the pb.f_2.a fallback. description is passed as read, so it stays null when
    // its key never arrived.
    return Item(title ?: pb.f_2.a(reader, "title"), description)
  }

  override fun toJson(writer: tb.g_2, customScalarAdapters: e0_2, value: Item) {
    writer.G("title")
    pb.b_2.c(TitleWrapperAdapter, true).toJson(writer, customScalarAdapters, value.title)
    writer.G("description")
    pb.b_2.b(pb.b_2.c(TypedTextBlockAdapter, true)).toJson(writer, customScalarAdapters, value.description)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "title",
    "description"
  )
}

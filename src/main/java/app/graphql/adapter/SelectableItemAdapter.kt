/*
 * Converts PersonalizationSelectionPageQuery.OnSelectableSport to and from JSON under id, title
 * and selected. fromJson stores each value by the index from reader.b2 and stops at any other
 * index, then builds the object; toJson writes the keys back in the same list order.
 */
package app.graphql.adapter

import app.graphql.query.PersonalizationSelectionPageQuery

object SelectableItemAdapter : pb.a_2<PersonalizationSelectionPageQuery.OnSelectableSport> {
    private val RESPONSE_NAMES = listOf(
        "id",
            "title",
            "selected"
    )

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): PersonalizationSelectionPageQuery.OnSelectableSport {
        var id: String? = null
        var title: String? = null
        var selected: Boolean? = null
        while (true) {
                  when (reader.b2(RESPONSE_NAMES)) {
                      0 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
                              1 -> title = pb.b_2.a.fromJson(reader, customScalarAdapters)
                              // selected is read with pb.b_2.l, the same adapter
                              // BookmarkableAdapter uses for its Boolean bookmarked field.
                              2 -> selected = pb.b_2.l.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id and title get a pb.f_2.a fallback when they were never read; selected has none and may
      // stay null.
      return PersonalizationSelectionPageQuery.OnSelectableSport(
              id = id ?: pb.f_2.a(reader, "id"),
              title = title ?: pb.f_2.a(reader, "title"),
              selected = selected
      )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: PersonalizationSelectionPageQuery.OnSelectableSport) {
            writer.G("id")
      pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
  
            writer.G("title")
      pb.b_2.a.toJson(writer, customScalarAdapters, value.title)
  
            writer.G("selected")
      pb.b_2.l.toJson(writer, customScalarAdapters, value.selected)
  }
}

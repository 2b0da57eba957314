/*
 * Reads and writes a GetCompilationByIdQuery.Compilation with six fields: id, title, brands,
 * genres, path and images. fromJson collects each value into a local in a loop and then builds the
 * Compilation, failing if any required field is still null. toJson handles the fields in the same
 * order, using the same adapter chain for each field as reading does.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter2
import app.graphql.query.GetCompilationByIdQuery

public object ContentItemAdapter4 : Adapter<GetCompilationByIdQuery.Compilation> {
  /**
   * Positions in this list match the case numbers in fromJson (id is 0, images is 5), so adding or
   * reordering a name needs the cases changed with it.
   */
  public val responseNames: List<String> = listOf(
    "id",
    "title",
    "brands",
    "genres",
    "path",
    "images",
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCompilationByIdQuery.Compilation {
    var id: String? = null
    var title: String? = null
    var brands: List<GetCompilationByIdQuery.Brand2?>? = null
    var genres: List<GetCompilationByIdQuery.Genre?>? = null
    var path: String? = null
    var images: List<GetCompilationByIdQuery.Image2?>? = null

    // Each case only stores its value, and any result other than 0 through 5 ends the loop.
    while(true) {
      when (reader.b2(responseNames)) {
        0 -> id = Adapters.a.fromJson(reader, customScalarAdapters)
        1 -> title = Adapters.a.fromJson(reader, customScalarAdapters)
        2 -> brands = Adapters.a(Adapters.b(Adapters.c(ImageAdapter2,
            false))).fromJson(reader, customScalarAdapters)
        3 -> genres = Adapters.a(Adapters.b(Adapters.c(NamedTypeResponseAdapter2,
            false))).fromJson(reader, customScalarAdapters)
        // Only path goes through Adapters.i, and it is the one field left nullable in the result
        // below.
        4 -> path = Adapters.i.fromJson(reader, customScalarAdapters)
        5 -> images = Adapters.a(Adapters.b(Adapters.c(ColorLinkAdapter,
            false))).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Five of the six fields are required. If id, title, brands, genres or images is still null
    // here, the throw of FieldErrors.a replaces the return, while a null path passes through.
    return GetCompilationByIdQuery.Compilation(
      id = id ?: throw FieldErrors.a(reader, "id"),
      title = title ?: throw FieldErrors.a(reader, "title"),
      brands = brands ?: throw FieldErrors.a(reader, "brands"),
      genres = genres ?: throw FieldErrors.a(reader, "genres"),
      path = path,
      images = images ?: throw FieldErrors.a(reader, "images")
    )
  }

  /**
   * Every field, path included, goes to its adapter with no null check, and the adapter chains
   * match fromJson one for one.
   */
  public override fun toJson(
    writer: JsonWriter2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetCompilationByIdQuery.Compilation
  ) {
    writer.G("id")
    Adapters.a.toJson(writer, customScalarAdapters, value.id)

    writer.G("title")
    Adapters.a.toJson(writer, customScalarAdapters, value.title)

    writer.G("brands")
    Adapters.a(Adapters.b(Adapters.c(ImageAdapter2,
        false))).toJson(writer, customScalarAdapters, value.brands)

    writer.G("genres")
    Adapters.a(Adapters.b(Adapters.c(NamedTypeResponseAdapter2,
        false))).toJson(writer, customScalarAdapters, value.genres)

    writer.G("path")
    Adapters.i.toJson(writer, customScalarAdapters, value.path)

    writer.G("images")
    Adapters.a(Adapters.b(Adapters.c(ColorLinkAdapter,
        false))).toJson(writer, customScalarAdapters, value.images)
  }
}

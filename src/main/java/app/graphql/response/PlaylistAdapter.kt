/*
 * Converts PlaylistFragment2 to and from JSON field by field. fromJson collects each matched value
 * into a nullable local, checks the required ones, and passes all ten positionally to the
 * constructor. toJson writes the same ten names in the same order, using the same adapter chains
 * as fromJson.
 */
package app.graphql.response

object PlaylistAdapter : pb.a_2<PlaylistFragment2> {
    /**
     * Each name's position is the number that b2's result is matched against in fromJson, so
     * reordering this list changes which local each field is stored in.
     */
    private val expectedNames = listOf("__typename", "id", "title", "description", "path", "isFullyWatched", "images", "playlistColors", "ageRating", "items")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): PlaylistFragment2 {
        var _typename: String? = null
        var id: String? = null
        var title: String? = null
        var description: String? = null
        var path: String? = null
        var isFullyWatched: Boolean? = null
        var images: List<PlaylistFragment2.PlaylistImage?>? = null
        var playlistColors: List<PlaylistFragment2.PlaylistColor?>? = null
        var ageRating: PlaylistFragment2.PlaylistAgeRating? = null
        var items: List<PlaylistFragment2.PlaylistItem?>? = null

        loop@ while (true) {
            when (reader.b2(expectedNames)) {
                0 -> _typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                1 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
                2 -> title = pb.b_2.a.fromJson(reader, customScalarAdapters)
                // description, path and isFullyWatched are not checked after the loop, so they may
                // stay null.
                3 -> description = pb.b_2.i.fromJson(reader, customScalarAdapters)
                4 -> path = pb.b_2.i.fromJson(reader, customScalarAdapters)
                5 -> isFullyWatched = pb.b_2.l.fromJson(reader, customScalarAdapters)
                // images and playlistColors share one chain shape around their element adapter,
                // with true passed to c. Both are required after the loop.
                6 -> images = pb.b_2.a(pb.b_2.b(pb.b_2.c(PlaylistImageAdapter, true))).fromJson(reader, customScalarAdapters)
                7 -> playlistColors = pb.b_2.a(pb.b_2.b(pb.b_2.c(ProgramDataAdapter, true))).fromJson(reader, customScalarAdapters)
                8 -> ageRating = pb.b_2.b(pb.b_2.c(AgeRatingWrapperAdapter2, true)).fromJson(reader, customScalarAdapters)
                // items adds an outer b layer and passes false to c. Unlike images, it is not
                // among the required checks.
                9 -> items = pb.b_2.b(pb.b_2.a(pb.b_2.b(pb.b_2.c(PlainTypeAdapter, false)))).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Only __typename, id, title, images and playlistColors go to pb.f_2.a when they are null.
        // The other five may reach the constructor as null.
        if (_typename == null) pb.f_2.a(reader, "__typename")
        if (id == null) pb.f_2.a(reader, "id")
        if (title == null) pb.f_2.a(reader, "title")
        if (images == null) pb.f_2.a(reader, "images")
        if (playlistColors == null) pb.f_2.a(reader, "playlistColors")

        // The arguments are positional, so their order must match the order of the
        // PlaylistFragment2 constructor's parameters.
        return PlaylistFragment2(
            _typename, id, title, description, path, isFullyWatched, images, playlistColors, ageRating, items
        )
    }

    /**
     * The semicolons after each G call have no effect in Kotlin.
     */
    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: PlaylistFragment2) {
        writer.G("__typename");
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        writer.G("id");
        pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
        writer.G("title");
        pb.b_2.a.toJson(writer, customScalarAdapters, value.title)
        writer.G("description");
        pb.b_2.i.toJson(writer, customScalarAdapters, value.description)
        writer.G("path");
        pb.b_2.i.toJson(writer, customScalarAdapters, value.path)
        writer.G("isFullyWatched");
        pb.b_2.l.toJson(writer, customScalarAdapters, value.isFullyWatched)
        writer.G("images");
        pb.b_2.a(pb.b_2.b(pb.b_2.c(PlaylistImageAdapter, true))).toJson(writer, customScalarAdapters, value.images)
        writer.G("playlistColors");
        pb.b_2.a(pb.b_2.b(pb.b_2.c(ProgramDataAdapter, true))).toJson(writer, customScalarAdapters, value.playlistColors)
        writer.G("ageRating");
        pb.b_2.b(pb.b_2.c(AgeRatingWrapperAdapter2, true)).toJson(writer, customScalarAdapters, value.ageRating)
        writer.G("items");
        pb.b_2.b(pb.b_2.a(pb.b_2.b(pb.b_2.c(PlainTypeAdapter, false)))).toJson(writer, customScalarAdapters, value.items)
    }
}

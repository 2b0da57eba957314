/*
 * Reads and writes the Compilation type of the GetCompilationDetailsQuery alias, a record of
 * sixteen fields covering identity, text, images, genres, brands, rating, licensing, languages,
 * bookmark state, trailer and a watch-next entry. fromJson fills one local variable per field in a
 * loop, then checks the required ones and builds the object, while toJson emits every field in a
 * fixed order. Nested objects go to the other adapters in this package, the marking and license
 * lists go to MarkingAdapter and LicenseTypeAdapter, and scalars go to members of b_2.
 */
package app.graphql.adapter

import app.adapters.LicenseTypeAdapter
import app.adapters.MarkingAdapter
import app.graphql.query.BrandFragment as GetCompilationDetailsQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object ContentAdapter : a_2<GetCompilationDetailsQuery.Compilation> {
    /**
     * The position of each name is its branch number in fromJson, so id is 0 and watchNext is 15.
     * Moving a name without renumbering the when would store its value in the wrong variable.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "markings", "description", "images", "genres", "brands", "title", "ageRating", "copyrights", "numberOfItems", "licenseTypes", "languages", "isBookmarked", "path", "trailer", "watchNext")

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): GetCompilationDetailsQuery.Compilation {
        var id: String? = null
        var markings: List<app.graphql.MarkingType?>? = null
        var description: String? = null
        var images: List<GetCompilationDetailsQuery.Image2?>? = null
        var genres: List<GetCompilationDetailsQuery.Genre?>? = null
        var brands: List<GetCompilationDetailsQuery.Brand2?>? = null
        var title: String? = null
        var ageRating: GetCompilationDetailsQuery.AgeRating2? = null
        var copyrights: List<String?>? = null
        var numberOfItems: Int? = null
        var licenseTypes: List<app.graphql.LicenseType?>? = null
        var languages: List<GetCompilationDetailsQuery.Language?>? = null
        var isBookmarked: Boolean? = null
        var path: String? = null
        var trailer: GetCompilationDetailsQuery.Trailer? = null
        var watchNext: GetCompilationDetailsQuery.WatchNext? = null

        // Every branch assigns into its own var, so a key met twice keeps only its last value. A
        // result outside 0..15 ends the loop, and any field not seen stays null.
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
                // markings is not among the fields checked after the loop, so a response without
                // it leaves the value null.
                1 -> markings = b_2.b(b_2.a(b_2.b(MarkingAdapter))).fromJson(reader, customScalarAdapters)
                2 -> description = b_2.i.fromJson(reader, customScalarAdapters)
                3 -> images = b_2.a(b_2.b(b_2.d(ColorLinkResponseAdapter, false, 1, null))).fromJson(reader, customScalarAdapters)
                4 -> genres = b_2.a(b_2.b(b_2.d(NameTypeAdapter, false, 1, null))).fromJson(reader, customScalarAdapters)
                5 -> brands = b_2.a(b_2.b(b_2.d(LogoTileAdapter, false, 1, null))).fromJson(reader, customScalarAdapters)
                6 -> title = b_2.a.fromJson(reader, customScalarAdapters)
                7 -> ageRating = b_2.b(b_2.c(AgeRatingFragmentAdapter3, true)).fromJson(reader, customScalarAdapters)
                8 -> copyrights = b_2.a(b_2.i).fromJson(reader, customScalarAdapters)
                9 -> numberOfItems = b_2.k.fromJson(reader, customScalarAdapters)
                10 -> licenseTypes = b_2.a(b_2.b(LicenseTypeAdapter)).fromJson(reader, customScalarAdapters)
                11 -> languages = b_2.a(b_2.b(b_2.d(NameAdapter, false, 1, null))).fromJson(reader, customScalarAdapters)
                12 -> isBookmarked = b_2.l.fromJson(reader, customScalarAdapters)
                13 -> path = b_2.i.fromJson(reader, customScalarAdapters)
                14 -> trailer = b_2.b(b_2.c(TrailerWrapperAdapter, true)).fromJson(reader, customScalarAdapters)
                15 -> watchNext = b_2.b(b_2.d(AssetLabelAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        if (id == null) pb.f_2.a(reader, "id")
        if (images == null) pb.f_2.a(reader, "images")
        if (genres == null) pb.f_2.a(reader, "genres")
        if (brands == null) pb.f_2.a(reader, "brands")
        if (title == null) pb.f_2.a(reader, "title")
        if (copyrights == null) pb.f_2.a(reader, "copyrights")
        if (licenseTypes == null) pb.f_2.a(reader, "licenseTypes")
        if (languages == null) pb.f_2.a(reader, "languages")
        // The required lists go through filterNotNull, so an images list of [a, null, b] becomes
        // [a, b]. markings uses ?. so an absent list stays null rather than becoming empty, and
        // the other optional fields pass through unchanged.
        return GetCompilationDetailsQuery.Compilation(id!!, markings?.filterNotNull(), description, images!!.filterNotNull(), genres!!.filterNotNull(), brands!!.filterNotNull(), title!!, ageRating, copyrights!!.filterNotNull(), numberOfItems, licenseTypes!!.filterNotNull(), languages!!.filterNotNull(), isBookmarked, path, trailer, watchNext)
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: GetCompilationDetailsQuery.Compilation) {
        // Each key is written before its value, in the same order as RESPONSE_NAMES. Each value
        // uses the same adapter chain as the matching fromJson branch, so every field goes through
        // the same adapter on both sides.
        writer.G("id")
        b_2.a.toJson(writer, customScalarAdapters, value.id)
        writer.G("markings")
        b_2.b(b_2.a(b_2.b(MarkingAdapter))).toJson(writer, customScalarAdapters, value.markings)
        writer.G("description")
        b_2.i.toJson(writer, customScalarAdapters, value.description)
        writer.G("images")
        b_2.a(b_2.b(b_2.d(ColorLinkResponseAdapter, false, 1, null))).toJson(writer, customScalarAdapters, value.images)
        writer.G("genres")
        b_2.a(b_2.b(b_2.d(NameTypeAdapter, false, 1, null))).toJson(writer, customScalarAdapters, value.genres)
        writer.G("brands")
        b_2.a(b_2.b(b_2.d(LogoTileAdapter, false, 1, null))).toJson(writer, customScalarAdapters, value.brands)
        writer.G("title")
        b_2.a.toJson(writer, customScalarAdapters, value.title)
        writer.G("ageRating")
        b_2.b(b_2.c(AgeRatingFragmentAdapter3, true)).toJson(writer, customScalarAdapters, value.ageRating)
        writer.G("copyrights")
        b_2.a(b_2.i).toJson(writer, customScalarAdapters, value.copyrights)
        writer.G("numberOfItems")
        b_2.k.toJson(writer, customScalarAdapters, value.numberOfItems)
        writer.G("licenseTypes")
        b_2.a(b_2.b(LicenseTypeAdapter)).toJson(writer, customScalarAdapters, value.licenseTypes)
        writer.G("languages")
        b_2.a(b_2.b(b_2.d(NameAdapter, false, 1, null))).toJson(writer, customScalarAdapters, value.languages)
        writer.G("isBookmarked")
        b_2.l.toJson(writer, customScalarAdapters, value.isBookmarked)
        writer.G("path")
        b_2.i.toJson(writer, customScalarAdapters, value.path)
        writer.G("trailer")
        b_2.b(b_2.c(TrailerWrapperAdapter, true)).toJson(writer, customScalarAdapters, value.trailer)
        writer.G("watchNext")
        b_2.b(b_2.d(AssetLabelAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.watchNext)
    }
}

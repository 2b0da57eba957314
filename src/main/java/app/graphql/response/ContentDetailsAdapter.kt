/*
 * Maps a CompilationFragment to and from JSON field by field. fromJson walks the reader with
 * RESPONSE_NAMES and stores each handled field in its own nullable local until an unhandled index
 * ends the loop. It then builds the fragment, passing the name of each missing required field to
 * pb.f_2.a. toJson writes all fifteen names in the order of RESPONSE_NAMES, using the same adapter
 * chain for each field that fromJson uses, so the two directions must be edited together.
 */
package app.graphql.response

import app.graphql.FeatureType
import app.graphql.MarkingType

import app.graphql.response.ExtraFragment2.AgeRating2
import app.graphql.response.EpisodeFragment.Image1
import app.graphql.response.AssetParentFragment.Genre1

import app.adapters.EnumValueTwoAdapter
import app.adapters.MarkingAdapter
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object ContentDetailsAdapter : a_2<CompilationFragment> {

    /**
     * Each position here is the index its when branch in fromJson uses: __typename is 0 and
     * features is 14. Inserting a name shifts every later branch.
     */
    private val RESPONSE_NAMES: List<String> = listOf<String>(
        "__typename",
        "id",
        "title",
        "description",
        "brands",
        "numberOfItems",
        "markings",
        "path",
        "productPlacement",
        "accentColors",
        "images",
        "ageRating",
        "genres",
        "trailer",
        "features",
    )

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): CompilationFragment {
        // Every local starts null, so a field the response omits can be detected when the result
        // is built.
        var __typename: String? = null
        var id: String? = null
        var title: String? = null
        var description: String? = null
        var brands: List<CompilationFragment.Brand?>? = null
        var numberOfItems: Int? = null
        var markings: List<MarkingType?>? = null
        var path: String? = null
        var productPlacement: Boolean? = null
        var accentColors: List<CompilationFragment.AccentColor?>? = null
        var images: List<CompilationFragment.Image?>? = null
        var ageRating: CompilationFragment.AgeRating? = null
        var genres: List<CompilationFragment.Genre?>? = null
        var trailer: CompilationFragment.Trailer? = null
        var features: List<FeatureType?>? = null
        // A repeated name overwrites the earlier value, and the loop stops at the first index
        // outside 0 to 14.
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
                1 -> id = b_2.a.fromJson(reader, customScalarAdapters)
                2 -> title = b_2.a.fromJson(reader, customScalarAdapters)
                // The fields read with b_2.i (description and path) have no pb.f_2.a fallback
                // below. The required strings id and title use b_2.a, as __typename does.
                3 -> description = b_2.i.fromJson(reader, customScalarAdapters)
                // brands, accentColors, images and genres share the same three-level wrapping
                // around their element adapter, and toJson repeats each chain unchanged.
                4 -> brands =
                    b_2.a(b_2.b(b_2.c(ChannelAdapter2, true))).fromJson(reader, customScalarAdapters)
                5 -> numberOfItems = b_2.k.fromJson(reader, customScalarAdapters)
                // markings and features both become lists of enum types. markings may stay null,
                // while a missing features falls back to pb.f_2.a.
                6 -> markings = b_2.b<List<MarkingType?>>(b_2.a(b_2.b(MarkingAdapter))).fromJson(
                    reader,
                    customScalarAdapters
                )
                7 -> path = b_2.i.fromJson(reader, customScalarAdapters)
                8 -> productPlacement = b_2.l.fromJson(reader, customScalarAdapters)
                9 -> accentColors =
                    b_2.a(b_2.b(b_2.c(TypenameAdapter2, true))).fromJson(reader, customScalarAdapters)
                10 -> images =
                    b_2.a(b_2.b(b_2.c(TypenameImageAdapter, true))).fromJson(reader, customScalarAdapters)
                // ageRating and trailer are single nested objects wrapped the same way. Both are
                // optional and stay null when absent.
                11 -> ageRating =
                    b_2.b<CompilationFragment.AgeRating>(b_2.c(AgeRatingAdapter, true)).fromJson(
                        reader,
                        customScalarAdapters
                    )
                12 -> genres =
                    b_2.a(b_2.b(b_2.c(BrandFragmentAdapter, true))).fromJson(reader, customScalarAdapters)
                13 -> trailer =
                    b_2.b<CompilationFragment.Trailer>(b_2.c(ItemRefAdapter2, true)).fromJson(
                        reader,
                        customScalarAdapters
                    )
                14 -> features = b_2.a(b_2.b(EnumValueTwoAdapter)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Eight fields are required: __typename, id, title, brands, accentColors, images, genres
        // and features. A response carrying only these eight yields null description,
        // numberOfItems, markings, path, productPlacement, ageRating and trailer.
        return CompilationFragment(
            __typename = __typename ?: pb.f_2.a(reader, "__typename"),
            id = id ?: pb.f_2.a(reader, "id"),
            title = title ?: pb.f_2.a(reader, "title"),
            description = description,
            brands = brands ?: pb.f_2.a(reader, "brands"),
            numberOfItems = numberOfItems,
            markings = markings,
            path = path,
            productPlacement = productPlacement,
            accentColors = accentColors ?: pb.f_2.a(reader, "accentColors"),
            images = images ?: pb.f_2.a(reader, "images"),
            ageRating = ageRating,
            genres = genres ?: pb.f_2.a(reader, "genres"),
            trailer = trailer,
            features = features ?: pb.f_2.a(reader, "features")
        )
    }

    /**
     * Every key is written even when its value is null, so the output always carries all fifteen
     * names.
     */
    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: CompilationFragment) {
        writer.G("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        writer.G("id")
        b_2.a.toJson(writer, customScalarAdapters, value.id)
        writer.G("title")
        b_2.a.toJson(writer, customScalarAdapters, value.title)
        writer.G("description")
        b_2.i.toJson(writer, customScalarAdapters, value.description)
        writer.G("brands")
        b_2.a(b_2.b(b_2.c(ChannelAdapter2, true))).toJson(writer, customScalarAdapters, value.brands)
        writer.G("numberOfItems")
        b_2.k.toJson(writer, customScalarAdapters, value.numberOfItems)
        writer.G("markings")
        b_2.b<List<MarkingType?>>(b_2.a(b_2.b(MarkingAdapter))).toJson(
            writer,
            customScalarAdapters,
            value.markings
        )
        writer.G("path")
        b_2.i.toJson(writer, customScalarAdapters, value.path)
        writer.G("productPlacement")
        b_2.l.toJson(writer, customScalarAdapters, value.productPlacement)
        writer.G("accentColors")
        b_2.a(b_2.b(b_2.c(TypenameAdapter2, true))).toJson(writer, customScalarAdapters, value.accentColors)
        writer.G("images")
        b_2.a(b_2.b(b_2.c(TypenameImageAdapter, true))).toJson(writer, customScalarAdapters, value.images)
        writer.G("ageRating")
        b_2.b<CompilationFragment.AgeRating>(b_2.c(AgeRatingAdapter, true)).toJson(
            writer,
            customScalarAdapters,
            value.ageRating
        )
        writer.G("genres")
        b_2.a(b_2.b(b_2.c(BrandFragmentAdapter, true))).toJson(writer, customScalarAdapters, value.genres)
        writer.G("trailer")
        b_2.b<CompilationFragment.Trailer>(b_2.c(ItemRefAdapter2, true)).toJson(
            writer,
            customScalarAdapters,
            value.trailer
        )
        writer.G("features")
        b_2.a(b_2.b(EnumValueTwoAdapter)).toJson(writer, customScalarAdapters, value.features)
    }
}

/*
 * Converts an episode's nested JSON to and from EpisodeFragment values and their nested types,
 * with one Adapter object per type. Each fromJson fills local variables by matching field names
 * against its RESPONSE_NAMES list. It then builds the value, using !! on the fields that must be
 * present. Each toJson writes every field name in a fixed order and hands the value to a scalar,
 * enum or nested adapter. The EpisodeFragment adapter reaches the nested adapters through obj(),
 * nullable() and list() wrappers: Series reaches Image1, Brand1 and Genre, Brand1 reaches Logo and
 * Livestream, and Video reaches License and Marker, while AgeRating rewinds the reader and hands
 * its body to AgeRatingFragmentImpl_ResponseAdapter.
 */
package de.renmezo.pluggable.graphql.fragments.fragment

import hh0.ColorScalar
import hh0.ImageType
import hh0.LicenseType
import hh0.LiveLaneBinding
import hh0.LivestreamQuality
import hh0.MarkerType

import ih0.LicenseTypeAdapters
import ih0.LivestreamQualityAdapters
import ih0.MarkerTypeAdapters
import ih0.MarkingAdapters
import ih0.SettingsBaseFragment

import java.io.IOException

import o9.Adapter
import o9.CustomScalarAdapters
import o9.IntAdapter
import o9.NullableBooleanAdapter
import o9.NullableIntAdapter
import o9.NullableStringAdapter
import o9.StringAdapter
import o9.list
import o9.nullable
import o9.obj

import s9.JsonReader
import s9.JsonWriter

/**
 * @see EpisodeFragment
 */
object EpisodeFragmentImpl_ResponseAdapter {
    /**
     * @see EpisodeFragment.Brand
     */
    object Brand : Adapter<de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Brand> {
        /**
         * Field names accepted by Brand.fromJson. The position of each name is the number its when
         * branch tests, so adding, removing or reordering a name means renumbering the branches to
         * match. Brand is the short brand shape used in the episode's own brands list; Series uses
         * Brand1 instead.
         */
        val RESPONSE_NAMES: List<String> = listOf(
                "id",
                "title"
        )

        /**
         * Reads one brand object. Fields may arrive in any order because each name is matched by
         * its position in RESPONSE_NAMES. For {"title":"X","id":"7"}, branch 1 and then branch 0
         * run, and the result is Brand(id = "7", title = "X").
         */
        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Brand {
            // Both start as null, so a field never seen in the input stays null until the !!
            // checks below.
            var id: String? = null
            var title: String? = null
            // Loops once per matched name. Any selectName result other than 0 or 1 leaves the loop
            // through the else branch. If a name is matched twice, the later value overwrites the
            // earlier one.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both fields are required. If the object lacks "title", as in {"id":"7"}, title is
            // still null here and title!! throws NullPointerException, so a missing required field
            // fails the whole parse.
            return de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Brand(
                    id = id!!,
                    title = title!!
            )
        }

        /**
         * Writes the two name/value pairs in list order. It writes no object start or end of its
         * own, only names and values.
         */
        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Brand) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
        }
    }

    /**
     * @see EpisodeFragment.Brand1
     */
    object Brand1 : Adapter<de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Brand1> {
        /**
         * Field names for the richer brand shape nested under a series. Index 1 (logo) and index 3
         * (livestream) are nested objects, and changing the order here requires renumbering the
         * when branches in fromJson.
         */
        val RESPONSE_NAMES: List<String> = listOf(
                "id",
                "logo",
                "title",
                "livestream",
                "logoOpacity"
        )

        /**
         * Reads one series brand. logo is parsed with Logo.obj() and no nullable() wrapper, while
         * livestream uses Livestream.obj().nullable(), so of the two only livestream accepts a
         * JSON null.
         */
        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Brand1 {
            var id: String? = null
            var logo: de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Logo? = null
            var title: String? = null
            var livestream: de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Livestream? = null
            // logoOpacity is read with NullableIntAdapter and passed on unchecked, so an absent or
            // null opacity yields null rather than a default.
            var logoOpacity: Int? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> logo = Logo.obj().fromJson(reader, customScalarAdapters)
                    2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> livestream = Livestream.obj().nullable().fromJson(reader, customScalarAdapters)
                    4 -> logoOpacity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // id, logo and title must have been seen. livestream and logoOpacity may stay null,
            // either because the JSON held null or because the name never appeared.
            return de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Brand1(
                    id = id!!,
                    logo = logo!!,
                    title = title!!,
                    livestream = livestream,
                    logoOpacity = logoOpacity
            )
        }

        /**
         * Mirrors fromJson field for field. A null livestream or logoOpacity is still written
         * under its name, because writer.name is called unconditionally before the nullable
         * adapter.
         */
        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Brand1) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("logo")
            Logo.obj().toJson(writer, customScalarAdapters, value.logo)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("livestream")
            Livestream.obj().nullable().toJson(writer, customScalarAdapters, value.livestream)
            writer.name("logoOpacity")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.logoOpacity)
        }
    }

    /**
     * @see EpisodeFragment
     */
    object EpisodeFragment : Adapter<de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment> {
        /**
         * The seventeen episode fields, indexed 0 to 16, each index being the branch number in
         * fromJson below. Position matters only for that mapping, not for the order in which
         * fields appear in the input.
         */
        val RESPONSE_NAMES: List<String> = listOf(
                "id",
                "number",
                "markings",
                "resumePosition",
                "images",
                "endsAt",
                "airdate",
                "title",
                "brands",
                "video",
                "season",
                "ageRating",
                "series",
                "genres",
                "licenseTypes",
                "tracking",
                "productPlacement"
        )

        /**
         * Builds the top-level episode. Each field's adapter follows its shape: a plain adapter
         * for required scalars, a Nullable adapter for optional ones, obj() for nested types,
         * list() for arrays, and nullable() wherever JSON null is accepted at that level.
         */
        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment {
            // All seventeen locals start null. The required ones (id, images, title, brands,
            // genres, licenseTypes) are checked with !! when the result is built.
            var id: String? = null
            var number: Int? = null
            var markings: List<Marking?>? = null
            var resumePosition: de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.ResumePosition? = null
            var images: List<de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Image?>? = null
            var endsAt: Long? = null
            var airdate: Long? = null
            var title: String? = null
            var brands: List<de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Brand?>? = null
            var video: de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Video? = null
            var season: de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Season? = null
            var ageRating: de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.AgeRating? = null
            var series: de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Series? = null
            var genres: List<de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Genre1?>? = null
            var licenseTypes: List<LicenseType?>? = null
            var tracking: de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Tracking? = null
            var productPlacement: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> number = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    // markings is wrapped twice. The inner nullable() lets single elements be null
                    // and the outer nullable() lets the whole list be null, so both [null] and
                    // null are accepted.
                    2 -> markings = MarkingAdapters.marking.nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    3 -> resumePosition = ResumePosition.obj().nullable().fromJson(reader, customScalarAdapters)
                    4 -> images = Image.obj().nullable().list().fromJson(reader, customScalarAdapters)
                    // endsAt and airdate are custom timestamp scalars. The Long adapter is looked
                    // up from customScalarAdapters on every read, so how the JSON value becomes a
                    // Long depends on the adapter registered there for that scalar type.
                    5 -> endsAt = customScalarAdapters.responseAdapterFor<Long>(LiveLaneBinding.timestamp.scalarType()).nullable().fromJson(reader, customScalarAdapters)
                    6 -> airdate = customScalarAdapters.responseAdapterFor<Long>(LiveLaneBinding.timestamp.scalarType()).nullable().fromJson(reader, customScalarAdapters)
                    7 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Episode brands use the two-field Brand adapter; series brands use Brand1.
                    8 -> brands = Brand.obj().nullable().list().fromJson(reader, customScalarAdapters)
                    9 -> video = Video.obj().nullable().fromJson(reader, customScalarAdapters)
                    10 -> season = Season.obj().nullable().fromJson(reader, customScalarAdapters)
                    // AgeRating is the only nested adapter in this file built with obj(true). Its
                    // fromJson rewinds the reader to parse the same object a second time, and
                    // toJson uses the same obj(true) form.
                    11 -> ageRating = AgeRating.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    12 -> series = Series.obj().nullable().fromJson(reader, customScalarAdapters)
                    // Episode genres use Genre1; the series adapter uses Genre, which has the same
                    // two nullable fields.
                    13 -> genres = Genre1.obj().nullable().list().fromJson(reader, customScalarAdapters)
                    // Each licence type is an enum read through LicenseTypeAdapters. The inner
                    // nullable() lets individual entries be null, and the list itself is required
                    // by licenseTypes!! below.
                    14 -> licenseTypes = LicenseTypeAdapters.licenseType.nullable().list().fromJson(reader, customScalarAdapters)
                    15 -> tracking = Tracking.obj().nullable().fromJson(reader, customScalarAdapters)
                    16 -> productPlacement = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Six fields are checked with !!. An episode missing any of id, images, title, brands,
            // genres or licenseTypes throws NullPointerException here instead of producing a
            // partial value, while the other eleven pass through as null when absent.
            return de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment(
                    id = id!!,
                    number = number,
                    markings = markings,
                    resumePosition = resumePosition,
                    images = images!!,
                    endsAt = endsAt,
                    airdate = airdate,
                    title = title!!,
                    brands = brands!!,
                    video = video,
                    season = season,
                    ageRating = ageRating,
                    series = series,
                    genres = genres!!,
                    licenseTypes = licenseTypes!!,
                    tracking = tracking,
                    productPlacement = productPlacement
            )
        }

        /**
         * Writes all seventeen names in the same order as RESPONSE_NAMES, each with the same
         * adapter chain fromJson uses, so reading and writing apply the same nullability rules per
         * field.
         */
        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("number")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
            writer.name("markings")
            MarkingAdapters.marking.nullable().list().nullable().toJson(writer, customScalarAdapters, value.markings)
            writer.name("resumePosition")
            ResumePosition.obj().nullable().toJson(writer, customScalarAdapters, value.resumePosition)
            writer.name("images")
            Image.obj().nullable().list().toJson(writer, customScalarAdapters, value.images)
            writer.name("endsAt")
            // The timestamp adapter is looked up again from customScalarAdapters on each write,
            // just as in fromJson.
            customScalarAdapters.responseAdapterFor<Long>(LiveLaneBinding.timestamp.scalarType()).nullable().toJson(writer, customScalarAdapters, value.endsAt)
            writer.name("airdate")
            customScalarAdapters.responseAdapterFor<Long>(LiveLaneBinding.timestamp.scalarType()).nullable().toJson(writer, customScalarAdapters, value.airdate)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("brands")
            Brand.obj().nullable().list().toJson(writer, customScalarAdapters, value.brands)
            writer.name("video")
            Video.obj().nullable().toJson(writer, customScalarAdapters, value.video)
            writer.name("season")
            Season.obj().nullable().toJson(writer, customScalarAdapters, value.season)
            writer.name("ageRating")
            // After the name, AgeRating.toJson writes __typename and then the age-rating
            // fragment's own fields.
            AgeRating.obj(true).nullable().toJson(writer, customScalarAdapters, value.ageRating)
            writer.name("series")
            Series.obj().nullable().toJson(writer, customScalarAdapters, value.series)
            writer.name("genres")
            Genre1.obj().nullable().list().toJson(writer, customScalarAdapters, value.genres)
            writer.name("licenseTypes")
            LicenseTypeAdapters.licenseType.nullable().list().toJson(writer, customScalarAdapters, value.licenseTypes)
            writer.name("tracking")
            Tracking.obj().nullable().toJson(writer, customScalarAdapters, value.tracking)
            writer.name("productPlacement")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.productPlacement)
        }
    }

    /**
     * @see EpisodeFragment.AgeRating
     */
    object AgeRating : Adapter<de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.AgeRating> {
        /**
         * Only __typename is matched by name here. The other fields of the age-rating object are
         * left to the fragment adapter after the rewind.
         */
        val RESPONSE_NAMES: List<String> = listOf(
                "__typename"
        )

        /**
         * Reads one object in two passes. The first pass collects __typename, then rewind() is
         * called so that AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment reads the same
         * object again. For {"__typename":"T", ...}, the first pass yields "T" and the second
         * builds ageRatingFragment from that object's fields.
         */
        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.AgeRating {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The __typename loop has already moved through the object. Rewinding lets the
            // fragment adapter see the object's fields from the beginning rather than from where
            // the loop stopped.
            reader.rewind()
            val ageRatingFragment = AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader, customScalarAdapters)

            // __typename is required and checked with !!; the fragment value is passed on as the
            // fragment adapter returned it.
            return de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.AgeRating(
                    __typename = __typename!!,
                    ageRatingFragment = ageRatingFragment
            )
        }

        /**
         * Writes __typename and then calls the fragment adapter's toJson on the same writer, with
         * no name written in between, so the fragment's output follows __typename directly.
         */
        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.AgeRating) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer, customScalarAdapters, value.ageRatingFragment)
        }
    }

    /**
     * @see EpisodeFragment.Series
     */
    object Series : Adapter<de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Series> {
        /**
         * Series fields, indexed 0 to 6 for the branches below. images, brands and genres use the
         * series-specific Image1, Brand1 and Genre adapters.
         */
        val RESPONSE_NAMES: List<String> = listOf(
                "id",
                "title",
                "images",
                "licenseTypes",
                "tagline",
                "brands",
                "genres"
        )

        /**
         * Reads the series nested in an episode. Only tagline is optional; images, licenseTypes,
         * brands and genres are read without an outer nullable() and then checked with !!, so each
         * must be present in the input.
         */
        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Series {
            var id: String? = null
            var title: String? = null
            var images: List<de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Image1?>? = null
            var licenseTypes: List<LicenseType?>? = null
            var tagline: String? = null
            var brands: List<de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Brand1?>? = null
            var genres: List<de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Genre?>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> images = Image1.obj().nullable().list().fromJson(reader, customScalarAdapters)
                    3 -> licenseTypes = LicenseTypeAdapters.licenseType.nullable().list().fromJson(reader, customScalarAdapters)
                    4 -> tagline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> brands = Brand1.obj().nullable().list().fromJson(reader, customScalarAdapters)
                    6 -> genres = Genre.obj().nullable().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A series lacking id, title, images, licenseTypes, brands or genres throws
            // NullPointerException here; a missing tagline just leaves it null.
            return de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Series(
                    id = id!!,
                    title = title!!,
                    images = images!!,
                    licenseTypes = licenseTypes!!,
                    tagline = tagline,
                    brands = brands!!,
                    genres = genres!!
            )
        }

        /**
         * Writes the seven fields in RESPONSE_NAMES order with the same adapters as fromJson, and
         * tagline is written under its name even when null.
         */
        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Series) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("images")
            Image1.obj().nullable().list().toJson(writer, customScalarAdapters, value.images)
            writer.name("licenseTypes")
            LicenseTypeAdapters.licenseType.nullable().list().toJson(writer, customScalarAdapters, value.licenseTypes)
            writer.name("tagline")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.tagline)
            writer.name("brands")
            Brand1.obj().nullable().list().toJson(writer, customScalarAdapters, value.brands)
            writer.name("genres")
            Genre.obj().nullable().list().toJson(writer, customScalarAdapters, value.genres)
        }
    }

    /**
     * @see EpisodeFragment.Image1
     */
    object Image1 : Adapter<de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Image1> {
        val RESPONSE_NAMES: List<String> = listOf(
                "type",
                "url",
                "accentColor"
        )

        /**
         * All three fields are required. type goes through SettingsBaseFragment.imageType and
         * accentColor through the color custom scalar adapter looked up from customScalarAdapters,
         * neither wrapped in nullable().
         */
        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Image1 {
            var type: ImageType? = null
            var url: String? = null
            var accentColor: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> type = SettingsBaseFragment.imageType.fromJson(reader, customScalarAdapters)
                    1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> accentColor = customScalarAdapters.responseAdapterFor<String>(ColorScalar.color.scalarType()).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing type, url or accentColor throws NullPointerException at the matching !!.
            return de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Image1(
                    type = type!!,
                    url = url!!,
                    accentColor = accentColor!!
            )
        }

        /**
         * Writes type, url and accentColor in that order, looking up the color scalar adapter
         * again on each call.
         */
        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Image1) {
            writer.name("type")
            SettingsBaseFragment.imageType.toJson(writer, customScalarAdapters, value.type)
            writer.name("url")
            StringAdapter.toJson(writer, customScalarAdapters, value.url)
            writer.name("accentColor")
            customScalarAdapters.responseAdapterFor<String>(ColorScalar.color.scalarType()).toJson(writer, customScalarAdapters, value.accentColor)
        }
    }

    /**
     * @see EpisodeFragment.Genre1
     */
    object Genre1 : Adapter<de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Genre1> {
        /**
         * Genre1 is the genre shape used in the episode's own genres list; its two names map to
         * branches 0 and 1.
         */
        val RESPONSE_NAMES: List<String> = listOf(
                "name",
                "type"
        )

        /**
         * Both fields use NullableStringAdapter and have no !!, so an empty object {} gives
         * Genre1(name = null, type = null) rather than an error.
         */
        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Genre1 {
            var name: String? = null
            var type: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Genre1(
                    name = name,
                    type = type
            )
        }

        /**
         * Always writes both names, passing any null value to NullableStringAdapter.
         */
        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Genre1) {
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("type")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
        }
    }

    /**
     * @see EpisodeFragment.Genre
     */
    object Genre : Adapter<de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Genre> {
        /**
         * Same two names as Genre1; this adapter serves the series genres list.
         */
        val RESPONSE_NAMES: List<String> = listOf(
                "name",
                "type"
        )

        /**
         * Like Genre1.fromJson, it accepts an absent or null name and type, so {"name":"Drama"}
         * yields Genre(name = "Drama", type = null).
         */
        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Genre {
            var name: String? = null
            var type: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Genre(
                    name = name,
                    type = type
            )
        }

        /**
         * Output matches Genre1.toJson field for field.
         */
        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Genre) {
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("type")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
        }
    }

    /**
     * @see EpisodeFragment.Season
     */
    object Season : Adapter<de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Season> {
        /**
         * Here number is listed first and id second, so branch 0 is number. Swapping the names
         * without swapping the branches would read the id string with an Int adapter.
         */
        val RESPONSE_NAMES: List<String> = listOf(
                "number",
                "id"
        )

        /**
         * Reads a season reference: number is optional through NullableIntAdapter, while id is
         * required.
         */
        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Season {
            var number: Int? = null
            var id: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> number = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Only id is checked with !!. {"number":3} without id throws NullPointerException,
            // while {"id":"s1"} gives Season(number = null, id = "s1").
            return de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Season(
                    number = number,
                    id = id!!
            )
        }

        /**
         * Writes number and then id, following the list order rather than the id-first order used
         * by the other adapters here.
         */
        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Season) {
            writer.name("number")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    /**
     * @see EpisodeFragment.Video
     */
    object Video : Adapter<de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Video> {
        /**
         * Video fields; the items of the licenses and markers lists are parsed by License and
         * Marker.
         */
        val RESPONSE_NAMES: List<String> = listOf(
                "id",
                "duration",
                "licenses",
                "markers"
        )

        /**
         * Reads the video block of an episode, where only id is required.
         */
        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Video {
            var id: String? = null
            var duration: Int? = null
            var licenses: List<de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.License?>? = null
            var markers: List<de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Marker?>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    // licenses and markers both have an outer nullable(), so either list may be
                    // null as a whole or hold null items. Neither is checked with !!.
                    2 -> licenses = License.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    3 -> markers = Marker.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // duration stays null when absent; no default is supplied.
            return de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Video(
                    id = id!!,
                    duration = duration,
                    licenses = licenses,
                    markers = markers
            )
        }

        /**
         * Writes the four fields in list order with the same nested adapters as fromJson.
         */
        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Video) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("duration")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
            writer.name("licenses")
            License.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.licenses)
            writer.name("markers")
            Marker.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.markers)
        }
    }

    /**
     * @see EpisodeFragment.Marker
     */
    object Marker : Adapter<de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Marker> {
        /**
         * Marker fields. end is listed before start, so branch 1 is end and branch 2 is start.
         */
        val RESPONSE_NAMES: List<String> = listOf(
                "type",
                "end",
                "start",
                "source"
        )

        /**
         * Every field is optional, so {} yields a Marker with all four values null. start and end
         * are taken as given and are not compared with each other.
         */
        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Marker {
            var type: MarkerType? = null
            var end: Int? = null
            var start: Int? = null
            var source: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // type is an enum read through MarkerTypeAdapters with nullable(), so a JSON
                    // null becomes a null type.
                    0 -> type = MarkerTypeAdapters.markerType.nullable().fromJson(reader, customScalarAdapters)
                    1 -> end = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> start = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    3 -> source = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Marker(
                    type = type,
                    end = end,
                    start = start,
                    source = source
            )
        }

        /**
         * Writes type, end, start and source in RESPONSE_NAMES order, null values included.
         */
        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Marker) {
            writer.name("type")
            MarkerTypeAdapters.markerType.nullable().toJson(writer, customScalarAdapters, value.type)
            writer.name("end")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.end)
            writer.name("start")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.start)
            writer.name("source")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.source)
        }
    }

    /**
     * @see EpisodeFragment.License
     */
    object License : Adapter<de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.License> {
        /**
         * License fields: startDate and endDate are timestamp custom scalars, and type is the
         * licence enum.
         */
        val RESPONSE_NAMES: List<String> = listOf(
                "startDate",
                "endDate",
                "type"
        )

        /**
         * All three fields are optional. Both dates look up the Long timestamp adapter from
         * customScalarAdapters on each read, as endsAt and airdate do in EpisodeFragment.
         */
        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.License {
            var startDate: Long? = null
            var endDate: Long? = null
            var type: LicenseType? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> startDate = customScalarAdapters.responseAdapterFor<Long>(LiveLaneBinding.timestamp.scalarType()).nullable().fromJson(reader, customScalarAdapters)
                    1 -> endDate = customScalarAdapters.responseAdapterFor<Long>(LiveLaneBinding.timestamp.scalarType()).nullable().fromJson(reader, customScalarAdapters)
                    2 -> type = LicenseTypeAdapters.licenseType.nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Missing fields stay null, and the two dates are passed through without being
            // compared.
            return de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.License(
                    startDate = startDate,
                    endDate = endDate,
                    type = type
            )
        }

        /**
         * Writes startDate, endDate and type in list order, looking up the timestamp adapter again
         * for each date.
         */
        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.License) {
            writer.name("startDate")
            customScalarAdapters.responseAdapterFor<Long>(LiveLaneBinding.timestamp.scalarType()).nullable().toJson(writer, customScalarAdapters, value.startDate)
            writer.name("endDate")
            customScalarAdapters.responseAdapterFor<Long>(LiveLaneBinding.timestamp.scalarType()).nullable().toJson(writer, customScalarAdapters, value.endDate)
            writer.name("type")
            LicenseTypeAdapters.licenseType.nullable().toJson(writer, customScalarAdapters, value.type)
        }
    }

    /**
     * @see EpisodeFragment.Tracking
     */
    object Tracking : Adapter<de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Tracking> {
        /**
         * Tracking fields, all read as nullable strings.
         */
        val RESPONSE_NAMES: List<String> = listOf(
                "agofCode",
                "externalAssetId",
                "brand"
        )

        /**
         * With no required fields, any subset of the three names, including none, produces a
         * Tracking value.
         */
        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Tracking {
            var agofCode: String? = null
            var externalAssetId: String? = null
            var brand: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> agofCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> externalAssetId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> brand = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Tracking(
                    agofCode = agofCode,
                    externalAssetId = externalAssetId,
                    brand = brand
            )
        }

        /**
         * Writes all three names even when every value is null.
         */
        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Tracking) {
            writer.name("agofCode")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.agofCode)
            writer.name("externalAssetId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.externalAssetId)
            writer.name("brand")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.brand)
        }
    }

    /**
     * @see EpisodeFragment.Livestream
     */
    object Livestream : Adapter<de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Livestream> {
        /**
         * Livestream fields: id and title are required, while agofCode and quality are optional.
         */
        val RESPONSE_NAMES: List<String> = listOf(
                "id",
                "agofCode",
                "title",
                "quality"
        )

        /**
         * Reads the livestream object nested in a series brand (Brand1). quality is an enum read
         * through LivestreamQualityAdapters with nullable().
         */
        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Livestream {
            var id: String? = null
            var agofCode: String? = null
            var title: String? = null
            var quality: LivestreamQuality? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> agofCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> quality = LivestreamQualityAdapters.livestreamQuality.nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing id or title throws NullPointerException, while agofCode and quality stay
            // null when absent.
            return de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Livestream(
                    id = id!!,
                    agofCode = agofCode,
                    title = title!!,
                    quality = quality
            )
        }

        /**
         * Writes the four fields in list order; agofCode and quality are written under their names
         * even when null.
         */
        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Livestream) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("agofCode")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.agofCode)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("quality")
            LivestreamQualityAdapters.livestreamQuality.nullable().toJson(writer, customScalarAdapters, value.quality)
        }
    }

    /**
     * @see EpisodeFragment.Logo
     */
    object Logo : Adapter<de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Logo> {
        /**
         * Logo has a single required name, matched as branch 0.
         */
        val RESPONSE_NAMES: List<String> = listOf(
                "url"
        )

        /**
         * Reads a brand logo. Brand1 calls this adapter without a nullable() wrapper, and url must
         * be present in the object.
         */
        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Logo {
            var url: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // {} throws NullPointerException at url!!; {"url":"u"} gives Logo(url = "u").
            return de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Logo(
                    url = url!!
            )
        }

        /**
         * Writes only the url pair.
         */
        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Logo) {
            writer.name("url")
            StringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    /**
     * @see EpisodeFragment.Image
     */
    object Image : Adapter<de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Image> {
        val RESPONSE_NAMES: List<String> = listOf(
                "id",
                "copyright",
                "type",
                "url",
                "accentColor"
        )

        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Image {
            var id: String? = null
            var copyright: String? = null
            var type: ImageType? = null
            var url: String? = null
            var accentColor: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> copyright = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> type = SettingsBaseFragment.imageType.fromJson(reader, customScalarAdapters)
                    3 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                    // accentColor uses the color custom scalar adapter looked up from
                    // customScalarAdapters and is not wrapped in nullable().
                    4 -> accentColor = customScalarAdapters.responseAdapterFor<String>(ColorScalar.color.scalarType()).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // If accentColor is missing while id, type and url are present, accentColor!! still
            // throws NullPointerException; every required field must appear for the image to be
            // built.
            return de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Image(
                    id = id!!,
                    copyright = copyright,
                    type = type!!,
                    url = url!!,
                    accentColor = accentColor!!
            )
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.Image) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("copyright")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.copyright)
            writer.name("type")
            SettingsBaseFragment.imageType.toJson(writer, customScalarAdapters, value.type)
            writer.name("url")
            StringAdapter.toJson(writer, customScalarAdapters, value.url)
            writer.name("accentColor")
            customScalarAdapters.responseAdapterFor<String>(ColorScalar.color.scalarType()).toJson(writer, customScalarAdapters, value.accentColor)
        }
    }

    /**
     * @see EpisodeFragment.ResumePosition
     */
    object ResumePosition : Adapter<de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.ResumePosition> {
        /**
         * ResumePosition has one name, position.
         */
        val RESPONSE_NAMES: List<String> = listOf(
                "position"
        )

        /**
         * Reads an episode's resume point. EpisodeFragment wraps this adapter in nullable(), so
         * the whole object may be null, but an object that is read must contain position.
         */
        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.ResumePosition {
            var position: Int? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // position is read with IntAdapter, not with NullableIntAdapter as number and
                    // duration are elsewhere in this file.
                    0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // {} throws NullPointerException at position!!, while {"position":120} yields
            // ResumePosition(position = 120).
            return de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.ResumePosition(
                    position = position!!
            )
        }

        /**
         * Writes position with IntAdapter, the same adapter fromJson uses.
         */
        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.renmezo.pluggable.graphql.fragments.fragment.EpisodeFragment.ResumePosition) {
            writer.name("position")
            IntAdapter.toJson(writer, customScalarAdapters, value.position)
        }
    }
}

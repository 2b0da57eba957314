/*
 * Converts a brand cover fragment between JSON and its model objects, with one adapter for the
 * fragment and one each for its nested logo, livestream and audio stream objects. Reading walks
 * the keys of an object in any order. It hands each nested object to that object's adapter through
 * obj(). Required fields are checked only after the loop. Writing emits each field name followed
 * by its value, in the fixed order of RESPONSE_NAMES.
 */
package de.ixviren.graphql.schema.fragment

import app.adapters.ImageTypeAdapter
import app.adapters.VideoQualityAdapter
import app.graphql.ImageType
import app.graphql.VideoQuality
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.NullableBooleanAdapter
import apollo.api.NullableStringAdapter
import apollo.api.StringAdapter
import apollo.api.list
import apollo.api.missingField
import apollo.api.nullable
import apollo.api.obj
import json.JsonReader
import json.JsonWriter

object BrandCoverFragmentImpl_ResponseAdapter {
    object BrandCoverFragment : Adapter<de.ixviren.graphql.schema.fragment.BrandCoverFragment> {
        /**
         * Positions matter here. selectName returns the index of the matched name, and the when
         * branches in fromJson are keyed to these indices, so reordering or inserting a name means
         * renumbering the branches.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "id",
            "title",
            "path",
            "logo",
            "livestream",
            "isRadio",
            "audioStreams",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                de.ixviren.graphql.schema.fragment.BrandCoverFragment {
            // Every field starts as null so the loop can fill them in whatever order the keys
            // arrive. Null afterwards means the key was absent or, for nullable fields, that its
            // value was null.
            var id: String? = null
            var title: String? = null
            var path: String? = null
            var logo: de.ixviren.graphql.schema.fragment.BrandCoverFragment.Logo? = null
            var livestream: de.ixviren.graphql.schema.fragment.BrandCoverFragment.Livestream? = null
            var isRadio: Boolean? = null
            var audioStreams: List<de.ixviren.graphql.schema.fragment.BrandCoverFragment.AudioStream>? = null
            while (true) {
                // Any result other than one of the seven indices ends the loop.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> path = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Logo is required, so its adapter is wrapped only in obj(). Livestream and
                    // audioStreams add nullable() so that a JSON null is accepted for them.
                    3 -> logo = Logo.obj().fromJson(reader, customScalarAdapters)
                    4 -> livestream = Livestream.obj().nullable().fromJson(reader, customScalarAdapters)
                    5 -> isRadio = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    6 -> audioStreams = AudioStream.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Required fields are checked after the loop so that key order does not matter. For
            // example, {"title":"A","id":"1","logo":{...}} sets title at index 1, then id at 0,
            // then logo. Path, livestream, isRadio and audioStreams stay null, and all three
            // checks pass. If logo were omitted, it would be reported through missingField instead
            // of building the fragment.
            if(id == null) missingField(reader, "id")
            if(title == null) missingField(reader, "title")
            if(logo == null) missingField(reader, "logo")
            return de.ixviren.graphql.schema.fragment.BrandCoverFragment(
                id = id,
                title = title,
                path = path,
                logo = logo,
                livestream = livestream,
                isRadio = isRadio,
                audioStreams = audioStreams
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.ixviren.graphql.schema.fragment.BrandCoverFragment
        ) {
            // Only name and value pairs are written here; opening and closing the surrounding
            // object is left to the obj() wrapper used by callers. Nullable fields still get their
            // name written, so the output carries all seven keys, with null values where a field
            // is absent.
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("path")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
            writer.name("logo")
            Logo.obj().toJson(writer, customScalarAdapters, value.logo)
            writer.name("livestream")
            Livestream.obj().nullable().toJson(writer, customScalarAdapters, value.livestream)
            writer.name("isRadio")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isRadio)
            writer.name("audioStreams")
            AudioStream.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.audioStreams)
        }
    }

    /**
     * Decodes and encodes the logo object, all four of whose fields are required.
     */
    object Logo : Adapter<de.ixviren.graphql.schema.fragment.BrandCoverFragment.Logo> {
        val RESPONSE_NAMES: List<String> = listOf(
            "type",
            "lightAccentColor",
            "darkAccentColor",
            "url",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                de.ixviren.graphql.schema.fragment.BrandCoverFragment.Logo {
            var type: ImageType? = null
            var lightAccentColor: String? = null
            var darkAccentColor: String? = null
            var url: String? = null
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Type goes through ImageTypeAdapter from the app's own adapters; the two
                    // color fields and url are plain strings.
                    0 -> type = ImageTypeAdapter.fromJson(reader, customScalarAdapters)
                    1 -> lightAccentColor = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> darkAccentColor = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // The four fields are checked in declaration order, and any absent one goes to
            // missingField instead of reaching the constructor.
            if(type == null) missingField(reader, "type")
            if(lightAccentColor == null) missingField(reader, "lightAccentColor")
            if(darkAccentColor == null) missingField(reader, "darkAccentColor")
            if(url == null) missingField(reader, "url")
            return de.ixviren.graphql.schema.fragment.BrandCoverFragment.Logo(
                type = type,
                lightAccentColor = lightAccentColor,
                darkAccentColor = darkAccentColor,
                url = url
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.ixviren.graphql.schema.fragment.BrandCoverFragment.Logo
        ) {
            writer.name("type")
            ImageTypeAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("lightAccentColor")
            StringAdapter.toJson(writer, customScalarAdapters, value.lightAccentColor)
            writer.name("darkAccentColor")
            StringAdapter.toJson(writer, customScalarAdapters, value.darkAccentColor)
            writer.name("url")
            StringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    /**
     * Decodes and encodes a livestream. Id is required, while quality may be absent or null, in
     * which case it stays null.
     */
    object Livestream : Adapter<de.ixviren.graphql.schema.fragment.BrandCoverFragment.Livestream> {
        val RESPONSE_NAMES: List<String> = listOf(
            "id",
            "quality",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                de.ixviren.graphql.schema.fragment.BrandCoverFragment.Livestream {
            var id: String? = null
            var quality: VideoQuality? = null
            loop@while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // VideoQualityAdapter is wrapped in nullable(), so an explicit JSON null is
                    // accepted as well as a missing key.
                    1 -> quality = VideoQualityAdapter.nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            if(id == null) missingField(reader, "id")
            return de.ixviren.graphql.schema.fragment.BrandCoverFragment.Livestream(
                id = id, quality = quality
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.ixviren.graphql.schema.fragment.BrandCoverFragment.Livestream
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("quality")
            VideoQualityAdapter.nullable().toJson(writer, customScalarAdapters, value.quality)
        }

    }

    /**
     * Decodes and encodes one audio stream entry, whose only field is optional.
     */
    object AudioStream : Adapter<de.ixviren.graphql.schema.fragment.BrandCoverFragment.AudioStream> {
        val RESPONSE_NAMES: List<String> = listOf(
            "url",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                de.ixviren.graphql.schema.fragment.BrandCoverFragment.AudioStream {
            var url: String? = null
            loop@while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // There is no required-field check, so an empty object such as {} yields an
            // AudioStream whose url is null.
            return de.ixviren.graphql.schema.fragment.BrandCoverFragment.AudioStream(url = url)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.ixviren.graphql.schema.fragment.BrandCoverFragment.AudioStream
        ) {
            // Url is written even when null, so encoding never drops the key.
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }
}

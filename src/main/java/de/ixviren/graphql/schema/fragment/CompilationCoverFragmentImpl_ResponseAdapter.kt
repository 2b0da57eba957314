/*
 * Converts the JSON of a compilation cover to and from CompilationCoverFragment and its nested
 * Genre, Image, AgeRating, Brand and Logo types, with one adapter object per type. The top-level
 * adapter reaches the nested ones through Adapters.obj, list and nullable wrappers, and Brand in
 * turn calls Logo, so parsing flows down the object tree. Each fromJson gathers fields into local
 * nullable variables in whatever order the reader yields them, then builds the value and calls
 * missingField for any required field that never appeared. Each toJson writes its names in the
 * fixed RESPONSE_NAMES order. AgeRating reads its object twice: once for __typename, then again
 * through AgeRatingFragmentImpl_ResponseAdapter.
 */
package de.ixviren.graphql.schema.fragment

import app.adapters.ImageTypeAdapter
import app.adapters.LicenseTypeAdapter
import app.adapters.MarkingAdapter
import app.graphql.ImageType
import app.graphql.LicenseType
import app.graphql.Marking
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.missingField
import apollo.json.JsonReader
import apollo.json.JsonWriter

/**
 * Holds only stateless adapter objects, which refer to each other by these object names, so
 * renaming one means updating every Adapters.obj call that uses it.
 */
object CompilationCoverFragmentImpl_ResponseAdapter {
    object CompilationCoverFragment : Adapter<de.ixviren.graphql.schema.fragment.CompilationCoverFragment> {
        /**
         * A name's position in this list is the index selectName returns, so the when branches in
         * fromJson must keep the same order; inserting a name in the middle would shift every
         * later branch onto the wrong field.
         */
        val RESPONSE_NAMES: List<String> = listOf(
                "id",
                "markings",
                "keywords",
                "brands",
                "images",
                "title",
                "numberOfItems",
                "path",
                "ageRating",
                "tagline",
                "description",
                "genres",
                "licenseTypes",
                "isBookmarked"
            )

        /**
         * Field order in the input does not matter: if "title" comes before "id", selectName
         * yields 5 and then 0, and each value lands in its own local before the object is built.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.CompilationCoverFragment {
          var id: String? = null
          var markings: List<Marking?>? = null
          var keywords: List<String?>? = null
          var brands: List<de.ixviren.graphql.schema.fragment.CompilationCoverFragment.Brand>? = null
          var images: List<de.ixviren.graphql.schema.fragment.CompilationCoverFragment.Image>? = null
          var `title`: String? = null
          var numberOfItems: Int? = null
          var `path`: String? = null
          var ageRating: de.ixviren.graphql.schema.fragment.CompilationCoverFragment.AgeRating? = null
          var tagline: String? = null
          var description: String? = null
          var genres: List<de.ixviren.graphql.schema.fragment.CompilationCoverFragment.Genre?>? = null
          var licenseTypes: List<LicenseType?>? = null
          var isBookmarked: Boolean? = null

          // The loop ends at the first selectName result that has no branch; if the same name is
          // selected twice, the later value overwrites the earlier one.
          while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
              0 -> id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
              // markings is the only list here with an outer nullable wrapper, so a JSON null for
              // the whole list is accepted, and single entries may also be null.
              1 -> markings = Adapters.nullable(Adapters.list(Adapters.nullable(MarkingAdapter))).fromJson(reader, customScalarAdapters)
              // The keywords list has no outer nullable wrapper and is required at construction,
              // but individual keywords may be null.
              2 -> keywords = Adapters.list(Adapters.nullableStringAdapter).fromJson(reader, customScalarAdapters)
              // Each brand entry is parsed as an object by the Brand adapter below, with no
              // nullable wrapper on the elements.
              3 -> brands = Adapters.list(Adapters.obj(Brand)).fromJson(reader, customScalarAdapters)
              4 -> images = Adapters.list(Adapters.obj(Image)).fromJson(reader, customScalarAdapters)
              5 -> title = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
              6 -> numberOfItems = Adapters.nullableIntAdapter.fromJson(reader, customScalarAdapters)
              7 -> `path` = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
              // The true flag is passed only here, matching AgeRating.fromJson, which rewinds the
              // reader and reads the same object a second time.
              8 -> ageRating = Adapters.nullable(Adapters.obj(AgeRating, true)).fromJson(reader, customScalarAdapters)
              9 -> tagline = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
              10 -> description = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
              11 -> genres = Adapters.list(Adapters.nullable(Adapters.obj(Genre))).fromJson(reader, customScalarAdapters)
              12 -> licenseTypes = Adapters.list(Adapters.nullable(LicenseTypeAdapter)).fromJson(reader, customScalarAdapters)
              13 -> isBookmarked = Adapters.nullableBooleanAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Seven fields are required: id, keywords, brands, images, title, genres and
          // licenseTypes. A null one ends in missingField, while the others simply stay null. For
          // example, a response without "tagline" yields tagline = null, but one without "title"
          // produces no value.
          return de.ixviren.graphql.schema.fragment.CompilationCoverFragment(
            id = id ?: missingField(reader, "id"),
            markings = markings,
            keywords = keywords ?: missingField(reader, "keywords"),
            brands = brands ?: missingField(reader, "brands"),
            images = images ?: missingField(reader, "images"),
            title = title ?: missingField(reader, "title"),
            numberOfItems = numberOfItems,
            path = path,
            ageRating = ageRating,
            tagline = tagline,
            description = description,
            genres = genres ?: missingField(reader, "genres"),
            licenseTypes = licenseTypes ?: missingField(reader, "licenseTypes"),
            isBookmarked = isBookmarked
          )
        }

        /**
         * Writes all fourteen names in RESPONSE_NAMES order, nullable ones included, so the output
         * carries every key that fromJson looks for.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: de.ixviren.graphql.schema.fragment.CompilationCoverFragment) {
          writer.name("id")
          Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)

          writer.name("markings")
          Adapters.nullable(Adapters.list(Adapters.nullable(MarkingAdapter))).toJson(writer, customScalarAdapters, value.markings)

          writer.name("keywords")
          Adapters.list(Adapters.nullableStringAdapter).toJson(writer, customScalarAdapters, value.keywords)

          writer.name("brands")
          Adapters.list(Adapters.nullable(Adapters.obj(Brand))).toJson(writer, customScalarAdapters, value.brands)

          writer.name("images")
          Adapters.list(Adapters.nullable(Adapters.obj(Image))).toJson(writer, customScalarAdapters, value.images)

          writer.name("title")
          Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.title)

          writer.name("numberOfItems")
          Adapters.nullableIntAdapter.toJson(writer, customScalarAdapters, value.numberOfItems)

          writer.name("path")
          Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.path)

          writer.name("ageRating")
          // Uses the same AgeRating adapter and flag as the read path, so the __typename and
          // fragment fields go into one nested object.
          Adapters.nullable(Adapters.obj(AgeRating, true)).toJson(writer, customScalarAdapters, value.ageRating)

          writer.name("tagline")
          Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.tagline)

          writer.name("description")
          Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

          writer.name("genres")
          Adapters.list(Adapters.nullable(Adapters.obj(Genre))).toJson(writer, customScalarAdapters, value.genres)

          writer.name("licenseTypes")
          Adapters.list(Adapters.nullable(LicenseTypeAdapter)).toJson(writer, customScalarAdapters, value.licenseTypes)

          writer.name("isBookmarked")
          Adapters.nullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isBookmarked)
        }
    }

    /**
     * Both Genre fields are optional, so an object with neither key still yields a Genre whose
     * name and type are both null.
     */
    object Genre : Adapter<de.ixviren.graphql.schema.fragment.CompilationCoverFragment.Genre> {
        val RESPONSE_NAMES: List<String> = listOf(
                "name",
                "type"
            )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.CompilationCoverFragment.Genre {
          var `name`: String? = null
          var `type`: String? = null

          while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
              0 -> `name` = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
              1 -> `type` = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return de.ixviren.graphql.schema.fragment.CompilationCoverFragment.Genre(
            name = name,
            type = type
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: de.ixviren.graphql.schema.fragment.CompilationCoverFragment.Genre) {
          writer.name("name")
          Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

          writer.name("type")
          Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
        }
    }

    /**
     * Every Image field is required, and type goes through ImageTypeAdapter instead of a plain
     * string adapter.
     */
    object Image : Adapter<de.ixviren.graphql.schema.fragment.CompilationCoverFragment.Image> {
        val RESPONSE_NAMES: List<String> = listOf(
                "lightAccentColor",
                "darkAccentColor",
                "type",
                "url"
            )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.CompilationCoverFragment.Image {
          var lightAccentColor: String? = null
          var darkAccentColor: String? = null
          var `type`: ImageType? = null
          var url: String? = null

          while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
              0 -> lightAccentColor = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
              1 -> darkAccentColor = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
              2 -> `type` = ImageTypeAdapter.fromJson(reader, customScalarAdapters)
              3 -> url = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // If any of the four keys is missing, for example "url", the read ends in missingField
          // instead of returning a partly filled Image.
          return de.ixviren.graphql.schema.fragment.CompilationCoverFragment.Image(
            lightAccentColor = lightAccentColor ?: missingField(reader, "lightAccentColor"),
            darkAccentColor = darkAccentColor ?: missingField(reader, "darkAccentColor"),
            type = type ?: missingField(reader, "type"),
            url = url ?: missingField(reader, "url")
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: de.ixviren.graphql.schema.fragment.CompilationCoverFragment.Image) {
          writer.name("lightAccentColor")
          Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.lightAccentColor)

          writer.name("darkAccentColor")
          Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.darkAccentColor)

          writer.name("type")
          ImageTypeAdapter.toJson(writer, customScalarAdapters, value.type)

          writer.name("url")
          Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    /**
     * Holds only __typename itself and passes the rest of the object to the AgeRatingFragment
     * adapter, which parses the other fields.
     */
    object AgeRating : Adapter<de.ixviren.graphql.schema.fragment.CompilationCoverFragment.AgeRating> {
        val RESPONSE_NAMES: List<String> = listOf(
                "__typename"
            )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.CompilationCoverFragment.AgeRating {
          var __typename: String? = null

          // This first pass picks out only __typename, and the loop stops at the first name it
          // does not select.
          while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Moves the reader back to the start of this object, so the fragment adapter reads from
          // the first field and not from where the __typename loop stopped.
          reader.rewind()
          val ageRatingFragment = AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader, customScalarAdapters)
          // __typename is checked only after the fragment has been parsed, so if both go wrong, an
          // error from the fragment adapter surfaces before missingField.
          return de.ixviren.graphql.schema.fragment.CompilationCoverFragment.AgeRating(
            __typename = __typename ?: missingField(reader, "__typename"),
            ageRatingFragment = ageRatingFragment
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: de.ixviren.graphql.schema.fragment.CompilationCoverFragment.AgeRating) {
          writer.name("__typename")
          Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)

          // The fragment adapter is called directly, not through Adapters.obj, so its fields
          // follow __typename inside the same JSON object, mirroring how fromJson reads them.
          AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer, customScalarAdapters, value.ageRatingFragment)
        }
    }

    /**
     * id, title and logo are required, while logoOpacity and path may be absent and stay null.
     */
    object Brand : Adapter<de.ixviren.graphql.schema.fragment.CompilationCoverFragment.Brand> {
        val RESPONSE_NAMES: List<String> = listOf(
                "id",
                "title",
                "logo",
                "logoOpacity",
                "path"
            )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.CompilationCoverFragment.Brand {
          var id: String? = null
          var `title`: String? = null
          var logo: de.ixviren.graphql.schema.fragment.CompilationCoverFragment.Logo? = null
          var logoOpacity: Int? = null
          var `path`: String? = null

          while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
              0 -> id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
              1 -> `title` = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
              // logo has no nullable wrapper, so a present "logo" key is parsed as an object by
              // the Logo adapter defined below.
              2 -> logo = Adapters.obj(Logo).fromJson(reader, customScalarAdapters)
              3 -> logoOpacity = Adapters.nullableIntAdapter.fromJson(reader, customScalarAdapters)
              4 -> `path` = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return de.ixviren.graphql.schema.fragment.CompilationCoverFragment.Brand(
            id = id ?: missingField(reader, "id"),
            title = title ?: missingField(reader, "title"),
            logo = logo ?: missingField(reader, "logo"),
            logoOpacity = logoOpacity,
            path = path
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: de.ixviren.graphql.schema.fragment.CompilationCoverFragment.Brand) {
          writer.name("id")
          Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)

          writer.name("title")
          Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.title)

          writer.name("logo")
          Adapters.obj(Logo).toJson(writer, customScalarAdapters, value.logo)

          writer.name("logoOpacity")
          Adapters.nullableIntAdapter.toJson(writer, customScalarAdapters, value.logoOpacity)

          writer.name("path")
          Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
        }
    }

    /**
     * Reads one required url; an object without it ends in missingField.
     */
    object Logo : Adapter<de.ixviren.graphql.schema.fragment.CompilationCoverFragment.Logo> {
        val RESPONSE_NAMES: List<String> = listOf(
                "url"
            )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.ixviren.graphql.schema.fragment.CompilationCoverFragment.Logo {
          var url: String? = null

          while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
              0 -> url = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return de.ixviren.graphql.schema.fragment.CompilationCoverFragment.Logo(
            url = url ?: missingField(reader, "url")
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: de.ixviren.graphql.schema.fragment.CompilationCoverFragment.Logo) {
          writer.name("url")
          Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }
}

/*
 * Converts the trailer fragment between JSON and its Kotlin objects, with one adapter object each
 * for the trailer, its images and its video. The trailer adapter passes each non-null entry of the
 * images array to the Image adapter and the video value to the Video adapter, so nested objects go
 * through the same fromJson and toJson pairs. Reading accepts fields in any order and checks
 * required ones only after the loop. Writing emits every field in a fixed order, nulls included,
 * and no state is kept between calls.
 */
package de.ixviren.graphql.schema.fragment

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import json.JsonReader
import json.JsonWriter

/**
 * JSON adapters for the trailer fragment and its nested image and video objects.
 */
object TrailerFragmentImpl_ResponseAdapter {
  object TrailerFragment : Adapter<de.ixviren.graphql.schema.fragment.TrailerFragment> {
    /**
     * The position of each name is the index selectName returns and the when branch that handles
     * it, so reordering this list without the branches would store values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "images", "video")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.TrailerFragment {
      var _id: String? = null
      var _title: String? = null
      var _images: List<de.ixviren.graphql.schema.fragment.TrailerFragment.Image?>? = null
      var _video: de.ixviren.graphql.schema.fragment.TrailerFragment.Video? = null
      // Reads fields until the reader reports no further known name
      while (true) {
        // Any index outside 0..3 ends the loop; a name met twice is read again and the later value
        // replaces the earlier one.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // The list itself is required, but its entries may be null; each non-null entry is
          // decoded by the Image adapter below.
          2 -> _images =
              Adapters.list(Adapters.nullable(Adapters.obj(Image))).fromJson(reader, customScalarAdapters)
          3 -> _video = Adapters.nullable(Adapters.obj(TrailerFragmentImpl_ResponseAdapter.Video)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The checks run after the loop, so field order in the JSON does not matter and each copy
      // into a val lets the value be used as non-null. For input with id and images but no title,
      // reading succeeds and then the title check throws.
      val _id_ = _id
      if (_id_ == null) {
        throw FieldErrors.missingField(reader, "id")
      }
      val _title_ = _title
      if (_title_ == null) {
        throw FieldErrors.missingField(reader, "title")
      }
      val _images_ = _images
      if (_images_ == null) {
        throw FieldErrors.missingField(reader, "images")
      }
      // video is the only field allowed to stay null, so a response without it still yields a
      // trailer.
      return de.ixviren.graphql.schema.fragment.TrailerFragment(
        id = _id_,
        title = _title_,
        images = _images_,
        video = _video
      )
    }

    /**
     * This method writes names and values only and begins no object, so the caller supplies the
     * enclosing object; a null video is still written under its name.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.ixviren.graphql.schema.fragment.TrailerFragment,
    ) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("images")
      Adapters.list(Adapters.nullable(Adapters.obj(Image))).toJson(writer, customScalarAdapters, value.images)
      writer.name("video")
      Adapters.nullable(Adapters.obj(TrailerFragmentImpl_ResponseAdapter.Video)).toJson(writer, customScalarAdapters, value.video)
    }
  }

  object Image : Adapter<de.ixviren.graphql.schema.fragment.TrailerFragment.Image> {
    val RESPONSE_NAMES: List<String> = listOf("id", "url")

    /**
     * Both id and url are required, so an image object with only an id throws for url.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.TrailerFragment.Image {
      var _id: String? = null
      var _url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _url = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val _id_ = _id
      if (_id_ == null) {
        throw FieldErrors.missingField(reader, "id")
      }
      val _url_ = _url
      if (_url_ == null) {
        throw FieldErrors.missingField(reader, "url")
      }
      return de.ixviren.graphql.schema.fragment.TrailerFragment.Image(
        id = _id_,
        url = _url_
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.ixviren.graphql.schema.fragment.TrailerFragment.Image,
    ) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("url")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object Video : Adapter<de.ixviren.graphql.schema.fragment.TrailerFragment.Video> {
    val RESPONSE_NAMES: List<String> = listOf("id", "duration")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.TrailerFragment.Video {
      var _id: String? = null
      var _duration: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // duration uses the nullable int adapter and is never checked after the loop, so a video
          // with only an id decodes with duration null.
          1 -> _duration = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val _id_ = _id
      if (_id_ == null) {
        throw FieldErrors.missingField(reader, "id")
      }
      return de.ixviren.graphql.schema.fragment.TrailerFragment.Video(
        id = _id_,
        duration = _duration
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.ixviren.graphql.schema.fragment.TrailerFragment.Video,
    ) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("duration")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
    }
  }
}

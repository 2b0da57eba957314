/*
 * Reads one JSON response object and the objects nested inside it into Kotlin values, and writes
 * them back, with one singleton adapter for each object shape. The outer adapter at the bottom
 * matches the top-level keys and hands each nested object or list to the adapter for that shape,
 * combined through Adapters.obj, Adapters.list and Adapters.nullable. Compilation goes on to use
 * Brand and Image, Brand uses Logo and Livestream, and Video uses License. Each fromJson gathers
 * fields into local nullable variables while reader.selectName matches keys, then builds the
 * value, so calls share no state apart from the constant RESPONSE_NAMES lists. AgeRating alone
 * reads its object twice, through reader.rewind().
 */
package de.renmezo.pluggable.graphql.fragments.fragment

import api.Adapter
import api.Adapters
import api.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter
import typeadapters.LicenseTypeAdapter
import typeadapters.MarkingAdapter
import typeadapters.QualityAdapter
import typeadapters.SettingsBaseFragment
import types.AccentColor
import types.ImageType
import types.LicenseType
import types.LiveLaneBinding
import types.Marking
import types.Quality

/**
 * Inside this object the bare names Brand, Logo, Image, CompilationItemCoverFragment and the rest
 * resolve to the nested adapters. Model classes must therefore be written with their full package
 * path, because a shortened name would point at the adapter instead.
 */
object CompilationItemCoverFragmentImpl_ResponseAdapter {
  object Brand :
      Adapter<de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment.Brand> {
    /**
     * A name's position in this list is the number selectName returns and the when branch below
     * matches: id is 0, logo 1, title 2, livestream 3 and logoOpacity 4. Inserting or reordering a
     * name shifts every branch after it.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "logo", "title", "livestream",
        "logoOpacity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment.Brand {
      // Every field starts as null, so after the loop a key missing from the JSON can still be
      // detected. Optional fields stay null, and required ones fail at the !! in the constructor
      // call.
      var _id: String? = null
      var _logo: de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment.Logo? = null
      var _title: String? = null
      var _livestream: de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment.Livestream? = null
      var _logoOpacity: Int? = null
      while (true) {
        // Each matched index assigns its field, and any other result from selectName ends the
        // loop. A name matched twice is assigned twice, so the last value read wins.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // logo is read through Adapters.obj(Logo) with no nullable wrapper, unlike livestream,
          // so this shape expects an object value here.
          1 -> _logo = Adapters.obj(Logo).fromJson(reader, customScalarAdapters)
          2 -> _title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _livestream = Adapters.nullable(Adapters.obj(Livestream)).fromJson(reader,
              customScalarAdapters)
          4 -> _logoOpacity = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, logo and title are unwrapped with !!, so a response missing any of them throws
      // NullPointerException at this point. Example: {"id":"a","logo":{"url":"u"},"title":"t"}
      // builds a Brand whose livestream and logoOpacity are both null.
      return de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment.Brand(
        id = _id!!,
        logo = _logo!!,
        title = _title!!,
        livestream = _livestream,
        logoOpacity = _logoOpacity
      )
    }

    /**
     * Writes only name and value pairs and opens or closes no object itself, so the caller must
     * already have started the enclosing object. Keys come out in RESPONSE_NAMES order.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment.Brand,
    ) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("logo")
      Adapters.obj(Logo).toJson(writer, customScalarAdapters, value.logo)
      writer.name("title")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("livestream")
      // writer.name is called even when livestream is null, so the key is always present in the
      // output, and the nullable wrapper decides the value written after it.
      Adapters.nullable(Adapters.obj(Livestream)).toJson(writer, customScalarAdapters,
          value.livestream)
      writer.name("logoOpacity")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.logoOpacity)
    }
  }

  object Livestream :
      Adapter<de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment.Livestream> {
    /**
     * id and title are required by the !! in the constructor call below, while agofCode and
     * quality may be absent.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "agofCode", "title", "quality")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment.Livestream {
      var _id: String? = null
      var _agofCode: String? = null
      var _title: String? = null
      var _quality: Quality? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _agofCode = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // quality is decoded by QualityAdapter.adapter inside a nullable wrapper, and an absent
          // quality key leaves _quality null, which the constructor accepts.
          3 -> _quality = Adapters.nullable(QualityAdapter.adapter).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment.Livestream(
        id = _id!!,
        agofCode = _agofCode,
        title = _title!!,
        quality = _quality
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment.Livestream,
    ) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("agofCode")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.agofCode)
      writer.name("title")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("quality")
      Adapters.nullable(QualityAdapter.adapter).toJson(writer, customScalarAdapters,
          value.quality)
    }
  }

  object Logo :
      Adapter<de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment.Logo> {
    /**
     * Holds a single required url, so an object without it fails at _url!!.
     */
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment.Logo {
      var _url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment.Logo(
        url = _url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment.Logo,
    ) {
      writer.name("url")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object License :
      Adapter<de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment.License> {
    /**
     * None of the three fields uses !!, so an empty object {} yields License(startDate = null,
     * endDate = null, type = null) without throwing.
     */
    val RESPONSE_NAMES: List<String> = listOf("startDate", "endDate", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment.License {
      var _startDate: Long? = null
      var _endDate: Long? = null
      var _type: LicenseType? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // No built-in adapter reads these dates. The adapter is fetched from
          // customScalarAdapters under LiveLaneBinding.Scalar.type() on every read, so whatever is
          // registered there decides how the JSON becomes a Long.
          0 -> _startDate = Adapters.nullable(customScalarAdapters.responseAdapterFor<Long>(LiveLaneBinding.Scalar.type())).fromJson(reader, customScalarAdapters)
          1 -> _endDate = Adapters.nullable(customScalarAdapters.responseAdapterFor<Long>(LiveLaneBinding.Scalar.type())).fromJson(reader, customScalarAdapters)
          2 -> _type = Adapters.nullable(LicenseTypeAdapter.adapter).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment.License(
        startDate = _startDate,
        endDate = _endDate,
        type = _type
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment.License,
    ) {
      writer.name("startDate")
      // Looks up the same registered scalar adapter that fromJson uses, so reading and writing
      // both follow the one registration for that type.
      Adapters.nullable(customScalarAdapters.responseAdapterFor<Long>(LiveLaneBinding.Scalar.type())).toJson(writer, customScalarAdapters, value.startDate)
      writer.name("endDate")
      Adapters.nullable(customScalarAdapters.responseAdapterFor<Long>(LiveLaneBinding.Scalar.type())).toJson(writer, customScalarAdapters, value.endDate)
      writer.name("type")
      Adapters.nullable(LicenseTypeAdapter.adapter).toJson(writer, customScalarAdapters,
          value.type)
    }
  }

  object ResumePosition :
      Adapter<de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment.ResumePosition> {
    /**
     * position uses the non-null IntAdapter and !!, so a ResumePosition exists only with a
     * position. The outer adapter instead makes the whole resumePosition object optional.
     */
    val RESPONSE_NAMES: List<String> = listOf("position")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment.ResumePosition {
      var _position: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _position = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment.ResumePosition(
        position = _position!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment.ResumePosition,
    ) {
      writer.name("position")
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  object Tracking :
      Adapter<de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment.Tracking> {
    /**
     * All three fields are nullable strings with no !!, so any subset of the keys, including none
     * at all, produces a Tracking.
     */
    val RESPONSE_NAMES: List<String> = listOf("agofCode", "externalAssetId", "brand")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment.Tracking {
      var _agofCode: String? = null
      var _externalAssetId: String? = null
      var _brand: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _agofCode = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _externalAssetId = Adapters.NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> _brand = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment.Tracking(
        agofCode = _agofCode,
        externalAssetId = _externalAssetId,
        brand = _brand
      )
    }

    /**
     * Writes all three keys even when their values are null, so the output has the same key set
     * whichever keys were present when the value was read.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment.Tracking,
    ) {
      writer.name("agofCode")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.agofCode)
      writer.name("externalAssetId")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.externalAssetId)
      writer.name("brand")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.brand)
    }
  }

  object Video :
      Adapter<de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment.Video> {
    /**
     * id is required through !!, while duration and licenses may be missing.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "duration", "licenses")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment.Video {
      var _id: String? = null
      var _duration: Int? = null
      var _licenses: List<de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment.License?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _duration = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Nullability works at three levels: the licenses value as a whole, the list, and each
          // element. Example: [null, {}] becomes a two-element list holding null and License(null,
          // null, null).
          2 -> _licenses = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(License)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment.Video(
        id = _id!!,
        duration = _duration,
        licenses = _licenses
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment.Video,
    ) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("duration")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("licenses")
      Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(License)))).toJson(writer,
          customScalarAdapters, value.licenses)
    }
  }

  object Image1 :
      Adapter<de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment.Image1> {
    /**
     * Uses the same three keys and the same decoding as Image below. Image1 serves the outer
     * adapter's images list, while Image serves Compilation.images.
     */
    val RESPONSE_NAMES: List<String> = listOf("accentColor", "type", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment.Image1 {
      var _accentColor: String? = null
      var _type: ImageType? = null
      var _url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // accentColor is a custom scalar fetched from customScalarAdapters by
          // AccentColor.Scalar.type(). It has no nullable wrapper and is unwrapped with !!, so it
          // is required.
          0 -> _accentColor =
              customScalarAdapters.responseAdapterFor<String>(AccentColor.Scalar.type()).fromJson(reader, customScalarAdapters)
          // type is read and written by SettingsBaseFragment.typeAdapter in both directions and is
          // also required through !!.
          1 -> _type = SettingsBaseFragment.typeAdapter.fromJson(reader, customScalarAdapters)
          2 -> _url = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment.Image1(
        accentColor = _accentColor!!,
        type = _type!!,
        url = _url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment.Image1,
    ) {
      writer.name("accentColor")
      customScalarAdapters.responseAdapterFor<String>(AccentColor.Scalar.type()).toJson(writer, customScalarAdapters, value.accentColor)
      writer.name("type")
      SettingsBaseFragment.typeAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("url")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object Image :
      Adapter<de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment.Image> {
    /**
     * Key list and decoding match Image1 exactly, and the only difference is the model class each
     * one builds, so a change to one shape does not carry over to the other.
     */
    val RESPONSE_NAMES: List<String> = listOf("accentColor", "type", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment.Image {
      var _accentColor: String? = null
      var _type: ImageType? = null
      var _url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _accentColor =
              customScalarAdapters.responseAdapterFor<String>(AccentColor.Scalar.type()).fromJson(reader,
              customScalarAdapters)
          1 -> _type = SettingsBaseFragment.typeAdapter.fromJson(reader, customScalarAdapters)
          2 -> _url = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment.Image(
        accentColor = _accentColor!!,
        type = _type!!,
        url = _url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment.Image,
    ) {
      writer.name("accentColor")
      customScalarAdapters.responseAdapterFor<String>(AccentColor.Scalar.type()).toJson(writer, customScalarAdapters, value.accentColor)
      writer.name("type")
      SettingsBaseFragment.typeAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("url")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object Genre :
      Adapter<de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment.Genre> {
    /**
     * Both keys are optional strings, so {} becomes Genre(name = null, type = null).
     */
    val RESPONSE_NAMES: List<String> = listOf("name", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment.Genre {
      var _name: String? = null
      var _type: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _type = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment.Genre(
        name = _name,
        type = _type
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment.Genre,
    ) {
      writer.name("name")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("type")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  object AgeRating :
      Adapter<de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment.AgeRating> {
    /**
     * Only __typename is matched directly here, and the remaining fields of this object come from
     * AgeRatingFragment's adapter on the second pass.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment.AgeRating {
      var __typename: String? = null
      // __typename is read with the non-null StringAdapter and unwrapped with !! when the result
      // is built, so an object without it throws.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's fields
      reader.rewind()
      // The fragment adapter's result is kept as a separate ageRatingFragment value next to
      // __typename rather than merged into it.
      val _ageRatingFragment = AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader,
          customScalarAdapters)

      return de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment.AgeRating(
        __typename = __typename!!,
        ageRatingFragment = _ageRatingFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment.AgeRating,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same JSON object straight after __typename,
      // with no key of their own, matching how fromJson reads both from one object.
      AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer, customScalarAdapters,
          value.ageRatingFragment)
    }
  }

  object Compilation :
      Adapter<de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment.Compilation> {
    /**
     * id, title, brands and images are required, and path is the only optional field.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "brands", "path", "images")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment.Compilation {
      var _id: String? = null
      var _title: String? = null
      var _brands: List<de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment.Brand?>? = null
      var _path: String? = null
      var _images: List<de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment.Image?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // brands and images have no outer nullable wrapper, but their elements do, so [null]
          // decodes to a one-element list holding null.
          2 -> _brands = Adapters.list(Adapters.nullable(Adapters.obj(Brand))).fromJson(reader,
              customScalarAdapters)
          3 -> _path = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _images = Adapters.list(Adapters.nullable(Adapters.obj(Image))).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // An absent brands or images key leaves its variable null and throws NullPointerException at
      // !!.
      return de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment.Compilation(
        id = _id!!,
        title = _title!!,
        brands = _brands!!,
        path = _path,
        images = _images!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment.Compilation,
    ) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("brands")
      Adapters.list(Adapters.nullable(Adapters.obj(Brand))).toJson(writer, customScalarAdapters,
          value.brands)
      writer.name("path")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
      writer.name("images")
      Adapters.list(Adapters.nullable(Adapters.obj(Image))).toJson(writer, customScalarAdapters,
          value.images)
    }
  }

  object CompilationItemCoverFragment : Adapter<de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment> {
    /**
     * Sixteen names, and the when below matches indices 0 to 15 in this order: for example
     * ageRating is 2, startsAt 10 and licenseTypes 15.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "compilation", "ageRating", "markings",
        "description", "endsAt", "genres", "images", "path", "resumePosition", "startsAt", "title",
        "video", "tracking", "productPlacement", "licenseTypes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment {
      // Only id, genres, images, title and licenseTypes are unwrapped with !! below, and the other
      // eleven fields may be missing and stay null.
      var _id: String? = null
      var _compilation: de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment.Compilation? = null
      var _ageRating: de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment.AgeRating? = null
      var _markings: List<Marking?>? = null
      var _description: String? = null
      var _endsAt: Long? = null
      var _genres: List<de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment.Genre?>? = null
      var _images: List<de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment.Image1?>? = null
      var _path: String? = null
      var _resumePosition: de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment.ResumePosition? = null
      var _startsAt: Long? = null
      var _title: String? = null
      var _video: de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment.Video? = null
      var _tracking: de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment.Tracking? = null
      // productPlacement uses NullableBooleanAdapter, so a missing key leaves it null rather than
      // false.
      var _productPlacement: Boolean? = null
      var _licenseTypes: List<LicenseType?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _compilation = Adapters.nullable(Adapters.obj(Compilation)).fromJson(reader,
              customScalarAdapters)
          // ageRating is the only object here built with Adapters.obj(..., true), and its adapter
          // calls reader.rewind() to read the object a second time. toJson passes the same true
          // argument.
          2 -> _ageRating = Adapters.nullable(Adapters.obj(AgeRating, true)).fromJson(reader,
              customScalarAdapters)
          // markings may be absent or null as a whole, and each element may be null, with every
          // element decoded by MarkingAdapter.adapter.
          3 -> _markings =
              Adapters.nullable(Adapters.list(Adapters.nullable(MarkingAdapter.adapter))).fromJson(reader, customScalarAdapters)
          4 -> _description =
              Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // endsAt and startsAt use the same registered scalar lookup as License.startDate and
          // endDate, so one registration under LiveLaneBinding.Scalar.type() governs all four date
          // fields.
          5 -> _endsAt = Adapters.nullable(customScalarAdapters.responseAdapterFor<Long>(LiveLaneBinding.Scalar.type())).fromJson(reader, customScalarAdapters)
          // genres and images are required lists, with no outer nullable wrapper and !! later, and
          // their elements may be null. images here uses Image1, not the Image adapter used inside
          // Compilation.
          6 -> _genres = Adapters.list(Adapters.nullable(Adapters.obj(Genre))).fromJson(reader,
              customScalarAdapters)
          7 -> _images = Adapters.list(Adapters.nullable(Adapters.obj(Image1))).fromJson(reader,
              customScalarAdapters)
          8 -> _path = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // resumePosition is optional as a whole, but once present, the ResumePosition adapter
          // requires its position field.
          9 -> _resumePosition = Adapters.nullable(Adapters.obj(ResumePosition)).fromJson(reader,
              customScalarAdapters)
          10 -> _startsAt = Adapters.nullable(customScalarAdapters.responseAdapterFor<Long>(LiveLaneBinding.Scalar.type())).fromJson(reader, customScalarAdapters)
          11 -> _title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          12 -> _video = Adapters.nullable(Adapters.obj(Video)).fromJson(reader, customScalarAdapters)
          13 -> _tracking = Adapters.nullable(Adapters.obj(Tracking)).fromJson(reader,
              customScalarAdapters)
          14 -> _productPlacement =
              Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // licenseTypes is a required list whose elements may be null, each decoded by
          // LicenseTypeAdapter.adapter, the same adapter License.type uses for a single value.
          15 -> _licenseTypes =
              Adapters.list(Adapters.nullable(LicenseTypeAdapter.adapter)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: a response holding only id, genres:[], images:[], title and licenseTypes:[]
      // builds successfully with three empty lists and every other field null. Dropping
      // licenseTypes from it throws NullPointerException at _licenseTypes!!.
      return de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment(
        id = _id!!,
        compilation = _compilation,
        ageRating = _ageRating,
        markings = _markings,
        description = _description,
        endsAt = _endsAt,
        genres = _genres!!,
        images = _images!!,
        path = _path,
        resumePosition = _resumePosition,
        startsAt = _startsAt,
        title = _title!!,
        video = _video,
        tracking = _tracking,
        productPlacement = _productPlacement,
        licenseTypes = _licenseTypes!!
      )
    }

    /**
     * Writes all sixteen keys in RESPONSE_NAMES order, including those whose value is null, each
     * followed by the value from the adapter that fromJson uses for it. Like the nested adapters,
     * it opens no object of its own.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.renmezo.pluggable.graphql.fragments.fragment.CompilationItemCoverFragment,
    ) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("compilation")
      Adapters.nullable(Adapters.obj(Compilation)).toJson(writer, customScalarAdapters,
          value.compilation)
      writer.name("ageRating")
      Adapters.nullable(Adapters.obj(AgeRating, true)).toJson(writer, customScalarAdapters,
          value.ageRating)
      writer.name("markings")
      Adapters.nullable(Adapters.list(Adapters.nullable(MarkingAdapter.adapter))).toJson(writer, customScalarAdapters, value.markings)
      writer.name("description")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("endsAt")
      Adapters.nullable(customScalarAdapters.responseAdapterFor<Long>(LiveLaneBinding.Scalar.type())).toJson(writer, customScalarAdapters, value.endsAt)
      writer.name("genres")
      Adapters.list(Adapters.nullable(Adapters.obj(Genre))).toJson(writer, customScalarAdapters,
          value.genres)
      writer.name("images")
      Adapters.list(Adapters.nullable(Adapters.obj(Image1))).toJson(writer, customScalarAdapters,
          value.images)
      writer.name("path")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
      writer.name("resumePosition")
      Adapters.nullable(Adapters.obj(ResumePosition)).toJson(writer, customScalarAdapters,
          value.resumePosition)
      writer.name("startsAt")
      Adapters.nullable(customScalarAdapters.responseAdapterFor<Long>(LiveLaneBinding.Scalar.type())).toJson(writer, customScalarAdapters, value.startsAt)
      writer.name("title")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("video")
      Adapters.nullable(Adapters.obj(Video)).toJson(writer, customScalarAdapters, value.video)
      writer.name("tracking")
      Adapters.nullable(Adapters.obj(Tracking)).toJson(writer, customScalarAdapters,
          value.tracking)
      writer.name("productPlacement")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.productPlacement)
      writer.name("licenseTypes")
      Adapters.list(Adapters.nullable(LicenseTypeAdapter.adapter)).toJson(writer,
          customScalarAdapters, value.licenseTypes)
    }
  }
}

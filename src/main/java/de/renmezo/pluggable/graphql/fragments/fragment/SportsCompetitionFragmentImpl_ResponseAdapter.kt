/*
 * Converts JSON for a sports competition fragment to and from the generated Kotlin model classes,
 * with one adapter object per model type. The top-level adapter reads the scalar fields itself and
 * hands each brand, image and sport entry to its matching adapter, and the brand adapter in turn
 * hands its logo to the logo adapter. No fromJson opens an object, so the reader must already be
 * inside one, and no toJson opens or closes an object; each writes only name and value pairs. Each
 * adapter keeps its field names in RESPONSE_NAMES, whose positions are the indices its reading
 * loop switches on.
 */
package de.renmezo.pluggable.graphql.fragments.fragment

import apollo.Adapter
import apollo.Adapters
import apollo.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter
import schema.ColorScalar
import schema.ImageType
import schemaadapter.ImageTypeAdapter

public object SportsCompetitionFragmentImpl_ResponseAdapter {
  public object SportsCompetitionFragment :
      Adapter<de.renmezo.pluggable.graphql.fragments.fragment.SportsCompetitionFragment> {
    /**
     * Position matters: the when branches in fromJson are numbered to match the index selectName
     * reports against this list, so reordering or inserting a name without renumbering the
     * branches would store values in the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title",
      "description",
      "keywords",
      "brands",
      "images",
      "sports"
    )

    /**
     * Fields may arrive in any order, since each loop pass stores whichever field was named, and a
     * name seen twice keeps its last value. Missing optional fields stay null, while a missing
     * required field makes the matching !! below throw a NullPointerException.
     */
    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): de.renmezo.pluggable.graphql.fragments.fragment.SportsCompetitionFragment {
      var id: String? = null
      var title: String? = null
      var description: String? = null
      var keywords: List<String?>? = null
      var brands: List<de.renmezo.pluggable.graphql.fragments.fragment.SportsCompetitionFragment.Brand?>? = null
      var images: List<de.renmezo.pluggable.graphql.fragments.fragment.SportsCompetitionFragment.Image?>? = null
      var sports: List<de.renmezo.pluggable.graphql.fragments.fragment.SportsCompetitionFragment.Sport?>? = null
      // The loop runs until selectName yields a number outside 0 to 6, which ends reading for this
      // object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> keywords = Adapters.list(Adapters.NullableStringAdapter).fromJson(reader, customScalarAdapters)
          // Brands and images must be present as lists, but any single entry may be null; sports
          // differs in that the whole list may also be null.
          4 -> brands = Adapters.list(Adapters.nullable(Adapters.obj(Brand, false))).fromJson(reader, customScalarAdapters)
          5 -> images = Adapters.list(Adapters.nullable(Adapters.obj(Image, false))).fromJson(reader, customScalarAdapters)
          6 -> sports = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(Sport, false)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only description and sports may be null here; id, title, keywords, brands and images are
      // asserted non-null.
      return de.renmezo.pluggable.graphql.fragments.fragment.SportsCompetitionFragment(
        id = id!!,
        title = title!!,
        description = description,
        keywords = keywords!!,
        brands = brands!!,
        images = images!!,
        sports = sports
      )
    }

    /**
     * Writes all seven names in the same order as RESPONSE_NAMES, even when description or sports
     * is null, since those values go through nullable adapters rather than being skipped.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.renmezo.pluggable.graphql.fragments.fragment.SportsCompetitionFragment,
    ) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("keywords")
      Adapters.list(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.keywords)
      writer.name("brands")
      Adapters.list(Adapters.nullable(Adapters.obj(Brand, false))).toJson(writer,
          customScalarAdapters, value.brands)
      writer.name("images")
      Adapters.list(Adapters.nullable(Adapters.obj(Image, false))).toJson(writer,
          customScalarAdapters, value.images)
      writer.name("sports")
      Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(Sport, false)))).toJson(writer,
          customScalarAdapters, value.sports)
    }
  }

  /**
   * Reads and writes one brand entry; logoOpacity is the only optional field, so a brand object
   * without it still builds, with logoOpacity left null.
   */
  public object Brand :
      Adapter<de.renmezo.pluggable.graphql.fragments.fragment.SportsCompetitionFragment.Brand> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title",
      "logo",
      "logoOpacity"
    )

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): de.renmezo.pluggable.graphql.fragments.fragment.SportsCompetitionFragment.Brand {
      var id: String? = null
      var title: String? = null
      var logo: de.renmezo.pluggable.graphql.fragments.fragment.SportsCompetitionFragment.Logo? = null
      var logoOpacity: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // The logo goes through the Logo adapter without a nullable wrapper, unlike list
          // entries, and is later required by logo!!.
          2 -> logo = Adapters.obj(Logo, false).fromJson(reader, customScalarAdapters)
          3 -> logoOpacity = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.renmezo.pluggable.graphql.fragments.fragment.SportsCompetitionFragment.Brand(
        id = id!!,
        title = title!!,
        logo = logo!!,
        logoOpacity = logoOpacity
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.renmezo.pluggable.graphql.fragments.fragment.SportsCompetitionFragment.Brand,
    ) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("logo")
      Adapters.obj(Logo, false).toJson(writer, customScalarAdapters, value.logo)
      writer.name("logoOpacity")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.logoOpacity)
    }
  }

  /**
   * Reads and writes a sport with two required strings. For example, {"title":"Cup","id":"7"} is
   * read as index 1 storing title "Cup", then index 0 storing id "7"; the next result outside 0
   * and 1 ends the loop, and Sport(id = "7", title = "Cup") is returned.
   */
  public object Sport :
      Adapter<de.renmezo.pluggable.graphql.fragments.fragment.SportsCompetitionFragment.Sport> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title"
    )

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): de.renmezo.pluggable.graphql.fragments.fragment.SportsCompetitionFragment.Sport {
      var id: String? = null
      var title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.renmezo.pluggable.graphql.fragments.fragment.SportsCompetitionFragment.Sport(
        id = id!!,
        title = title!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.renmezo.pluggable.graphql.fragments.fragment.SportsCompetitionFragment.Sport,
    ) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads and writes a logo's image type and url, both required; the type goes through
   * ImageTypeAdapter rather than a built-in adapter.
   */
  public object Logo :
      Adapter<de.renmezo.pluggable.graphql.fragments.fragment.SportsCompetitionFragment.Logo> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "type",
      "url"
    )

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): de.renmezo.pluggable.graphql.fragments.fragment.SportsCompetitionFragment.Logo {
      var type: ImageType? = null
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = ImageTypeAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.renmezo.pluggable.graphql.fragments.fragment.SportsCompetitionFragment.Logo(
        type = type!!,
        url = url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.renmezo.pluggable.graphql.fragments.fragment.SportsCompetitionFragment.Logo,
    ) {
      writer.name("type")
      ImageTypeAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("url")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Reads and writes one image entry with three required fields, of which accentColor is a custom
   * scalar.
   */
  public object Image :
      Adapter<de.renmezo.pluggable.graphql.fragments.fragment.SportsCompetitionFragment.Image> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "accentColor",
      "type",
      "url"
    )

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): de.renmezo.pluggable.graphql.fragments.fragment.SportsCompetitionFragment.Image {
      var accentColor: String? = null
      var type: ImageType? = null
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The accent color adapter is looked up in customScalarAdapters for ColorScalar on each
          // call, so the conversion depends on what the caller registered there; the result is
          // typed as String.
          0 -> accentColor = customScalarAdapters.responseAdapterFor<String>(ColorScalar.adapter()).fromJson(reader, customScalarAdapters)
          1 -> type = ImageTypeAdapter.fromJson(reader, customScalarAdapters)
          2 -> url = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // accentColor is required even though it comes from a custom scalar, so an image without it
      // fails at accentColor!!.
      return de.renmezo.pluggable.graphql.fragments.fragment.SportsCompetitionFragment.Image(
        accentColor = accentColor!!,
        type = type!!,
        url = url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.renmezo.pluggable.graphql.fragments.fragment.SportsCompetitionFragment.Image,
    ) {
      writer.name("accentColor")
      // Writes the color through the same registered adapter lookup that fromJson uses, so both
      // directions use the same conversion.
      customScalarAdapters.responseAdapterFor<String>(ColorScalar.adapter()).toJson(writer, customScalarAdapters, value.accentColor)
      writer.name("type")
      ImageTypeAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("url")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}

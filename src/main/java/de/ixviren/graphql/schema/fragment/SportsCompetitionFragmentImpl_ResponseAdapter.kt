/*
 * Converts JSON responses to and from SportsCompetitionFragment and its nested Brand, Logo, Image
 * and Sport values. Each object pairs a RESPONSE_NAMES list with fromJson and toJson. fromJson
 * keeps one nullable local per field and fills it from the when branch whose number matches the
 * name's position in the list. It then checks the fields that have no null fallback and builds the
 * value. The top-level adapter reaches the Brand, Image and Sport adapters, and Brand reaches
 * Logo, so nested data passes from the outer object down, while toJson writes the names back in
 * RESPONSE_NAMES order.
 */
package de.ixviren.graphql.schema.fragment

import app.adapters.EnumValueSixAdapter
import app.graphql.ImageType
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter2

/**
 * Response adapters for [de.ixviren.graphql.schema.fragment.SportsCompetitionFragment] and its nested types.
 * Each adapter reads fields until the reader reports no further known name, then fails on missing
 * required fields.
 */
object SportsCompetitionFragmentImpl_ResponseAdapter {
  object SportsCompetitionFragment : Adapter<de.ixviren.graphql.schema.fragment.SportsCompetitionFragment> {
    /**
     * The when branches in fromJson depend on each name's index here, so "images" is 5 and
     * "sports" is 6; inserting or reordering a name without renumbering those branches would put
     * values into the wrong locals.
     */
    val RESPONSE_NAMES = listOf<String>(
      "id",
      "title",
      "description",
      "keywords",
      "brands",
      "images",
      "sports"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.SportsCompetitionFragment {
      // Every local starts as null, so after the loop a null marks a name that never reached its
      // branch.
      var id: String? = null
      var title: String? = null
      var description: String? = null
      var keywords: List<String>? = null
      var brands: List<de.ixviren.graphql.schema.fragment.SportsCompetitionFragment.Brand>? = null
      var images: List<de.ixviren.graphql.schema.fragment.SportsCompetitionFragment.Image>? = null
      var sports: List<de.ixviren.graphql.schema.fragment.SportsCompetitionFragment.Sport>? = null

      // The loop ends only through the else branch, when reader.b2 returns a number outside 0 to
      // 6; if the same index comes back twice, the later assignment replaces the earlier value.
      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> id = Adapters.a.fromJson(reader, customScalarAdapters)
          1 -> title = Adapters.a.fromJson(reader, customScalarAdapters)
          2 -> description = Adapters.i.fromJson(reader, customScalarAdapters)
          3 -> keywords = Adapters.a(Adapters.a).fromJson(reader, customScalarAdapters)
          4 -> brands = Adapters.a(Adapters.d(Brand)).fromJson(reader,
              customScalarAdapters)
          5 -> images = Adapters.a(Adapters.d(Image)).fromJson(reader,
              customScalarAdapters)
          // On the read side, sports is the only list with an outer Adapters.b layer, and it has
          // no null check below, so it may be null in the result.
          6 -> sports = Adapters.b(Adapters.a(Adapters.d(Sport))).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Only id, title, keywords, brands and images are checked, and description and sports pass
      // through as null when absent; the checks run in this order, so with both id and title
      // missing, FieldErrors.a is called for "id" first.
      if (id == null) {
        FieldErrors.a(reader, "id")
      }
      if (title == null) {
        FieldErrors.a(reader, "title")
      }
      if (keywords == null) {
        FieldErrors.a(reader, "keywords")
      }
      if (brands == null) {
        FieldErrors.a(reader, "brands")
      }
      if (images == null) {
        FieldErrors.a(reader, "images")
      }
      // Named arguments tie each local to its constructor parameter, so this order does not have
      // to match RESPONSE_NAMES.
      return de.ixviren.graphql.schema.fragment.SportsCompetitionFragment(
        id = id,
        title = title,
        description = description,
        keywords = keywords,
        brands = brands,
        images = images,
        sports = sports
      )
    }

    /**
     * For each field, writer.G with the name comes right before the value's toJson call, and the
     * pairs follow RESPONSE_NAMES order.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.SportsCompetitionFragment,
    ) {
      writer.G("id")
      Adapters.a.toJson(writer, customScalarAdapters, value.id)
      writer.G("title")
      Adapters.a.toJson(writer, customScalarAdapters, value.title)
      writer.G("description")
      Adapters.i.toJson(writer, customScalarAdapters, value.description)
      writer.G("keywords")
      Adapters.a(Adapters.i).toJson(writer, customScalarAdapters, value.keywords)
      writer.G("brands")
      Adapters.a(Adapters.b(Adapters.d(Brand))).toJson(writer, customScalarAdapters,
          value.brands)
      writer.G("images")
      Adapters.a(Adapters.b(Adapters.d(Image))).toJson(writer, customScalarAdapters,
          value.images)
      writer.G("sports")
      // sports is written even when null, with Adapters.b as the outermost layer, as on the read
      // side.
      Adapters.b(Adapters.a(Adapters.b(Adapters.d(Sport)))).toJson(writer,
          customScalarAdapters, value.sports)
    }
  }

  /**
   * Reads and writes one element of the brands list and hands its logo object to the Logo adapter
   * below.
   */
  object Brand : Adapter<de.ixviren.graphql.schema.fragment.SportsCompetitionFragment.Brand> {
    val RESPONSE_NAMES = listOf<String>(
      "id",
      "title",
      "logo",
      "logoOpacity"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.SportsCompetitionFragment.Brand {
      var id: String? = null
      var title: String? = null
      var logo: de.ixviren.graphql.schema.fragment.SportsCompetitionFragment.Logo? = null
      // logoOpacity has no null check, so a brand object carrying only id, title and logo yields
      // logoOpacity = null.
      var logoOpacity: Int? = null

      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> id = Adapters.a.fromJson(reader, customScalarAdapters)
          1 -> title = Adapters.a.fromJson(reader, customScalarAdapters)
          // The nested Logo adapter is passed through Adapters.d, the same way the top-level
          // adapter passes Brand, Image and Sport.
          2 -> logo = Adapters.d(Logo).fromJson(reader, customScalarAdapters)
          3 -> logoOpacity = Adapters.k.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Three of the four fields are checked: id, title and logo, in that order.
      if (id == null) {
        FieldErrors.a(reader, "id")
      }
      if (title == null) {
        FieldErrors.a(reader, "title")
      }
      if (logo == null) {
        FieldErrors.a(reader, "logo")
      }
      return de.ixviren.graphql.schema.fragment.SportsCompetitionFragment.Brand(
        id = id,
        title = title,
        logo = logo,
        logoOpacity = logoOpacity
      )
    }

    /**
     * Writes id, title, logo and logoOpacity in RESPONSE_NAMES order, including logoOpacity when
     * it is null.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.SportsCompetitionFragment.Brand,
    ) {
      writer.G("id")
      Adapters.a.toJson(writer, customScalarAdapters, value.id)
      writer.G("title")
      Adapters.a.toJson(writer, customScalarAdapters, value.title)
      writer.G("logo")
      Adapters.d(Logo).toJson(writer, customScalarAdapters, value.logo)
      writer.G("logoOpacity")
      Adapters.k.toJson(writer, customScalarAdapters, value.logoOpacity)
    }
  }

  /**
   * Like Image, Logo reads type through EnumValueSixAdapter into ImageType, and both of its fields
   * are checked after the loop.
   */
  object Logo : Adapter<de.ixviren.graphql.schema.fragment.SportsCompetitionFragment.Logo> {
    val RESPONSE_NAMES = listOf<String>(
      "type",
      "url"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.SportsCompetitionFragment.Logo {
      var type: ImageType? = null
      var url: String? = null

      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          // Index 0 here is "type" because it is first in this object's RESPONSE_NAMES, not the
          // index used for "type" in Image.
          0 -> type = EnumValueSixAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = Adapters.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (type == null) {
        FieldErrors.a(reader, "type")
      }
      if (url == null) {
        FieldErrors.a(reader, "url")
      }
      return de.ixviren.graphql.schema.fragment.SportsCompetitionFragment.Logo(
        type = type,
        url = url
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.SportsCompetitionFragment.Logo,
    ) {
      writer.G("type")
      EnumValueSixAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.G("url")
      Adapters.a.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Unlike Brand, every field of an image is checked after the loop, so a missing accent colour,
   * type or url each reaches FieldErrors.a.
   */
  object Image : Adapter<de.ixviren.graphql.schema.fragment.SportsCompetitionFragment.Image> {
    val RESPONSE_NAMES = listOf<String>(
      "lightAccentColor",
      "darkAccentColor",
      "type",
      "url"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.SportsCompetitionFragment.Image {
      var lightAccentColor: String? = null
      var darkAccentColor: String? = null
      var type: ImageType? = null
      var url: String? = null

      while (true) {
        // The four branches follow the list order, so "type" is 2 and "url" is 3 for images, while
        // in Logo they are 0 and 1.
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> lightAccentColor = Adapters.a.fromJson(reader, customScalarAdapters)
          1 -> darkAccentColor = Adapters.a.fromJson(reader, customScalarAdapters)
          2 -> type = EnumValueSixAdapter.fromJson(reader, customScalarAdapters)
          3 -> url = Adapters.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (lightAccentColor == null) {
        FieldErrors.a(reader, "lightAccentColor")
      }
      if (darkAccentColor == null) {
        FieldErrors.a(reader, "darkAccentColor")
      }
      if (type == null) {
        FieldErrors.a(reader, "type")
      }
      if (url == null) {
        FieldErrors.a(reader, "url")
      }
      return de.ixviren.graphql.schema.fragment.SportsCompetitionFragment.Image(
        lightAccentColor = lightAccentColor,
        darkAccentColor = darkAccentColor,
        type = type,
        url = url
      )
    }

    /**
     * Writes the four fields in RESPONSE_NAMES order and uses the same EnumValueSixAdapter for
     * type as fromJson.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.SportsCompetitionFragment.Image,
    ) {
      writer.G("lightAccentColor")
      Adapters.a.toJson(writer, customScalarAdapters, value.lightAccentColor)
      writer.G("darkAccentColor")
      Adapters.a.toJson(writer, customScalarAdapters, value.darkAccentColor)
      writer.G("type")
      EnumValueSixAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.G("url")
      Adapters.a.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Reads one element of the sports list; both id and title are checked, so an entry lacking
   * either reaches FieldErrors.a.
   */
  object Sport : Adapter<de.ixviren.graphql.schema.fragment.SportsCompetitionFragment.Sport> {
    val RESPONSE_NAMES = listOf<String>(
      "id",
      "title"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.SportsCompetitionFragment.Sport {
      var id: String? = null
      var title: String? = null

      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> id = Adapters.a.fromJson(reader, customScalarAdapters)
          1 -> title = Adapters.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (id == null) {
        FieldErrors.a(reader, "id")
      }
      if (title == null) {
        FieldErrors.a(reader, "title")
      }
      return de.ixviren.graphql.schema.fragment.SportsCompetitionFragment.Sport(
        id = id,
        title = title
      )
    }

    /**
     * Writes id then title, matching this adapter's RESPONSE_NAMES.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: de.ixviren.graphql.schema.fragment.SportsCompetitionFragment.Sport,
    ) {
      writer.G("id")
      Adapters.a.toJson(writer, customScalarAdapters, value.id)
      writer.G("title")
      Adapters.a.toJson(writer, customScalarAdapters, value.title)
    }
  }
}

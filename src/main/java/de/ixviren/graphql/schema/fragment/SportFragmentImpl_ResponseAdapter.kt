/*
 * Converts SportFragment and its nested TargetLink and Image values between JSON and Kotlin
 * objects. Each fromJson collects fields into nullable locals, in a loop driven by reader.b2 over
 * its RESPONSE_NAMES, and then builds the value. SportFragment's reader hands targetLink and
 * images to the TargetLink and Image objects. Each toJson writes the same keys in the same order,
 * using the same adapter expression per field as fromJson.
 */
package de.ixviren.graphql.schema.fragment

import app.adapters.ImageTypeAdapter
import app.adapters.StringScalarAdapter01 as PageTypeAdapter
import app.graphql.ImageType
import app.graphql.PageType
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object SportFragmentImpl_ResponseAdapter {
  object SportFragment : a_2<de.ixviren.graphql.schema.fragment.SportFragment> {
    /**
     * A name's position here is the index matched in fromJson, so "targetLink" at 4 selects the
     * TargetLink adapter. Reordering this list without the when branches would send values to the
     * wrong fields.
     */
    val RESPONSE_NAMES = listOf("id", "title", "description", "keywords", "targetLink", "images")

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2):
        de.ixviren.graphql.schema.fragment.SportFragment {
      // Locals start as null so that a field absent from the response can be detected after the
      // loop.
      var id: String? = null
      var title: String? = null
      var description: String? = null
      var keywords: List<String?>? = null
      var targetLink: de.ixviren.graphql.schema.fragment.SportFragment.TargetLink? = null
      var images: List<de.ixviren.graphql.schema.fragment.SportFragment.Image?>? = null
      while (true) {
        // Any index other than 0 to 5 ends the loop. If the same index comes back twice, the later
        // read overwrites the earlier value.
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
          1 -> title = b_2.a.fromJson(reader, customScalarAdapters)
          2 -> description = b_2.i.fromJson(reader, customScalarAdapters)
          3 -> keywords = b_2.a(b_2.i).fromJson(reader, customScalarAdapters)
          4 -> targetLink = b_2.b(b_2.d(TargetLink)).fromJson(reader, customScalarAdapters)
          5 -> images =
              b_2.a(b_2.b(b_2.d(Image))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // description and targetLink may stay null. If id, title, keywords or images was never read,
      // its name is passed to pb.f_2.a instead of storing null. For example, a response with only
      // id and title reaches that call with "keywords".
      return de.ixviren.graphql.schema.fragment.SportFragment(
        id = id ?: pb.f_2.a(reader, "id"),
        title = title ?: pb.f_2.a(reader, "title"),
        description = description,
        keywords = keywords ?: pb.f_2.a(reader, "keywords"),
        targetLink = targetLink,
        images = images ?: pb.f_2.a(reader, "images")
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: e0_2,
      value: de.ixviren.graphql.schema.fragment.SportFragment
    ) {
      // Every key is written even when description or targetLink is null, and each value goes
      // through the adapter used for it in fromJson.
      writer.G("id")
      b_2.a.toJson(writer, customScalarAdapters, value.id)
      writer.G("title")
      b_2.a.toJson(writer, customScalarAdapters, value.title)
      writer.G("description")
      b_2.i.toJson(writer, customScalarAdapters, value.description)
      writer.G("keywords")
      b_2.a(b_2.i).toJson(writer, customScalarAdapters, value.keywords)
      writer.G("targetLink")
      b_2.b(b_2.d(TargetLink)).toJson(writer, customScalarAdapters, value.targetLink)
      writer.G("images")
      b_2.a(b_2.b(b_2.d(Image))).toJson(writer, customScalarAdapters, value.images)
    }
  }

  object TargetLink : a_2<de.ixviren.graphql.schema.fragment.SportFragment.TargetLink> {
    /**
     * Index 1, "type", is read through PageTypeAdapter, the alias under which
     * StringScalarAdapter01 is imported.
     */
    val RESPONSE_NAMES = listOf("title", "type", "url")

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2):
        de.ixviren.graphql.schema.fragment.SportFragment.TargetLink {
      var title: String? = null
      var type: PageType? = null
      var url: String? = null
      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> title = b_2.i.fromJson(reader, customScalarAdapters)
          1 -> type = b_2.b(PageTypeAdapter).fromJson(reader, customScalarAdapters)
          2 -> url = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only url is required here, so an absent url is passed by name to pb.f_2.a. title and type
      // simply remain null.
      return de.ixviren.graphql.schema.fragment.SportFragment.TargetLink(
        title = title,
        type = type,
        url = url ?: pb.f_2.a(reader, "url")
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: e0_2,
      value: de.ixviren.graphql.schema.fragment.SportFragment.TargetLink
    ) {
      // The keys follow RESPONSE_NAMES order, and type is written through the same PageTypeAdapter
      // expression used when reading.
      writer.G("title")
      b_2.i.toJson(writer, customScalarAdapters, value.title)
      writer.G("type")
      b_2.b(PageTypeAdapter).toJson(writer, customScalarAdapters, value.type)
      writer.G("url")
      b_2.a.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object Image : a_2<de.ixviren.graphql.schema.fragment.SportFragment.Image> {
    /**
     * Indices 0 to 3 map to these four names in order, and all four fields are required in the
     * built Image.
     */
    val RESPONSE_NAMES = listOf("lightAccentColor", "darkAccentColor", "type", "url")

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2):
        de.ixviren.graphql.schema.fragment.SportFragment.Image {
      var lightAccentColor: String? = null
      var darkAccentColor: String? = null
      var type: ImageType? = null
      var url: String? = null
      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> lightAccentColor = b_2.a.fromJson(reader, customScalarAdapters)
          1 -> darkAccentColor = b_2.a.fromJson(reader, customScalarAdapters)
          // type uses ImageTypeAdapter directly, which matches the non-null ImageType field.
          2 -> type = ImageTypeAdapter.fromJson(reader, customScalarAdapters)
          3 -> url = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Each of the four fields falls back to pb.f_2.a with its own name when it was not read. A
      // response lacking darkAccentColor, for instance, reaches that call with "darkAccentColor".
      return de.ixviren.graphql.schema.fragment.SportFragment.Image(
        lightAccentColor = lightAccentColor ?: pb.f_2.a(reader, "lightAccentColor"),
        darkAccentColor = darkAccentColor ?: pb.f_2.a(reader, "darkAccentColor"),
        type = type ?: pb.f_2.a(reader, "type"),
        url = url ?: pb.f_2.a(reader, "url")
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: e0_2,
      value: de.ixviren.graphql.schema.fragment.SportFragment.Image
    ) {
      // The output mirrors fromJson, writing the four keys in RESPONSE_NAMES order with the same
      // adapter per field.
      writer.G("lightAccentColor")
      b_2.a.toJson(writer, customScalarAdapters, value.lightAccentColor)
      writer.G("darkAccentColor")
      b_2.a.toJson(writer, customScalarAdapters, value.darkAccentColor)
      writer.G("type")
      ImageTypeAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.G("url")
      b_2.a.toJson(writer, customScalarAdapters, value.url)
    }
  }
}

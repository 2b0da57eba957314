/*
 * Converts a Series object to and from a flat set of named fields. fromJson assigns each field to
 * a nullable local until reader.b2 returns a value that matches no case, then checks the required
 * fields and builds the Series. toJson writes the same eight names in the same order with the same
 * adapters. The image, license-type, brand and genre lists go through UrlColorAdapter,
 * EnumValueFourteenAdapter, BrandLogoAdapter and NamedTypeResponseAdapter, each wrapped in calls
 * on b_2.
 */
package app.graphql.adapter

import app.graphql.query.GetEpisodeByIdQuery.Brand1 as BrandLogo
import app.graphql.query.GetEpisodeByIdQuery.Image1 as UrlColor
import app.graphql.query.GetEpisodeByIdQuery.Genre as NamedType
import app.graphql.LicenseType as EnumValueFourteen

import app.graphql.query.GetEpisodeByIdQuery
import app.adapters.EnumValueFourteenAdapter
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object AssetAdapter6 : a_2<GetEpisodeByIdQuery.Series> {
   /**
    * The case numbers in fromJson are written against this order: 0 is id, 3 is images and 7 is
    * genres. If a name is inserted or moved, the when must be renumbered to match.
    */
   private val responseNames = listOf(
      "id",
      "title",
      "path",
      "images",
      "licenseTypes",
      "tagline",
      "brands",
      "genres",
   )

   override fun fromJson(reader: f_2, customScalarAdapters: e0_2): GetEpisodeByIdQuery.Series {
      // Every local starts as null, so a field that never arrives stays null. After the loop, a
      // null marks a required field that was missing.
      var id: String? = null
      var title: String? = null
      var path: String? = null
      var images: List<UrlColor?>? = null
      var licenseTypes: List<EnumValueFourteen?>? = null
      var tagline: String? = null
      var brands: List<BrandLogo?>? = null
      var genres: List<NamedType?>? = null

      // A case that comes again overwrites the earlier value. Any result other than 0 to 7 ends
      // the loop.
      while (true) {
         when (reader.b2(responseNames)) {
            0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
            1 -> title = b_2.a.fromJson(reader, customScalarAdapters)
            2 -> path = b_2.i.fromJson(reader, customScalarAdapters)
            // The cast gives the list built by the nested wrappers its element type. toJson uses
            // the identical wrapper nesting, so both directions treat the list the same way.
            3 -> images = b_2.a(b_2.b(b_2.d(UrlColorAdapter, false, 1, null))).fromJson(reader, customScalarAdapters) as List<UrlColor?>?
            4 -> licenseTypes = b_2.a(b_2.b(EnumValueFourteenAdapter)).fromJson(reader, customScalarAdapters)
            5 -> tagline = b_2.i.fromJson(reader, customScalarAdapters)
            6 -> brands = b_2.a(b_2.b(b_2.d(BrandLogoAdapter, false, 1, null))).fromJson(reader, customScalarAdapters) as List<BrandLogo?>?
            7 -> genres = b_2.a(b_2.b(b_2.d(NamedTypeResponseAdapter, false, 1, null))).fromJson(reader, customScalarAdapters) as List<NamedType?>?
            else -> break
         }
      }
      // id, title, images, licenseTypes, brands and genres are required and are checked in this
      // order, so the first missing one is the name passed to pb.f_2.a before the throw. path and
      // tagline are never checked and may stay null.
      if (id == null) {
         pb.f_2.a(reader, "id")
         // the assertion above always throws for the missing field
         throw IllegalStateException()
      }
      if (title == null) {
         pb.f_2.a(reader, "title")
         throw IllegalStateException()
      }
      if (images == null) {
         pb.f_2.a(reader, "images")
         throw IllegalStateException()
      }
      if (licenseTypes == null) {
         pb.f_2.a(reader, "licenseTypes")
         throw IllegalStateException()
      }
      if (brands == null) {
         pb.f_2.a(reader, "brands")
         throw IllegalStateException()
      }
      if (genres == null) {
         pb.f_2.a(reader, "genres")
         throw IllegalStateException()
      }
      // Past the checks, the required locals are smart-cast to non-null types.
      return GetEpisodeByIdQuery.Series(
         id = id,
         title = title,
         path = path,
         images = images,
         licenseTypes = licenseTypes,
         tagline = tagline,
         brands = brands,
         genres = genres
      )
   }

   /**
    * Mirrors fromJson. Every key is written even when its value is null, using the adapter
    * fromJson uses for that key.
    */
   override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: GetEpisodeByIdQuery.Series) {
      writer.G("id")
      b_2.a.toJson(writer, customScalarAdapters, value.id)
      writer.G("title")
      b_2.a.toJson(writer, customScalarAdapters, value.title)
      writer.G("path")
      b_2.i.toJson(writer, customScalarAdapters, value.path)
      writer.G("images")
      b_2.a(b_2.b(b_2.d(UrlColorAdapter, false, 1, null))).toJson(writer, customScalarAdapters, value.images)
      writer.G("licenseTypes")
      b_2.a(b_2.b(EnumValueFourteenAdapter)).toJson(writer, customScalarAdapters, value.licenseTypes)
      writer.G("tagline")
      b_2.i.toJson(writer, customScalarAdapters, value.tagline)
      writer.G("brands")
      b_2.a(b_2.b(b_2.d(BrandLogoAdapter, false, 1, null))).toJson(writer, customScalarAdapters, value.brands)
      writer.G("genres")
      b_2.a(b_2.b(b_2.d(NamedTypeResponseAdapter, false, 1, null))).toJson(writer, customScalarAdapters, value.genres)
   }
}

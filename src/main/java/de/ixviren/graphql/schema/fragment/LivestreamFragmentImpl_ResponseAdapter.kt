/*
 * Reads and writes a livestream fragment and its nested brand, brand logo and live stream logo
 * objects, field by field. Each fromJson collects fields into nullable locals in whatever order
 * they arrive and loops until reader.b2 gives an index that matches no branch. It then passes each
 * required field that is still null to pb.f_2.a and builds the data class. LivestreamFragment
 * hands its logo to LiveStreamLogo and its brand to Brand, and Brand hands its logo to Logo, so
 * nested objects are always handled by the sibling object of the same name. Each toJson writes
 * every name before its value, in RESPONSE_NAMES order.
 */
package de.ixviren.graphql.schema.fragment

import app.adapters.SubscriptionTierAdapter as ChannelMarkingAdapter
import adapters.ImageTypeAdapter
import adapters.VideoQualityAdapter
import app.graphql.SubscriptionTier as ChannelMarking
import app.graphql.ImageType
import app.graphql.VideoQuality
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object LivestreamFragmentImpl_ResponseAdapter {
  object LivestreamFragment : a_2<de.ixviren.graphql.schema.fragment.LivestreamFragment> {
    /**
     * Positions in this list are the branch numbers in fromJson: "id" is 0 and "gracenoteId" is 5.
     * Adding or reordering names means renumbering the when branches to match.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "markings", "quality", "liveStreamLogo", "brand",
        "gracenoteId")

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2):
        de.ixviren.graphql.schema.fragment.LivestreamFragment {
      // Every field starts as null, so a field absent from the input stays null; only id and
      // liveStreamLogo are checked after the loop.
      var _id: String? = null
      var _markings: List<ChannelMarking>? = null
      var _quality: VideoQuality? = null
      var _liveStreamLogo: de.ixviren.graphql.schema.fragment.LivestreamFragment.LiveStreamLogo? = null
      var _brand: de.ixviren.graphql.schema.fragment.LivestreamFragment.Brand? = null
      var _gracenoteId: String? = null
      // Fields may arrive in any order; the loop ends once reader.b2 yields anything other than 0
      // to 5.
      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> _id = b_2.a.fromJson(reader, customScalarAdapters)
          // Each element of the markings list goes through ChannelMarkingAdapter, which is the
          // import alias of SubscriptionTierAdapter.
          1 -> _markings = b_2.b(b_2.a(ChannelMarkingAdapter)).fromJson(reader,
              customScalarAdapters)
          2 -> _quality = b_2.b(VideoQualityAdapter).fromJson(reader, customScalarAdapters)
          // The nested object is read by the sibling LiveStreamLogo adapter, which checks its own
          // url.
          3 ->
              _liveStreamLogo = b_2.d(LiveStreamLogo).fromJson(reader, customScalarAdapters)
          // Brand is decoded by the sibling Brand adapter, which in turn delegates its logo to
          // Logo.
          4 -> _brand = b_2.b(b_2.d(Brand)).fromJson(reader, customScalarAdapters)
          5 -> _gracenoteId = b_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id and liveStreamLogo are passed to pb.f_2.a when missing; markings, quality, brand
      // and gracenoteId can reach the constructor as null.
      if (_id == null) {
        pb.f_2.a(reader, "id")
      }
      if (_liveStreamLogo == null) {
        pb.f_2.a(reader, "liveStreamLogo")
      }
      return de.ixviren.graphql.schema.fragment.LivestreamFragment(
        id = _id,
        markings = _markings,
        quality = _quality,
        liveStreamLogo = _liveStreamLogo,
        brand = _brand,
        gracenoteId = _gracenoteId
      )
    }

    /**
     * Writes all six fields in the order of RESPONSE_NAMES, each name before its value.
     */
    override fun toJson(
      writer: g_2,
      customScalarAdapters: e0_2,
      value: de.ixviren.graphql.schema.fragment.LivestreamFragment
    ) {
      writer.G("id")
      b_2.a.toJson(writer, customScalarAdapters, value.id)
      writer.G("markings")
      b_2.b(b_2.a(b_2.b(ChannelMarkingAdapter))).toJson(writer, customScalarAdapters,
          value.markings)
      writer.G("quality")
      b_2.b(VideoQualityAdapter).toJson(writer, customScalarAdapters, value.quality)
      writer.G("liveStreamLogo")
      b_2.d(LiveStreamLogo).toJson(writer, customScalarAdapters, value.liveStreamLogo)
      writer.G("brand")
      b_2.b(b_2.d(Brand)).toJson(writer, customScalarAdapters, value.brand)
      writer.G("gracenoteId")
      b_2.i.toJson(writer, customScalarAdapters, value.gracenoteId)
    }
  }

  object Logo : a_2<de.ixviren.graphql.schema.fragment.LivestreamFragment.Logo> {
    /**
     * Index 0 is url, 1 is type and 2 is accentColor, matching the when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("url", "type", "accentColor")

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2):
        de.ixviren.graphql.schema.fragment.LivestreamFragment.Logo {
      var _url: String? = null
      var _type: ImageType? = null
      var _accentColor: String? = null
      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> _url = b_2.a.fromJson(reader, customScalarAdapters)
          // type is read with ImageTypeAdapter directly rather than through a b_2 adapter, unlike
          // the other two fields.
          1 -> _type = ImageTypeAdapter.fromJson(reader, customScalarAdapters)
          2 -> _accentColor = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three Logo fields are checked, so a logo missing both url and accentColor calls
      // pb.f_2.a twice, first with "url", then with "accentColor".
      if (_url == null) {
        pb.f_2.a(reader, "url")
      }
      if (_type == null) {
        pb.f_2.a(reader, "type")
      }
      if (_accentColor == null) {
        pb.f_2.a(reader, "accentColor")
      }
      return de.ixviren.graphql.schema.fragment.LivestreamFragment.Logo(
        url = _url,
        type = _type,
        accentColor = _accentColor
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: e0_2,
      value: de.ixviren.graphql.schema.fragment.LivestreamFragment.Logo
    ) {
      writer.G("url")
      b_2.a.toJson(writer, customScalarAdapters, value.url)
      writer.G("type")
      ImageTypeAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.G("accentColor")
      b_2.a.toJson(writer, customScalarAdapters, value.accentColor)
    }
  }

  object LiveStreamLogo : a_2<de.ixviren.graphql.schema.fragment.LivestreamFragment.LiveStreamLogo>
      {
    /**
     * With a single name, only index 0 is handled and any other index ends the loop.
     */
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2):
        de.ixviren.graphql.schema.fragment.LivestreamFragment.LiveStreamLogo {
      var _url: String? = null
      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> _url = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // url is the only field and is checked in the same way as the Logo fields.
      if (_url == null) {
        pb.f_2.a(reader, "url")
      }
      return de.ixviren.graphql.schema.fragment.LivestreamFragment.LiveStreamLogo(
        url = _url
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: e0_2,
      value: de.ixviren.graphql.schema.fragment.LivestreamFragment.LiveStreamLogo
    ) {
      writer.G("url")
      b_2.a.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object Brand : a_2<de.ixviren.graphql.schema.fragment.LivestreamFragment.Brand> {
    /**
     * Branch numbers follow this list: id 0, logo 1, title 2, logoOpacity 3, path 4.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "logo", "title", "logoOpacity", "path")

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2):
        de.ixviren.graphql.schema.fragment.LivestreamFragment.Brand {
      var _id: String? = null
      var _logo: de.ixviren.graphql.schema.fragment.LivestreamFragment.Logo? = null
      var _title: String? = null
      // logoOpacity is the only integer field here and is read and written with b_2.k.
      var _logoOpacity: Int? = null
      var _path: String? = null
      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> _id = b_2.a.fromJson(reader, customScalarAdapters)
          1 -> _logo = b_2.d(Logo).fromJson(reader, customScalarAdapters)
          2 -> _title = b_2.a.fromJson(reader, customScalarAdapters)
          3 -> _logoOpacity = b_2.k.fromJson(reader, customScalarAdapters)
          4 -> _path = b_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, logo and title are checked; logoOpacity and path may be passed on as null.
      if (_id == null) {
        pb.f_2.a(reader, "id")
      }
      if (_logo == null) {
        pb.f_2.a(reader, "logo")
      }
      if (_title == null) {
        pb.f_2.a(reader, "title")
      }
      return de.ixviren.graphql.schema.fragment.LivestreamFragment.Brand(
        id = _id,
        logo = _logo,
        title = _title,
        logoOpacity = _logoOpacity,
        path = _path
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: e0_2,
      value: de.ixviren.graphql.schema.fragment.LivestreamFragment.Brand
    ) {
      // Fields are written in RESPONSE_NAMES order, and the logo is written by the sibling Logo
      // adapter.
      writer.G("id")
      b_2.a.toJson(writer, customScalarAdapters, value.id)
      writer.G("logo")
      b_2.d(Logo).toJson(writer, customScalarAdapters, value.logo)
      writer.G("title")
      b_2.a.toJson(writer, customScalarAdapters, value.title)
      writer.G("logoOpacity")
      b_2.k.toJson(writer, customScalarAdapters, value.logoOpacity)
      writer.G("path")
      b_2.i.toJson(writer, customScalarAdapters, value.path)
    }
  }
}

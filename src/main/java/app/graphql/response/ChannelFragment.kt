/*
 * Models a channel record as read-only properties: id, title and logo are always present, while
 * brand code, livestream list, markings and path may be null. Equality, hashing and the text form
 * are written out field by field in declaration order. The nested Logo and Livestream types repeat
 * the same pattern, so comparing two channels also compares their logos and, element by element,
 * their livestream lists. A field added to any of these types must go into its equals, hashCode
 * and toString together, or equal values could hash differently.
 */
package app.graphql.response

import app.graphql.BrandMarking
import app.graphql.LiveStreamGroup
import app.graphql.LivestreamType

/**
 * The constructor properties are the only state, and nothing here checks them, so empty strings
 * and empty lists are kept as given.
 */
class ChannelFragment(
  val id: String,
  val brandCode: String?,
  val title: String,
  val livestreams: List<Livestream>?,
  val logo: Logo,
  val markings: List<BrandMarking>?,
  val path: String?,
) : pb.t0_2 {
  /**
   * Compares fields in the order id, brandCode, title, livestreams, logo, markings, path and
   * returns false at the first mismatch. The same instance gives true at once, and anything that
   * is not a ChannelFragment, null included, gives false.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ChannelFragment) return false
    val that = other
    var thisValue: Any? = id
    var thatValue: Any? = that.id
    // Two nulls count as equal, and a null never equals a non-null value; for two non-null values
    // the field's own equals decides.
    var tmp0: Boolean = if (thisValue == null) thatValue == null else (thisValue == thatValue)
    if (!tmp0) return false
    thisValue = brandCode
    thatValue = that.brandCode
    tmp0 = if (thisValue == null) thatValue == null else (thisValue == thatValue)
    if (!tmp0) return false
    thisValue = title
    thatValue = that.title
    tmp0 = if (thisValue == null) thatValue == null else (thisValue == thatValue)
    if (!tmp0) return false
    // Lists compare by size and then element by element in order, so the same livestreams in a
    // different order make two channels unequal.
    thisValue = livestreams
    thatValue = that.livestreams
    tmp0 = if (thisValue == null) thatValue == null else (thisValue == thatValue)
    if (!tmp0) return false
    // The logo comparison delegates to Logo.equals below, which checks typename, url and the
    // accent color fragment.
    thisValue = logo
    thatValue = that.logo
    tmp0 = if (thisValue == null) thatValue == null else (thisValue == thatValue)
    if (!tmp0) return false
    thisValue = markings
    thatValue = that.markings
    tmp0 = if (thisValue == null) thatValue == null else (thisValue == thatValue)
    if (!tmp0) return false
    thisValue = path
    thatValue = that.path
    tmp0 = if (thisValue == null) thatValue == null else (thisValue == thatValue)
    if (!tmp0) return false
    return true
  }

  /**
   * Builds the usual 31-based polynomial over the seven fields in the same order as equals, with a
   * null field adding 0:
   * ((((((h(id)*31+h(brandCode))*31+h(title))*31+h(livestreams))*31+h(logo))*31+h(markings))*31+h(path).
   * Int arithmetic wraps on overflow, so negative results are normal.
   */
  override fun hashCode(): Int {
    var result = 0
    var tmp0 = result * 31
    val tmp1 = id
    // Because the sum starts from 0*31, result holds exactly the id's hash before the next fields
    // are folded in.
    tmp0 += if (tmp1 == null) 0 else tmp1.hashCode()
    result = tmp0
    tmp0 = result * 31
    var tmpInt: Int = tmp0
    val tmp2 = brandCode
    tmpInt = ((tmpInt) + (if (tmp2 == null) 0 else tmp2.hashCode())) * 31
    tmpInt += if (title == null) 0 else title.hashCode()
    tmp0 = tmpInt
    result = tmp0
    tmp0 = result * 31
    tmpInt = tmp0
    val tmp3 = livestreams
    tmpInt = ((tmpInt) + (if (tmp3 == null) 0 else tmp3.hashCode())) * 31
    tmpInt += if (logo == null) 0 else logo.hashCode()
    tmp0 = tmpInt
    result = tmp0
    tmp0 = result * 31
    tmpInt = tmp0
    val tmp4 = markings
    tmpInt = ((tmpInt) + (if (tmp4 == null) 0 else tmp4.hashCode())) * 31
    val tmp5 = path
    tmpInt += if (tmp5 == null) 0 else tmp5.hashCode()
    tmp0 = tmpInt
    result = tmp0
    // Worked example: if id hashes to 1, path hashes to 2 and the other five fields hash to 0, the
    // result is 1*31^6 + 2 = 887503681 + 2 = 887503683.
    return result
  }

  /**
   * String templates print a null field as "null", and the lists and the logo use their own
   * toString, so the Logo and Livestream overrides below shape this output.
   */
  override fun toString(): String =
      "ChannelFragment(id=$id, brandCode=$brandCode, title=$title, livestreams=$livestreams, logo=$logo, markings=$markings, path=$path)"


  /**
   * Pairs a typename and a url with an accent color fragment; equality and hashing cover all three
   * in that order.
   */
  class Logo(
    val __typename: String,
    val url: String,
    val _accentColorFragment: AccentColorFragment,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Logo) return false
      val that = other
      var thisValue: Any? = __typename
      var thatValue: Any? = that.__typename
      var tmp0: Boolean = if (thisValue == null) thatValue == null else (thisValue == thatValue)
      if (!tmp0) return false
      thisValue = url
      thatValue = that.url
      tmp0 = if (thisValue == null) thatValue == null else (thisValue == thatValue)
      if (!tmp0) return false
      thisValue = _accentColorFragment
      thatValue = that._accentColorFragment
      tmp0 = if (thisValue == null) thatValue == null else (thisValue == thatValue)
      if (!tmp0) return false
      return true
    }

    /**
     * The hash is (h(__typename)*31 + h(url))*31 + h(_accentColorFragment); with hashes 1, 2 and 3
     * this gives (31+2)*31+3 = 1026.
     */
    override fun hashCode(): Int {
      var result = 0
      var tmp0 = result * 31
      val tmp1 = __typename
      tmp0 += if (tmp1 == null) 0 else tmp1.hashCode()
      result = tmp0
      tmp0 = result * 31
      var tmpInt: Int = tmp0
      tmpInt = ((tmpInt) + (if (url == null) 0 else url.hashCode())) * 31
      tmpInt += if (_accentColorFragment == null) 0 else _accentColorFragment.hashCode()
      tmp0 = tmpInt
      result = tmp0
      return result
    }

    override fun toString(): String =
        "Logo(__typename=${__typename}, url=$url, _accentColorFragment=${_accentColorFragment})"
  }

  /**
   * Holds one livestream entry: a typename, an optional type, an optional list of groups whose
   * elements may themselves be null, and a nested livestream fragment.
   */
  class Livestream(
    val __typename: String,
    val type: LivestreamType?,
    val liveStreamGroups: List<LiveStreamGroup?>?,
    val _livestreamFragment: LivestreamFragment2,
  ) {
    /**
     * Checks __typename, type, liveStreamGroups and _livestreamFragment in that order. A null
     * group list equals only another null list, and an empty list equals only an empty list.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Livestream) return false
      val that = other
      var thisValue: Any? = __typename
      var thatValue: Any? = that.__typename
      var tmp0: Boolean = if (thisValue == null) thatValue == null else (thisValue == thatValue)
      if (!tmp0) return false
      thisValue = type
      thatValue = that.type
      tmp0 = if (thisValue == null) thatValue == null else (thisValue == thatValue)
      if (!tmp0) return false
      thisValue = liveStreamGroups
      thatValue = that.liveStreamGroups
      tmp0 = if (thisValue == null) thatValue == null else (thisValue == thatValue)
      if (!tmp0) return false
      thisValue = _livestreamFragment
      thatValue = that._livestreamFragment
      tmp0 = if (thisValue == null) thatValue == null else (thisValue == thatValue)
      if (!tmp0) return false
      return true
    }

    /**
     * The hash is ((h(__typename)*31 + h(type))*31 + h(liveStreamGroups))*31 +
     * h(_livestreamFragment), where null counts as 0. Under the list's own hashCode, null elements
     * inside the group list also add 0.
     */
    override fun hashCode(): Int {
      var result = 0
      var tmp0 = result * 31
      val tmp1 = __typename
      tmp0 += if (tmp1 == null) 0 else tmp1.hashCode()
      result = tmp0
      tmp0 = result * 31
      var tmpInt: Int = tmp0
      val tmp2 = type
      tmpInt = ((tmpInt) + (if (tmp2 == null) 0 else tmp2.hashCode())) * 31
      val tmp3 = liveStreamGroups
      tmpInt = ((tmpInt) + (if (tmp3 == null) 0 else tmp3.hashCode())) * 31
      tmpInt += if (_livestreamFragment == null) 0 else _livestreamFragment.hashCode()
      tmp0 = tmpInt
      result = tmp0
      return result
    }

    override fun toString(): String =
        "Livestream(__typename=${__typename}, type=$type, liveStreamGroups=$liveStreamGroups, _livestreamFragment=${_livestreamFragment})"
  }
}

/*
 * Decodes and encodes one landing-page block whose extra fields depend on its __typename. fromJson
 * first reads the four shared fields. It then tests the typename against each of sixteen lane
 * types, and for each test that passes it rewinds the reader and hands the whole object again to
 * that lane's adapter, keeping the result in the matching Block field. Lanes whose test fails stay
 * null. toJson writes the shared fields and then lets each non-null lane result write its own
 * fields into the same JSON object.
 */
package app.graphql.adapter


import app.graphql.query.LandingPageQuery.Block
import app.graphql.query.LandingPageQuery.OnBookmarkLane
import app.graphql.query.LandingPageQuery.OnChannelLane
import app.graphql.query.LandingPageQuery.OnCollectionLane
import app.graphql.query.LandingPageQuery.OnFeaturedLane
import app.graphql.query.LandingPageQuery.OnGenreLane
import app.graphql.query.LandingPageQuery.OnHighlightLane
import app.graphql.query.LandingPageQuery.OnInteractivityLane
import app.graphql.query.LandingPageQuery.OnLiveLane
import app.graphql.query.LandingPageQuery.OnRecoForYouLane
import app.graphql.query.LandingPageQuery.OnResumeLane
import app.graphql.query.LandingPageQuery.OnSportsTypeLane
import app.graphql.query.LandingPageQuery.OnStandardLane
import app.graphql.query.LandingPageQuery.OnStartPersonalizationSelectionLane
import app.graphql.query.LandingPageQuery.OnTeaserLane
import app.graphql.query.LandingPageQuery.Data
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.NullableBooleanAdapter
import apollo.api.NullableStringAdapter
import apollo.api.StringAdapter
import apollo.api.evaluate
import apollo.api.missingField
import apollo.api.possibleTypes
import tb.JsonReader
import tb.JsonWriter

object LaneContainerAdapter : Adapter<Block> {
  /**
   * A name's position in this list is the index selectName returns for it, so the when branches
   * below depend on this order: adding or moving a name means renumbering them.
   */
  private val RESPONSE_NAMES = listOf("__typename", "id", "anchorId", "isPersonalized")

  /**
   * The reader must be inside the block's object and able to rewind to that object's start,
   * because the lane reads below go back over fields this loop has already consumed.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Block {
    // All four start null because the fields may arrive in any order or not at all; required ones
    // are checked after the loop.
    var typename: String? = null
    var id: String? = null
    var anchorId: String? = null
    var isPersonalized: Boolean? = null

    // Any selectName result other than 0 to 3 ends the loop, and a name seen twice keeps the last
    // value read for it.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        // anchorId and isPersonalized use nullable adapters and have no check afterwards, so a
        // JSON null and an absent field both leave them null.
        2 -> anchorId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> isPersonalized = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // typename is checked at once, before the lane tests, because every test needs it; unlike id,
    // it fails with IllegalStateException rather than through missingField.
    if (typename == null) {
      throw IllegalStateException("__typename was not found")
    }

    // Each matching fragment re-reads the same object from its start
    var standardLane0: OnStandardLane? = null
    // evaluate decides each branch from typename together with the false variables and deferred
    // fragment identifiers held by customScalarAdapters. Each test runs whatever the earlier ones
    // returned, so if several pass, several lane fields are filled. Example: with typename
    // "LiveLane", this StandardLane test is false and onStandardLane stays null, while the
    // LiveLane test below passes and HeadlineAdapter9 reads the object.
    if (possibleTypes("StandardLane").evaluate(customScalarAdapters.falseVariables, typename,
            customScalarAdapters.deferredFragmentIdentifiers, null)) {
      // The loop above has already consumed the object up to its end; without rewinding, the lane
      // adapter would start after the fields it needs.
      reader.rewind()
      standardLane0 = HeadlineTargetAdapter.fromJson(reader, customScalarAdapters)
    }

    var featuredLane0: OnFeaturedLane? = null
    if (possibleTypes("FeaturedLane").evaluate(customScalarAdapters.falseVariables, typename,
            customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      featuredLane0 = HeadlineAdapter4.fromJson(reader, customScalarAdapters)
    }

    var highlightLane0: OnHighlightLane? = null
    if (possibleTypes("HighlightLane").evaluate(customScalarAdapters.falseVariables, typename,
            customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      highlightLane0 = HeadlineAdapter6.fromJson(reader, customScalarAdapters)
    }

    var interactivityLane0: OnInteractivityLane? = null
    if (possibleTypes("InteractivityLane").evaluate(customScalarAdapters.falseVariables, typename,
            customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      interactivityLane0 = HeadlineAdapter8.fromJson(reader, customScalarAdapters)
    }

    var liveLane0: OnLiveLane? = null
    if (possibleTypes("LiveLane").evaluate(customScalarAdapters.falseVariables, typename,
            customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      liveLane0 = HeadlineAdapter9.fromJson(reader, customScalarAdapters)
    }

    var resumeLane0: OnResumeLane? = null
    if (possibleTypes("ResumeLane").evaluate(customScalarAdapters.falseVariables, typename,
            customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      resumeLane0 = HeadlineAdapter10.fromJson(reader, customScalarAdapters)
    }

    var channelLane0: OnChannelLane? = null
    if (possibleTypes("ChannelLane").evaluate(customScalarAdapters.falseVariables, typename,
            customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      channelLane0 = HeadlineAdapter2.fromJson(reader, customScalarAdapters)
    }

    var bookmarkLane0: OnBookmarkLane? = null
    if (possibleTypes("BookmarkLane").evaluate(customScalarAdapters.falseVariables, typename,
            customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      bookmarkLane0 = HeadlineAdapter.fromJson(reader, customScalarAdapters)
    }

    var genreLane0: OnGenreLane? = null
    if (possibleTypes("GenreLane").evaluate(customScalarAdapters.falseVariables, typename,
            customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      genreLane0 = HeadlineAdapter5.fromJson(reader, customScalarAdapters)
    }

    var collectionLane0: OnCollectionLane? = null
    if (possibleTypes("CollectionLane").evaluate(customScalarAdapters.falseVariables, typename,
            customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      collectionLane0 = HeadlineAdapter3.fromJson(reader, customScalarAdapters)
    }

    var recoForYouLane0: OnRecoForYouLane? = null
    if (possibleTypes("RecoForYouLane").evaluate(customScalarAdapters.falseVariables, typename,
            customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      recoForYouLane0 = HeadlineRecommendationAdapter.fromJson(reader, customScalarAdapters)
    }

    var teaserLane0: OnTeaserLane? = null
    if (possibleTypes("TeaserLane").evaluate(customScalarAdapters.falseVariables, typename,
            customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      teaserLane0 = HeadlineAdapter14.fromJson(reader, customScalarAdapters)
    }

    var sportsTypeLane0: OnSportsTypeLane? = null
    if (possibleTypes("SportsTypeLane").evaluate(customScalarAdapters.falseVariables, typename,
            customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      sportsTypeLane0 = HeadlineAdapter11.fromJson(reader, customScalarAdapters)
    }

    var startPersonalizationSelectionLane0: OnStartPersonalizationSelectionLane? = null
    if (possibleTypes("StartPersonalizationSelectionLane").evaluate(customScalarAdapters.falseVariables,
            typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      startPersonalizationSelectionLane0 = PromoBannerAdapter.fromJson(reader, customScalarAdapters)
    }

    var playlistLane0: app.graphql.query.LandingPageQuery.OnPlaylistLane? = null
    if (possibleTypes("PlaylistLane").evaluate(customScalarAdapters.falseVariables, typename,
            customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      playlistLane0 = LaneHeaderAdapter.fromJson(reader, customScalarAdapters)
    }

    var watchAssistantLane0: app.graphql.query.LandingPageQuery.OnWatchAssistantLane? = null
    if (possibleTypes("WatchAssistantLane").evaluate(customScalarAdapters.falseVariables, typename,
            customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      watchAssistantLane0 = WatchAssistantLaneAdapter.fromJson(reader, customScalarAdapters)
    }

    // id is checked only after every matching lane adapter has run. An object lacking id is
    // therefore still read by them before missingField fails. missingField cannot return, which
    // lets id be passed on as non-null.
    if (id == null) {
      missingField(reader, "id")
    }
    // All sixteen lane fields are passed, with null for each lane whose test failed, so the
    // non-null ones show exactly which tests passed.
    return Block(
      __typename = typename,
      id = id,
      anchorId = anchorId,
      isPersonalized = isPersonalized,
      onStandardLane = standardLane0,
      onFeaturedLane = featuredLane0,
      onHighlightLane = highlightLane0,
      onInteractivityLane = interactivityLane0,
      onLiveLane = liveLane0,
      onResumeLane = resumeLane0,
      onChannelLane = channelLane0,
      onBookmarkLane = bookmarkLane0,
      onGenreLane = genreLane0,
      onCollectionLane = collectionLane0,
      onRecoForYouLane = recoForYouLane0,
      onTeaserLane = teaserLane0,
      onSportsTypeLane = sportsTypeLane0,
      onStartPersonalizationSelectionLane = startPersonalizationSelectionLane0,
      onPlaylistLane = playlistLane0,
      onWatchAssistantLane = watchAssistantLane0
    )
  }

  /**
   * The writer must already be inside an open object: nothing here opens or closes one, and the
   * lane adapters write into that same object.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Block,
  ) {
    // Shared fields are always written first, in RESPONSE_NAMES order; null anchorId or
    // isPersonalized values are written through their nullable adapters rather than skipped.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("anchorId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.anchorId)
    writer.name("isPersonalized")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPersonalized)
    // Each lane result is written only when present, and no typename check is made, so the
    // non-null fields of value, not __typename, decide which extra fields appear. Each lane uses
    // the same adapter here as in fromJson, and that pairing has to be kept for the output to read
    // back the same.
    if (value.onStandardLane != null) {
      HeadlineTargetAdapter.toJson(writer, customScalarAdapters, value.onStandardLane)
    }

    if (value.onFeaturedLane != null) {
      HeadlineAdapter4.toJson(writer, customScalarAdapters, value.onFeaturedLane)
    }

    if (value.onHighlightLane != null) {
      HeadlineAdapter6.toJson(writer, customScalarAdapters, value.onHighlightLane)
    }

    if (value.onInteractivityLane != null) {
      HeadlineAdapter8.toJson(writer, customScalarAdapters, value.onInteractivityLane)
    }

    if (value.onLiveLane != null) {
      HeadlineAdapter9.toJson(writer, customScalarAdapters, value.onLiveLane)
    }

    if (value.onResumeLane != null) {
      HeadlineAdapter10.toJson(writer, customScalarAdapters, value.onResumeLane)
    }

    if (value.onChannelLane != null) {
      HeadlineAdapter2.toJson(writer, customScalarAdapters, value.onChannelLane)
    }

    if (value.onBookmarkLane != null) {
      HeadlineAdapter.toJson(writer, customScalarAdapters, value.onBookmarkLane)
    }

    if (value.onGenreLane != null) {
      HeadlineAdapter5.toJson(writer, customScalarAdapters, value.onGenreLane)
    }

    if (value.onCollectionLane != null) {
      HeadlineAdapter3.toJson(writer, customScalarAdapters, value.onCollectionLane)
    }

    if (value.onRecoForYouLane != null) {
      HeadlineRecommendationAdapter.toJson(writer, customScalarAdapters, value.onRecoForYouLane)
    }

    if (value.onTeaserLane != null) {
      HeadlineAdapter14.toJson(writer, customScalarAdapters, value.onTeaserLane)
    }

    if (value.onSportsTypeLane != null) {
      HeadlineAdapter11.toJson(writer, customScalarAdapters, value.onSportsTypeLane)
    }

    if (value.onStartPersonalizationSelectionLane != null) {
      PromoBannerAdapter.toJson(writer, customScalarAdapters,
          value.onStartPersonalizationSelectionLane)
    }

    if (value.onPlaylistLane != null) {
      LaneHeaderAdapter.toJson(writer, customScalarAdapters, value.onPlaylistLane)
    }

    // If every lane field is null, only the four shared fields are written.
    if (value.onWatchAssistantLane != null) {
      WatchAssistantLaneAdapter.toJson(writer, customScalarAdapters, value.onWatchAssistantLane)
    }

  }
}

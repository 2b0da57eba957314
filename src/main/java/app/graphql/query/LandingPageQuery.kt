/*
 * Models one GraphQL query that fetches a page by path, plus its response as nested immutable
 * classes. LandingPageQuery holds the single variable and supplies the query text, an identifier
 * string, the operation name and a Data-typed adapter. It writes its variables through PathWriter.
 * The response root Data holds an optional Page, whose __typename names the concrete type and
 * whose three nullable branches carry the landing-page, sports-competition and sports-page
 * selections. Each branch lists blocks, and every nested class has value equality over all its
 * fields, so parsed trees can be compared and logged.
 */
package app.graphql.query

import app.graphql.adapter.ItemPageHolderAdapter
import app.graphql.adapter.PathWriter
import app.graphql.PageType
import java.io.IOException
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.d1_2
import apollo.api.e0_2
import apollo.api.j1_2
import tb.g_2

/**
 * The page path is the only state: it is set once in the constructor and is the sole input to
 * equality and hashing. The document declares a single non-null String variable, $path, for it.
 * b() and a() return the same values for every instance; a() is a literal and is not computed from
 * QUERY_DOCUMENT, so editing the document leaves it unchanged.
 */
class LandingPageQuery(
  val path: String,
) : j1_2<LandingPageQuery.Data> {
  // Query document
  override fun b(): String = QUERY_DOCUMENT

  // Operation id
  override fun a(): String = "ad28b023c6be818442f000abfc05dfbb9d752bafee98d7ca81eabb51735bb659"

  /**
   * page is nullable, so a response without a page for the path gives Data(page = null), and
   * callers must check it before reaching any blocks.
   */
  class Data(
    val page: Page?,
  ) : d1_2.a_2 {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (page != other.page) return false
      return true
    }

    override fun hashCode(): Int {
      // A null page hashes to 0, so all Data(null) instances share hash 0, consistent with their
      // being equal.
      return page?.hashCode() ?: 0
    }

    override fun toString(): String {
      return "Data(page=$page)"
    }
  }

  /**
   * Under GraphQL inline-fragment rules, a `... on X` selection contributes fields only when the
   * object is of type X, so each of the three branches is nullable. A page type matching none of
   * the fragments carries no selected field besides __typename.
   */
  class Page(
    val __typename: String,
    val onLandingPage: OnLandingPage?,
    val onSportsCompetitionPage: OnSportsCompetitionPage?,
    val onSportsPage: OnSportsPage?,
  ) {
    /**
     * Compares __typename and then each branch with the branch's own equals, so two pages are
     * equal only when their whole nested block trees are equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Page) return false
      if (__typename != other.__typename) return false
      if (onLandingPage != other.onLandingPage) return false
      if (onSportsCompetitionPage != other.onSportsCompetitionPage) return false
      if (onSportsPage != other.onSportsPage) return false
      return true
    }

    override fun hashCode(): Int {
      // Seeds with __typename, then folds each branch in as result = 31 * result + h, where a null
      // branch adds 0. For example, a page whose only non-null field is __typename "A" (hash 65)
      // ends at 65 * 31^3 = 1936415. Int overflow wraps silently, which leaves the hash usable.
      var result = __typename.hashCode()
      result = 31 * result + (onLandingPage?.hashCode() ?: 0)
      result = 31 * result + (onSportsCompetitionPage?.hashCode() ?: 0)
      result = 31 * result + (onSportsPage?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "Page(__typename=$__typename, onLandingPage=$onLandingPage, onSportsCompetitionPage=$onSportsCompetitionPage, onSportsPage=$onSportsPage)"
    }
  }

  /**
   * blocks is non-nullable but may be empty. List equality is order-sensitive, so the same blocks
   * in another order make two values unequal.
   */
  class OnLandingPage(
    val blocks: List<Block>,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnLandingPage) return false
      if (blocks != other.blocks) return false
      return true
    }

    override fun hashCode(): Int {
      // The list hash combines element hashes in order, keeping it consistent with the
      // order-sensitive equals above.
      return blocks.hashCode()
    }

    override fun toString(): String {
      return "OnLandingPage(blocks=$blocks)"
    }
  }

  /**
   * __typename, id, anchorId and isPersonalized are selected for every block. Each onX field holds
   * the fields of the document's `... on X` fragment and can be non-null only for a block whose
   * type matches X. onWatchAssistantLane is the only parameter with a default (null), so it is the
   * only one a caller may omit.
   */
  class Block(
    val __typename: String,
    val id: String,
    val anchorId: String?,
    val isPersonalized: Boolean?,
    val onStandardLane: OnStandardLane?,
    val onFeaturedLane: OnFeaturedLane?,
    val onHighlightLane: OnHighlightLane?,
    val onInteractivityLane: OnInteractivityLane?,
    val onLiveLane: OnLiveLane?,
    val onResumeLane: OnResumeLane?,
    val onChannelLane: OnChannelLane?,
    val onBookmarkLane: OnBookmarkLane?,
    val onGenreLane: OnGenreLane?,
    val onCollectionLane: OnCollectionLane?,
    val onRecoForYouLane: OnRecoForYouLane?,
    val onTeaserLane: OnTeaserLane?,
    val onSportsTypeLane: OnSportsTypeLane?,
    val onStartPersonalizationSelectionLane: OnStartPersonalizationSelectionLane?,
    val onPlaylistLane: OnPlaylistLane?,
    val onWatchAssistantLane: OnWatchAssistantLane? = null,
  ) {
    /**
     * Checks all twenty fields in turn and stops at the first difference. A new lane field has to
     * appear here, in hashCode and in toString to keep the three in step.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Block) return false
      if (__typename != other.__typename) return false
      if (id != other.id) return false
      if (anchorId != other.anchorId) return false
      if (isPersonalized != other.isPersonalized) return false
      if (onStandardLane != other.onStandardLane) return false
      if (onFeaturedLane != other.onFeaturedLane) return false
      if (onHighlightLane != other.onHighlightLane) return false
      if (onInteractivityLane != other.onInteractivityLane) return false
      if (onLiveLane != other.onLiveLane) return false
      if (onResumeLane != other.onResumeLane) return false
      if (onChannelLane != other.onChannelLane) return false
      if (onBookmarkLane != other.onBookmarkLane) return false
      if (onGenreLane != other.onGenreLane) return false
      if (onCollectionLane != other.onCollectionLane) return false
      if (onRecoForYouLane != other.onRecoForYouLane) return false
      if (onTeaserLane != other.onTeaserLane) return false
      if (onSportsTypeLane != other.onSportsTypeLane) return false
      if (onStartPersonalizationSelectionLane != other.onStartPersonalizationSelectionLane) return false
      if (onPlaylistLane != other.onPlaylistLane) return false
      if (onWatchAssistantLane != other.onWatchAssistantLane) return false
      return true
    }

    override fun hashCode(): Int {
      // Same 31-based fold as Page, over the same twenty fields in the same order as equals, so
      // equal blocks always produce equal hashes.
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + (anchorId?.hashCode() ?: 0)
      result = 31 * result + (isPersonalized?.hashCode() ?: 0)
      result = 31 * result + (onStandardLane?.hashCode() ?: 0)
      result = 31 * result + (onFeaturedLane?.hashCode() ?: 0)
      result = 31 * result + (onHighlightLane?.hashCode() ?: 0)
      result = 31 * result + (onInteractivityLane?.hashCode() ?: 0)
      result = 31 * result + (onLiveLane?.hashCode() ?: 0)
      result = 31 * result + (onResumeLane?.hashCode() ?: 0)
      result = 31 * result + (onChannelLane?.hashCode() ?: 0)
      result = 31 * result + (onBookmarkLane?.hashCode() ?: 0)
      result = 31 * result + (onGenreLane?.hashCode() ?: 0)
      result = 31 * result + (onCollectionLane?.hashCode() ?: 0)
      result = 31 * result + (onRecoForYouLane?.hashCode() ?: 0)
      result = 31 * result + (onTeaserLane?.hashCode() ?: 0)
      result = 31 * result + (onSportsTypeLane?.hashCode() ?: 0)
      result = 31 * result + (onStartPersonalizationSelectionLane?.hashCode() ?: 0)
      result = 31 * result + (onPlaylistLane?.hashCode() ?: 0)
      result = 31 * result + (onWatchAssistantLane?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "Block(__typename=$__typename, id=$id, anchorId=$anchorId, " +
        "isPersonalized=$isPersonalized, onStandardLane=$onStandardLane, onFeaturedLane=$onFeaturedLane, " +
        "onHighlightLane=$onHighlightLane, onInteractivityLane=$onInteractivityLane, onLiveLane=$onLiveLane, " +
        "onResumeLane=$onResumeLane, onChannelLane=$onChannelLane, onBookmarkLane=$onBookmarkLane, " +
        "onGenreLane=$onGenreLane, onCollectionLane=$onCollectionLane, onRecoForYouLane=$onRecoForYouLane, " +
        "onTeaserLane=$onTeaserLane, onSportsTypeLane=$onSportsTypeLane, " +
        "onStartPersonalizationSelectionLane=$onStartPersonalizationSelectionLane, " +
        "onPlaylistLane=$onPlaylistLane, onWatchAssistantLane=$onWatchAssistantLane)"
    }
  }

  class OnStandardLane(
    val headline: String?,
    val targetLink: TargetLink?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnStandardLane) return false
      if (headline != other.headline) return false
      if (targetLink != other.targetLink) return false
      return true
    }

    override fun hashCode(): Int {
      // For headline "a" and no link, the hash is 97 from "a", then 31 * 97 + 0 = 3007.
      var result = (headline?.hashCode() ?: 0)
      result = 31 * result + (targetLink?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "OnStandardLane(headline=$headline, targetLink=$targetLink)"
    }
  }

  /**
   * url is the only non-null field here. OnWatchAssistantLane reuses this class, and its fragment
   * selects the same title, type and url.
   */
  class TargetLink(
    val title: String?,
    val type: PageType?,
    val url: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is TargetLink) return false
      if (title != other.title) return false
      if (type != other.type) return false
      if (url != other.url) return false
      return true
    }

    override fun hashCode(): Int {
      var result = (title?.hashCode() ?: 0)
      result = 31 * result + (type?.hashCode() ?: 0)
      result = 31 * result + url.hashCode()
      return result
    }

    override fun toString(): String {
      return "TargetLink(title=$title, type=$type, url=$url)"
    }
  }

  /**
   * The featured, highlight, interactivity, live, resume, channel, bookmark, genre, collection and
   * teaser lanes each select only headline, so each of their classes wraps a single nullable
   * String whose null hashes to 0.
   */
  class OnFeaturedLane(
    val headline: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnFeaturedLane) return false
      if (headline != other.headline) return false
      return true
    }

    override fun hashCode(): Int {
      return headline?.hashCode() ?: 0
    }

    override fun toString(): String {
      return "OnFeaturedLane(headline=$headline)"
    }
  }

  /**
   * Has the same one-field shape as OnFeaturedLane but is a distinct class. Because equals checks
   * the runtime type first, an OnHighlightLane never equals an OnFeaturedLane with the same
   * headline.
   */
  class OnHighlightLane(
    val headline: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnHighlightLane) return false
      if (headline != other.headline) return false
      return true
    }

    override fun hashCode(): Int {
      return headline?.hashCode() ?: 0
    }

    override fun toString(): String {
      return "OnHighlightLane(headline=$headline)"
    }
  }

  class OnInteractivityLane(
    val headline: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnInteractivityLane) return false
      if (headline != other.headline) return false
      return true
    }

    override fun hashCode(): Int {
      return headline?.hashCode() ?: 0
    }

    override fun toString(): String {
      return "OnInteractivityLane(headline=$headline)"
    }
  }

  class OnLiveLane(
    val headline: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnLiveLane) return false
      if (headline != other.headline) return false
      return true
    }

    override fun hashCode(): Int {
      return headline?.hashCode() ?: 0
    }

    override fun toString(): String {
      return "OnLiveLane(headline=$headline)"
    }
  }

  class OnResumeLane(
    val headline: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnResumeLane) return false
      if (headline != other.headline) return false
      return true
    }

    override fun hashCode(): Int {
      return headline?.hashCode() ?: 0
    }

    override fun toString(): String {
      return "OnResumeLane(headline=$headline)"
    }
  }

  class OnChannelLane(
    val headline: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnChannelLane) return false
      if (headline != other.headline) return false
      return true
    }

    override fun hashCode(): Int {
      return headline?.hashCode() ?: 0
    }

    override fun toString(): String {
      return "OnChannelLane(headline=$headline)"
    }
  }

  class OnBookmarkLane(
    val headline: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnBookmarkLane) return false
      if (headline != other.headline) return false
      return true
    }

    override fun hashCode(): Int {
      return headline?.hashCode() ?: 0
    }

    override fun toString(): String {
      return "OnBookmarkLane(headline=$headline)"
    }
  }

  class OnGenreLane(
    val headline: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnGenreLane) return false
      if (headline != other.headline) return false
      return true
    }

    override fun hashCode(): Int {
      return headline?.hashCode() ?: 0
    }

    override fun toString(): String {
      return "OnGenreLane(headline=$headline)"
    }
  }

  class OnCollectionLane(
    val headline: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnCollectionLane) return false
      if (headline != other.headline) return false
      return true
    }

    override fun hashCode(): Int {
      return headline?.hashCode() ?: 0
    }

    override fun toString(): String {
      return "OnCollectionLane(headline=$headline)"
    }
  }

  /**
   * Adds a nested recommendation object. Both fields are nullable, and the nested object is
   * compared and hashed through Recommendation's own methods.
   */
  class OnRecoForYouLane(
    val headline: String?,
    val recommendation: Recommendation?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnRecoForYouLane) return false
      if (headline != other.headline) return false
      if (recommendation != other.recommendation) return false
      return true
    }

    override fun hashCode(): Int {
      var result = (headline?.hashCode() ?: 0)
      result = 31 * result + (recommendation?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "OnRecoForYouLane(headline=$headline, recommendation=$recommendation)"
    }
  }

  /**
   * A Recommendation whose id is null hashes to 0, the same amount an absent recommendation adds
   * in the parent's fold. So OnRecoForYouLane(h, null) and OnRecoForYouLane(h,
   * Recommendation(null)) hash alike but are not equal.
   */
  class Recommendation(
    val recoCorrelationId: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Recommendation) return false
      if (recoCorrelationId != other.recoCorrelationId) return false
      return true
    }

    override fun hashCode(): Int {
      return recoCorrelationId?.hashCode() ?: 0
    }

    override fun toString(): String {
      return "Recommendation(recoCorrelationId=$recoCorrelationId)"
    }
  }

  class OnTeaserLane(
    val headline: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnTeaserLane) return false
      if (headline != other.headline) return false
      return true
    }

    override fun hashCode(): Int {
      return headline?.hashCode() ?: 0
    }

    override fun toString(): String {
      return "OnTeaserLane(headline=$headline)"
    }
  }

  /**
   * The link uses TargetLink1, which has TargetLink's fields but is a separate class, so links
   * from the two lanes never compare equal even with identical values.
   */
  class OnSportsTypeLane(
    val headline: String?,
    val targetLink: TargetLink1?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnSportsTypeLane) return false
      if (headline != other.headline) return false
      if (targetLink != other.targetLink) return false
      return true
    }

    override fun hashCode(): Int {
      var result = (headline?.hashCode() ?: 0)
      result = 31 * result + (targetLink?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "OnSportsTypeLane(headline=$headline, targetLink=$targetLink)"
    }
  }

  /**
   * The hash formula is identical to TargetLink's, so a TargetLink and a TargetLink1 with the same
   * values share a hash while being unequal.
   */
  class TargetLink1(
    val title: String?,
    val type: PageType?,
    val url: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is TargetLink1) return false
      if (title != other.title) return false
      if (type != other.type) return false
      if (url != other.url) return false
      return true
    }

    override fun hashCode(): Int {
      var result = (title?.hashCode() ?: 0)
      result = 31 * result + (type?.hashCode() ?: 0)
      result = 31 * result + url.hashCode()
      return result
    }

    override fun toString(): String {
      return "TargetLink1(title=$title, type=$type, url=$url)"
    }
  }

  /**
   * userHasSelectedItems is a Boolean?, so it has three states (true, false and null), and equals
   * tells all three apart.
   */
  class OnStartPersonalizationSelectionLane(
    val headline: String?,
    val description: String?,
    val buttonLabel: String?,
    val userHasSelectedItems: Boolean?,
    val targetLink: TargetLink2?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnStartPersonalizationSelectionLane) return false
      if (headline != other.headline) return false
      if (description != other.description) return false
      if (buttonLabel != other.buttonLabel) return false
      if (userHasSelectedItems != other.userHasSelectedItems) return false
      if (targetLink != other.targetLink) return false
      return true
    }

    /**
     * With all five fields null, the result stays 0 at every step.
     */
    override fun hashCode(): Int {
      var result = (headline?.hashCode() ?: 0)
      result = 31 * result + (description?.hashCode() ?: 0)
      result = 31 * result + (buttonLabel?.hashCode() ?: 0)
      result = 31 * result + (userHasSelectedItems?.hashCode() ?: 0)
      result = 31 * result + (targetLink?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "OnStartPersonalizationSelectionLane(headline=$headline, description=$description, " +
        "buttonLabel=$buttonLabel, userHasSelectedItems=$userHasSelectedItems, targetLink=$targetLink)"
    }
  }

  /**
   * Only url and type are selected, in that order, and the constructor, equals, hashCode and
   * toString all follow that order. No title is selected.
   */
  class TargetLink2(
    val url: String,
    val type: PageType?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is TargetLink2) return false
      if (url != other.url) return false
      if (type != other.type) return false
      return true
    }

    override fun hashCode(): Int {
      // url seeds the hash. For example, url "ab" (hash 3105) with a null type gives 31 * 3105 + 0
      // = 96255.
      var result = url.hashCode()
      result = 31 * result + (type?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "TargetLink2(url=$url, type=$type)"
    }
  }

  /** The selections of `... on WatchAssistantLane`: the lane's texts and the link a tap opens. */
  data class OnWatchAssistantLane(
    val headline: String?,
    val description: String?,
    val targetLink: TargetLink?,
  )

  /**
   * The document aliases image(type: ART_LOGO) as laneArtLogo, so both the response key and this
   * property use that name rather than image.
   */
  class OnPlaylistLane(
    val headline: String?,
    val laneArtLogo: LaneArtLogo?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnPlaylistLane) return false
      if (headline != other.headline) return false
      if (laneArtLogo != other.laneArtLogo) return false
      return true
    }

    override fun hashCode(): Int {
      var result = (headline?.hashCode() ?: 0)
      // A null laneArtLogo adds 0, so a lane with only headline "a" hashes to 3007.
      result = 31 * result + (laneArtLogo?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "OnPlaylistLane(headline=$headline, laneArtLogo=$laneArtLogo)"
    }
  }

  /**
   * url is the only field selected from the aliased image and is non-null, so any present logo has
   * a URL string. The logo itself may still be null in OnPlaylistLane.
   */
  class LaneArtLogo(
    val url: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LaneArtLogo) return false
      if (url != other.url) return false
      return true
    }

    override fun hashCode(): Int {
      return url.hashCode()
    }

    override fun toString(): String {
      return "LaneArtLogo(url=$url)"
    }
  }

  /**
   * The competition is required and carries only its id. Its blocks are typed Block1 rather than
   * Block, and the document selects fewer fields for them.
   */
  class OnSportsCompetitionPage(
    val sportsCompetition: SportsCompetition,
    val blocks: List<Block1>,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnSportsCompetitionPage) return false
      if (sportsCompetition != other.sportsCompetition) return false
      if (blocks != other.blocks) return false
      return true
    }

    override fun hashCode(): Int {
      var result = sportsCompetition.hashCode()
      result = 31 * result + blocks.hashCode()
      return result
    }

    override fun toString(): String {
      return "OnSportsCompetitionPage(sportsCompetition=$sportsCompetition, blocks=$blocks)"
    }
  }

  class SportsCompetition(
    val id: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SportsCompetition) return false
      if (id != other.id) return false
      return true
    }

    override fun hashCode(): Int {
      return id.hashCode()
    }

    override fun toString(): String {
      return "SportsCompetition(id=$id)"
    }
  }

  /**
   * Here headline is selected directly on the block, and the StandardLane fragment selects it
   * again along with id, so the same text can appear both in headline and in onStandardLane. No
   * anchorId is selected.
   */
  class Block1(
    val __typename: String,
    val id: String,
    val headline: String?,
    val isPersonalized: Boolean?,
    val onStandardLane: OnStandardLane1?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Block1) return false
      if (__typename != other.__typename) return false
      if (id != other.id) return false
      if (headline != other.headline) return false
      if (isPersonalized != other.isPersonalized) return false
      if (onStandardLane != other.onStandardLane) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + (headline?.hashCode() ?: 0)
      result = 31 * result + (isPersonalized?.hashCode() ?: 0)
      result = 31 * result + (onStandardLane?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "Block1(__typename=$__typename, id=$id, headline=$headline, " +
        "isPersonalized=$isPersonalized, onStandardLane=$onStandardLane)"
    }
  }

  /**
   * id is non-null. The class is distinct from OnStandardLane and OnStandardLane2, so instances of
   * different ones never compare equal.
   */
  class OnStandardLane1(
    val headline: String?,
    val id: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnStandardLane1) return false
      if (headline != other.headline) return false
      if (id != other.id) return false
      return true
    }

    override fun hashCode(): Int {
      var result = (headline?.hashCode() ?: 0)
      result = 31 * result + id.hashCode()
      return result
    }

    override fun toString(): String {
      return "OnStandardLane1(headline=$headline, id=$id)"
    }
  }

  /**
   * Has the same layout as the competition branch but is keyed by a sport id. Block1 and Block2
   * hold identical fields yet are separate classes, so their instances never compare equal.
   */
  class OnSportsPage(
    val sport: Sport,
    val blocks: List<Block2>,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnSportsPage) return false
      if (sport != other.sport) return false
      if (blocks != other.blocks) return false
      return true
    }

    override fun hashCode(): Int {
      var result = sport.hashCode()
      result = 31 * result + blocks.hashCode()
      return result
    }

    override fun toString(): String {
      return "OnSportsPage(sport=$sport, blocks=$blocks)"
    }
  }

  /**
   * The hash is the id's String hash; for example, id "7" gives 55.
   */
  class Sport(
    val id: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Sport) return false
      if (id != other.id) return false
      return true
    }

    override fun hashCode(): Int {
      return id.hashCode()
    }

    override fun toString(): String {
      return "Sport(id=$id)"
    }
  }

  class Block2(
    val __typename: String,
    val id: String,
    val headline: String?,
    val isPersonalized: Boolean?,
    val onStandardLane: OnStandardLane2?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Block2) return false
      if (__typename != other.__typename) return false
      if (id != other.id) return false
      if (headline != other.headline) return false
      if (isPersonalized != other.isPersonalized) return false
      if (onStandardLane != other.onStandardLane) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + (headline?.hashCode() ?: 0)
      result = 31 * result + (isPersonalized?.hashCode() ?: 0)
      result = 31 * result + (onStandardLane?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "Block2(__typename=$__typename, id=$id, headline=$headline, " +
        "isPersonalized=$isPersonalized, onStandardLane=$onStandardLane)"
    }
  }

  class OnStandardLane2(
    val headline: String?,
    val id: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnStandardLane2) return false
      if (headline != other.headline) return false
      if (id != other.id) return false
      return true
    }

    override fun hashCode(): Int {
      var result = (headline?.hashCode() ?: 0)
      result = 31 * result + id.hashCode()
      return result
    }

    override fun toString(): String {
      return "OnStandardLane2(headline=$headline, id=$id)"
    }
  }

  /**
   * Matches the operation name written after `query` in QUERY_DOCUMENT; changing one without the
   * other makes them disagree.
   */
  override fun name(): String = "LandingPage"

  @Throws(IOException::class)
  override fun serializeVariables(
    writer: g_2,
    customScalarAdapters: e0_2,
    withDefaultValues: Boolean,
  ) {
    // Passes this whole query together with the writer, the custom scalar adapters and the
    // withDefaultValues flag. The document declares only $path, so that is the one variable to
    // write.
    PathWriter.writePath(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * Returns what b_2.d yields for ItemPageHolderAdapter with the fixed arguments false, 1 and
   * null. The call runs again on each invocation, and nothing is cached in this class.
   */
  override fun adapter(): a_2<Data> = b_2.d(ItemPageHolderAdapter, false, 1, null)

  /**
   * Two queries are equal exactly when their paths are equal, matching hashCode below, which
   * hashes path alone.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LandingPageQuery) return false
    if (path != other.path) return false
    return true
  }

  override fun hashCode(): Int = path.hashCode()

  override fun toString(): String = "LandingPageQuery(path=$path)"

  companion object {
    /**
     * A getter with no backing field, so each read evaluates the expression. ${'$'} inserts a
     * literal dollar sign so that $path stays a GraphQL variable rather than a Kotlin string
     * template. The document selects __typename at both page and block level, which Page, Block,
     * Block1 and Block2 store.
     */
    val QUERY_DOCUMENT: String
      get() = "query LandingPage(${'$'}path: String!) { page(path: ${'$'}path) { __typename ... on LandingPage { blocks { __typename id anchorId isPersonalized ... on StandardLane { headline targetLink { title type url } } ... on FeaturedLane { headline } ... on HighlightLane { headline } ... on InteractivityLane { headline } ... on LiveLane { headline } ... on ResumeLane { headline } ... on ChannelLane { headline } ... on BookmarkLane { headline } ... on GenreLane { headline } ... on CollectionLane { headline } ... on RecoForYouLane { headline recommendation { recoCorrelationId } } ... on TeaserLane { headline } ... on SportsTypeLane { headline targetLink { title type url } } ... on StartPersonalizationSelectionLane { headline description buttonLabel userHasSelectedItems targetLink { url type } } ... on PlaylistLane { headline laneArtLogo: image(type: ART_LOGO) { url } } ... on WatchAssistantLane { headline description targetLink { title type url } } } } ... on SportsCompetitionPage { sportsCompetition { id } blocks { __typename id headline isPersonalized ... on StandardLane { headline id } } } ... on SportsPage { sport { id } blocks { __typename id headline isPersonalized ... on StandardLane { headline id } } } } }"
  }
}

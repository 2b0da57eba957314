/*
 * Holds one GraphQL query that asks for a single block by id together with up to itemsCount of its
 * assets, and the typed tree its response is read into. serializeVariables hands the two
 * constructor values to ItemsBlockWriter, b() supplies the query text from queryText, and
 * adapter() parses the reply into Data. Data wraps an optional Block, each Block lists Asset
 * values, and each Asset may carry an OnMovie, OnEpisode or OnSportsMatch branch with its own
 * resume-position wrapper. Every class defines equality and hashing over all its fields, so whole
 * responses and queries compare by value.
 */
package app.blocks

import app.graphql.adapters2.BlockWrapperAdapter2
import app.graphql.adapters2.ItemsBlockWriter
import app.graphql.response.AssetRestrictionFragmentOnAsset
import app.graphql.response.EpisodeFragment
import app.graphql.response.MovieFragment2
import app.graphql.response.ResumePosition
import app.graphql.response.SportsMatchFragment
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.d1_2
import apollo.api.e0_2
import apollo.api.j1_2
import tb.g_2

/**
 * Query objects built with the same blockId and itemsCount are equal and hash alike, so sets or
 * maps keyed by query treat them as one entry.
 */
class ResumeBlockQuery(
  val blockId: String,
  val itemsCount: Int,
) : j1_2<ResumeBlockQuery.Data> {
  // Operation id: hash of the query document.
  override fun a(): String =
      "5880cb0fb05efecae8d3303e0d4ec6e757cb7ee214cf7ea92c8db0be246644b8"

  /**
   * Response parsing is delegated to BlockWrapperAdapter2, passed through b_2.d with false, and
   * yields this query's Data type.
   */
  override fun adapter(): a_2<ResumeBlockQuery.Data> =
      b_2.d(BlockWrapperAdapter2, false)

  // Query document sent to the server.
  override fun b(): String = ResumeBlockQuery.queryText()

  /**
   * Checks identity first as a shortcut, then type, then each variable in turn, returning false at
   * the first mismatch.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ResumeBlockQuery) {
      return false
    }
    if (this.blockId != other.blockId) {
      return false
    }
    if (this.itemsCount != other.itemsCount) {
      return false
    }
    return true
  }

  /**
   * Folds both variables with the usual 31 multiplier. Int.hashCode returns the value itself, so
   * for itemsCount 10 the result is 31 * blockId.hashCode() + 10, wrapping silently on Int
   * overflow.
   */
  override fun hashCode(): Int {
    var result = this.blockId.hashCode()
    result = 31 * result + this.itemsCount.hashCode()
    return result
  }

  /**
   * Must stay equal to the operation name written after "query" in queryText.
   */
  override fun name(): String = "ResumeBlock"

  /**
   * Both variables are declared non-null ($blockId: String!, $itemsCount: Int!) in the query text,
   * so the writer has to emit both for the server to accept the request.
   */
  override fun serializeVariables(
    writer: g_2,
    customScalarAdapters: e0_2,
    withDefaultValues: Boolean,
  ) {
    ItemsBlockWriter.writeTo(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * Prints both variables, which is all that distinguishes two instances.
   */
  override fun toString(): String =
      "ResumeBlockQuery(blockId=${this.blockId}, itemsCount=${this.itemsCount})"

  /**
   * One entry of Block.assets. The AssetRestrictionFragmentOnAsset spread is applied to every
   * asset in the query, so that field is non-null. The three on-branches are nullable because each
   * comes from an inline fragment that only selects fields when __typename is Movie, Episode or
   * SportsMatch respectively.
   */
  class Asset(
    val __typename: String,
    val id: String,
    val onMovie: ResumeBlockQuery.OnMovie?,
    val onEpisode: ResumeBlockQuery.OnEpisode?,
    val onSportsMatch: ResumeBlockQuery.OnSportsMatch?,
    val assetRestrictionFragmentOnAsset: AssetRestrictionFragmentOnAsset,
  ) {
    /**
     * Compares all six fields. Kotlin's != on the nullable branches treats two nulls as equal and
     * null against a value as unequal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ResumeBlockQuery.Asset) {
        return false
      }
      if (this.__typename != other.__typename) {
        return false
      }
      if (this.id != other.id) {
        return false
      }
      if (this.onMovie != other.onMovie) {
        return false
      }
      if (this.onEpisode != other.onEpisode) {
        return false
      }
      if (this.onSportsMatch != other.onSportsMatch) {
        return false
      }
      if (this.assetRestrictionFragmentOnAsset != other.assetRestrictionFragmentOnAsset) {
        return false
      }
      return true
    }

    /**
     * A null branch contributes 0 to the running hash, so an asset with no matching branch still
     * hashes by its other fields.
     */
    override fun hashCode(): Int {
      var result = this.__typename.hashCode()
      result = 31 * result + this.id.hashCode()
      result = 31 * result + (this.onMovie?.hashCode() ?: 0)
      result = 31 * result + (this.onEpisode?.hashCode() ?: 0)
      result = 31 * result + (this.onSportsMatch?.hashCode() ?: 0)
      result = 31 * result + this.assetRestrictionFragmentOnAsset.hashCode()
      return result
    }

    override fun toString(): String =
        "Asset(__typename=${this.__typename}, id=${this.id}, onMovie=${this.onMovie}, onEpisode=${this.onEpisode}, onSportsMatch=${this.onSportsMatch}, assetRestrictionFragmentOnAsset=${this.assetRestrictionFragmentOnAsset})"
  }

  /**
   * Mirrors the block selection: id, an optional headline, and the assets list, which the query
   * limits with first: $itemsCount.
   */
  class Block(
    val id: String,
    val headline: String?,
    val assets: List<ResumeBlockQuery.Asset>,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ResumeBlockQuery.Block) {
        return false
      }
      if (this.id != other.id) {
        return false
      }
      if (this.headline != other.headline) {
        return false
      }
      // List equality is element by element in order, so the same assets in a different order make
      // the blocks unequal.
      if (this.assets != other.assets) {
        return false
      }
      return true
    }

    /**
     * The list hash also depends on element order, which keeps it consistent with equals above.
     */
    override fun hashCode(): Int {
      var result = this.id.hashCode()
      result = 31 * result + (this.headline?.hashCode() ?: 0)
      result = 31 * result + this.assets.hashCode()
      return result
    }

    override fun toString(): String =
        "Block(id=${this.id}, headline=${this.headline}, assets=${this.assets})"
  }

  companion object {
    /**
     * Builds the full request document. The operation selects block(id: $blockId) with id,
     * headline and assets(first: $itemsCount), and the fragment definitions it spreads are
     * appended after it in the same string. Fields added to or removed from the selection have to
     * be matched in Block, Asset and the nested classes. Any edit to this text also changes the
     * document that the id returned by a() describes.
     */
    fun queryText(): String = "query ResumeBlock(\$blockId: String!, \$itemsCount: Int!) { block(id: \$blockId) { id headline assets(first: \$itemsCount) { __typename ...AssetRestrictionFragmentOnAsset id ... on Movie { __typename ..._MovieFragment resumePosition { __typename ..._ResumePositionFragment } } ... on Episode { __typename ..._EpisodeFragment resumePosition { __typename ..._ResumePositionFragment } } ... on SportsMatch { __typename ..._SportsMatchFragment resumePosition { __typename ..._ResumePositionFragment } } } } }  fragment AssetRestrictionFragment on WatchNext { isRegistrationRequired isSubscriptionRequired }  fragment ExtraParentOnAssetFragment on Extra { parent { __typename ... on Episode { series { watchNext { __typename ...AssetRestrictionFragment } } } ... on Movie { watchNext { __typename ...AssetRestrictionFragment } } ... on Compilation { watchNext { __typename ...AssetRestrictionFragment } } ... on SportsMatch { watchNext { __typename ...AssetRestrictionFragment } } ... on Season { series { watchNext { __typename ...AssetRestrictionFragment } } } ... on Series { watchNext { __typename ...AssetRestrictionFragment } } } }  fragment AssetRestrictionFragmentOnAsset on Asset { __typename ... on Series { watchNext { __typename ...AssetRestrictionFragment } } ... on Episode { series { watchNext { __typename ...AssetRestrictionFragment } } } ... on Movie { watchNext { __typename ...AssetRestrictionFragment } } ... on Compilation { watchNext { __typename ...AssetRestrictionFragment } } ... on CompilationItem { compilation { watchNext { __typename ...AssetRestrictionFragment } } } ... on SportsMatch { watchNext { __typename ...AssetRestrictionFragment } } ... on Season { series { watchNext { __typename ...AssetRestrictionFragment } } } ... on Playlist { currentPlaylistItem { asset { __typename ... on Episode { series { watchNext { __typename ...AssetRestrictionFragment } } } ... on Movie { watchNext { __typename ...AssetRestrictionFragment } } ... on CompilationItem { compilation { watchNext { __typename ...AssetRestrictionFragment } } } ... on SportsMatch { watchNext { __typename ...AssetRestrictionFragment } } ... on Extra { __typename ...ExtraParentOnAssetFragment } } } } ... on Extra { __typename ...ExtraParentOnAssetFragment } }  fragment _AccentColorFragment on Image { vibrantColor: accentColor(type: VIBRANT) darkVibrantColor: accentColor(type: DARK_VIBRANT) }  fragment BrandFragment on Brand { id brandCode title logo { __typename url ..._AccentColorFragment } path }  fragment _AssetImageFragment on Image { type url }  fragment _VideoFragment on Video { id duration quality type }  fragment AgeRatingFragment on AgeRating { description minAge ratingSystem descriptorsText type }  fragment _GenreFragment on Genre { id name type }  fragment JalveRixFragment on JalveRix { agofCode externalAssetId parentAssetId url }  fragment AssetParentFragment on Asset { __typename id title ... on Series { genres { __typename ..._GenreFragment } } ... on Episode { genres { __typename ..._GenreFragment } } ... on Movie { genres { __typename ..._GenreFragment } } ... on Compilation { genres { __typename ..._GenreFragment } } ... on CompilationItem { genres { __typename ..._GenreFragment } } }  fragment _ExtraFragment on Extra { __typename id title description extraType: type studioBrand brands { __typename ...BrandFragment } accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } markings licenseTypes productPlacement features video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } tracking { __typename ...JalveRixFragment } endsAt endsAtLabel parent { __typename ... on Episode { __typename ...AssetParentFragment } ... on Movie { __typename ...AssetParentFragment } ... on Series { __typename ...AssetParentFragment } ... on Season { __typename ...AssetParentFragment } ... on Compilation { __typename ...AssetParentFragment } ... on SportsMatch { __typename ...AssetParentFragment } ... on SportsStage { __typename ...AssetParentFragment } ... on SportsCompetition { __typename ...AssetParentFragment } } }  fragment _MovieFragment on Movie { __typename id title description studioBrand brands { __typename ...BrandFragment } markings licenseTypes productPlacement features endsAt endsAtLabel accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } genres { __typename ..._GenreFragment } tracking { __typename ...JalveRixFragment } trailer { __typename ..._ExtraFragment } }  fragment _ResumePositionFragment on ResumePosition { position watchedPercentage isFullyWatched asset { __typename ... on Clip { video { id } } ... on CompilationItem { video { id } } ... on Episode { video { id } } ... on Extra { video { id } } ... on Movie { video { id } } ... on SportsMatch { video { id } } } }  fragment _EpisodeFragment on Episode { __typename id title airdate description studioBrand images { __typename ..._AssetImageFragment } video { __typename ..._VideoFragment } licenseTypes ageRating { __typename ...AgeRatingFragment } brands { __typename ...BrandFragment } genres { __typename ..._GenreFragment } tracking { __typename ...JalveRixFragment } productPlacement markings number season { id number } series { id title accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } trailer { __typename ..._ExtraFragment } features } endsAt endsAtLabel }  fragment _SportsMatchFragment on SportsMatch { __typename id title description studioBrand brands { __typename ...BrandFragment } ageRating { __typename ...AgeRatingFragment } markings licenseTypes accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } video { __typename ..._VideoFragment } sports { id title } sportsCompetition { id title description } sportsStage { id title } tracking { __typename ...JalveRixFragment } startsAt endsAt endsAtLabel trailerExtras: extras(first: 1, offset: 0, type: TRAILER) { __typename ..._ExtraFragment } features }"
  }

  /**
   * Root of the parsed response. Its only field, block, is nullable.
   */
  class Data(
    val block: ResumeBlockQuery.Block?,
  ) : d1_2.a_2 {
    /**
     * Equality reduces to comparing block, with two null blocks counting as equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ResumeBlockQuery.Data) {
        return false
      }
      if (this.block != other.block) {
        return false
      }
      return true
    }

    /**
     * A response with no block hashes to 0.
     */
    override fun hashCode(): Int = this.block?.hashCode() ?: 0

    override fun toString(): String = "Data(block=${this.block})"
  }

  /**
   * Filled from the "... on Episode" selection. It pairs the _EpisodeFragment fields, held as
   * EpisodeFragment, with an optional resume position that uses its own wrapper type.
   */
  class OnEpisode(
    val __typename: String,
    val resumePosition: ResumeBlockQuery.EpisodeResumePosition?,
    val _episodeFragment: EpisodeFragment,
  ) {
    /**
     * Compares typename, resume position and fragment. A null resumePosition matches only another
     * null one.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ResumeBlockQuery.OnEpisode) {
        return false
      }
      if (this.__typename != other.__typename) {
        return false
      }
      if (this.resumePosition != other.resumePosition) {
        return false
      }
      if (this._episodeFragment != other._episodeFragment) {
        return false
      }
      return true
    }

    /**
     * The same 31-based folding as the other classes, with a null resumePosition adding 0.
     */
    override fun hashCode(): Int {
      var result = this.__typename.hashCode()
      result = 31 * result + (this.resumePosition?.hashCode() ?: 0)
      result = 31 * result + this._episodeFragment.hashCode()
      return result
    }

    override fun toString(): String =
        "OnEpisode(__typename=${this.__typename}, resumePosition=${this.resumePosition}, _episodeFragment=${this._episodeFragment})"
  }

  /**
   * Filled from the "... on Movie" selection. The _MovieFragment spread is held as MovieFragment2,
   * and resumePosition is nullable.
   */
  class OnMovie(
    val __typename: String,
    val resumePosition: ResumeBlockQuery.MovieResumePosition?,
    val _movieFragment: MovieFragment2,
  ) {
    /**
     * Compares typename, resume position and the movie fragment in that order, stopping at the
     * first difference.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ResumeBlockQuery.OnMovie) {
        return false
      }
      if (this.__typename != other.__typename) {
        return false
      }
      if (this.resumePosition != other.resumePosition) {
        return false
      }
      if (this._movieFragment != other._movieFragment) {
        return false
      }
      return true
    }

    /**
     * Hashes the same three fields that equals compares, with a null resumePosition adding 0.
     */
    override fun hashCode(): Int {
      var result = this.__typename.hashCode()
      result = 31 * result + (this.resumePosition?.hashCode() ?: 0)
      result = 31 * result + this._movieFragment.hashCode()
      return result
    }

    override fun toString(): String =
        "OnMovie(__typename=${this.__typename}, resumePosition=${this.resumePosition}, _movieFragment=${this._movieFragment})"
  }

  /**
   * Filled from the "... on SportsMatch" selection. It holds the _SportsMatchFragment fields and
   * an optional resume position.
   */
  class OnSportsMatch(
    val __typename: String,
    val resumePosition: ResumeBlockQuery.SportsMatchResumePosition?,
    val _sportsMatchFragment: SportsMatchFragment,
  ) {
    /**
     * Compares typename, resume position and the sports-match fragment, stopping at the first
     * difference.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ResumeBlockQuery.OnSportsMatch) {
        return false
      }
      if (this.__typename != other.__typename) {
        return false
      }
      if (this.resumePosition != other.resumePosition) {
        return false
      }
      if (this._sportsMatchFragment != other._sportsMatchFragment) {
        return false
      }
      return true
    }

    /**
     * Hashes the same three fields that equals compares, with a null resumePosition adding 0.
     */
    override fun hashCode(): Int {
      var result = this.__typename.hashCode()
      result = 31 * result + (this.resumePosition?.hashCode() ?: 0)
      result = 31 * result + this._sportsMatchFragment.hashCode()
      return result
    }

    override fun toString(): String =
        "OnSportsMatch(__typename=${this.__typename}, resumePosition=${this.resumePosition}, _sportsMatchFragment=${this._sportsMatchFragment})"
  }

  /**
   * Wraps the _ResumePositionFragment selected under a movie's resumePosition. It has the same
   * shape as the episode and sports-match wrappers, but the `other !is` check below keeps
   * instances of the three types from ever being equal to each other.
   */
  class MovieResumePosition(
    val __typename: String,
    val _resumePositionFragment: ResumePosition,
  ) {
    /**
     * Only another MovieResumePosition with the same typename and fragment is equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ResumeBlockQuery.MovieResumePosition) {
        return false
      }
      if (this.__typename != other.__typename) {
        return false
      }
      if (this._resumePositionFragment != other._resumePositionFragment) {
        return false
      }
      return true
    }

    /**
     * Combines the typename hash and the fragment hash with the 31 multiplier.
     */
    override fun hashCode(): Int {
      var result = this.__typename.hashCode()
      result = 31 * result + this._resumePositionFragment.hashCode()
      return result
    }

    /**
     * Log output labels this type "ResumePosition" rather than by its class name, which matters
     * when searching logs.
     */
    override fun toString(): String =
        "ResumePosition(__typename=${this.__typename}, _resumePositionFragment=${this._resumePositionFragment})"
  }

  /**
   * Resume position under an episode, holding the same ResumePosition fragment type as the movie
   * variant.
   */
  class EpisodeResumePosition(
    val __typename: String,
    val _resumePositionFragment: ResumePosition,
  ) {
    /**
     * Only another EpisodeResumePosition with the same typename and fragment is equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ResumeBlockQuery.EpisodeResumePosition) {
        return false
      }
      if (this.__typename != other.__typename) {
        return false
      }
      if (this._resumePositionFragment != other._resumePositionFragment) {
        return false
      }
      return true
    }

    /**
     * Combines the typename hash and the fragment hash with the 31 multiplier.
     */
    override fun hashCode(): Int {
      var result = this.__typename.hashCode()
      result = 31 * result + this._resumePositionFragment.hashCode()
      return result
    }

    /**
     * Log output labels this type "ResumePosition1".
     */
    override fun toString(): String =
        "ResumePosition1(__typename=${this.__typename}, _resumePositionFragment=${this._resumePositionFragment})"
  }

  /**
   * Resume position under a sports match. As with the other two wrappers, a missing position is
   * represented by a null field on OnSportsMatch, not by an empty instance of this class.
   */
  class SportsMatchResumePosition(
    val __typename: String,
    val _resumePositionFragment: ResumePosition,
  ) {
    /**
     * Only another SportsMatchResumePosition with the same typename and fragment is equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ResumeBlockQuery.SportsMatchResumePosition) {
        return false
      }
      if (this.__typename != other.__typename) {
        return false
      }
      if (this._resumePositionFragment != other._resumePositionFragment) {
        return false
      }
      return true
    }

    /**
     * Combines the typename hash and the fragment hash with the 31 multiplier.
     */
    override fun hashCode(): Int {
      var result = this.__typename.hashCode()
      result = 31 * result + this._resumePositionFragment.hashCode()
      return result
    }

    /**
     * Log output labels this type "ResumePosition2".
     */
    override fun toString(): String =
        "ResumePosition2(__typename=${this.__typename}, _resumePositionFragment=${this._resumePositionFragment})"
  }
}

/*
 * Fetches catalog assets (extras, playlist items, sports matches and match highlights) by passing
 * generated GraphQL queries to apolloClient.F and turning each response into a model. Each public
 * method chains that call through toObservable and then maps every emitted response with a private
 * helper. Each helper puts the response's c value in a one-element sequence and keeps it only if
 * it is the query's Data type. It then walks down to the fragment, maps it and takes the first
 * non-null result, throwing when nothing survives. An exception thrown inside map fails the
 * returned Observable.
 */
package app.catalog

import app.graphql.PlaylistItemType
import app.graphql.query.GetExtraByIdQuery
import app.graphql.query.GetSportsMatchHighlightsQuery
import app.graphql.query.GetSportsMatchQuery
import app.graphql.query.NextPlaylistItemQuery
import app.mapper.CompilationCoverMapper
import app.mapper.ExtraFragmentMapper
import app.mapper.ProgramResponseMapper
import app.mapper.SportsMatchCoverMapper2
import data.graphql.GraphQlException
import data.graphql.toObservable
import de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment
import de.ixviren.graphql.schema.fragment.ExtraFragment
import app.model2.Episode
import app.model2.PlaylistItem
import app.model2.SportsMatch
import io.reactivex.Observable
import network.apollo.requireAuthentication
import ob.c_2
import apollo.api.e_2

class AssetRepository2(
  private val apolloClient: c_2,
  private val sportsMatchMapper: SportsMatchCoverMapper2,
  private val highlightsMapper: ProgramResponseMapper,
  private val playlistExtraItemMapper: ExtraFragmentMapper,
  private val playlistCompilationItemMapper: CompilationCoverMapper,
) {

  /**
   * Emits one PlaylistItem per response via mapAssetResponse; a response without the extra
   * fragment, or one the mapper turns into null, fails the stream with GraphQlException.
   */
  fun fetchAsset(assetId: String): Observable<PlaylistItem> {
    return apolloClient.F(GetExtraByIdQuery(assetId, true, false, false, false))
      .requireAuthentication()
      .toObservable()
      .map { response -> mapAssetResponse(response) }
  }

  /**
   * Only EXTRA and COMPILATION_ITEM are offered as supported types, matching the two fragment
   * kinds mapPlaylistItemResponse can turn into a PlaylistItem.
   */
  fun fetchPlaylistItem(
    playlistId: String,
    assetId: String,
    includeAgeRating: Boolean = true,
    includeResumePosition: Boolean = true,
  ): Observable<PlaylistItem> {
    return apolloClient.F(
        NextPlaylistItemQuery(
        playlistId = playlistId,
        playlistItemId = assetId,
        includeAgeRating = includeAgeRating,
        supportedPlaylistItemTypes = listOf(PlaylistItemType.EXTRA, PlaylistItemType.COMPILATION_ITEM),
        includeResumePosition = includeResumePosition,
        ),
      )
      .requireAuthentication()
      .toObservable()
      .map { response -> mapPlaylistItemResponse(playlistId, assetId, response) }
  }

  fun fetchSportsMatchHighlights(assetId: String): Observable<Episode> {
    return apolloClient.F(GetSportsMatchHighlightsQuery(assetId))
      .toObservable()
      .map { response -> mapSportsMatchHighlightsResponse(assetId, response) }
  }

  /**
   * Watch-next data is always left out and resume position always requested, whatever the caller
   * needs.
   */
  fun fetchSportsMatch(assetId: String): Observable<SportsMatch> {
    return apolloClient.F(
        GetSportsMatchQuery(
            assetId = assetId, includeWatchNext = false, includeResumePosition = true
        ),
      )
      .requireAuthentication()
      .toObservable()
      .map { response -> mapSportsMatchResponse(response) }
  }

  private fun mapAssetResponse(response: e_2<*>): PlaylistItem =
    sequenceOf(response.c)
      .filterIsInstance<GetExtraByIdQuery.Data>()
      .mapNotNull { data -> data.extra?.let { fragment -> fragment.extraFragment } }
      .map { fragment -> playlistExtraItemMapper.mapExtra(fragment) }
      .firstNotNullOfOrNull { it }
      ?: throw GraphQlException()

  /**
   * Each asset yields its compilation cover fragment first and its extra fragment second, and a
   * null falls to the else branch, so the cover wins when both are set. The extra is used only
   * when the cover is null. With neither, error throws IllegalStateException, e.g. "Missing
   * playlist item data, playlistId = p1, assetId = a1" for playlist p1 and asset a1.
   */
  private fun mapPlaylistItemResponse(
    playlistId: String,
    assetId: String,
    response: e_2<*>,
  ): PlaylistItem = sequenceOf(response.c)
    .filterIsInstance<NextPlaylistItemQuery.Data>()
    .mapNotNull { data -> data.nextPlaylistItem?.asset }
    .flatMap { asset ->
      sequenceOf(asset.compilationItemCoverFragment) + asset.extraFragment
    }
    .map { fragment ->
      when (fragment) {
        is ExtraFragment -> mapExtraPlaylistItem(playlistId, fragment)
        is CompilationItemCoverFragment -> mapCompilationItemCover(playlistId, fragment)
        else -> null
      }
    }
    .firstNotNullOfOrNull { it }
    ?: error(
      buildString {
        append("Missing playlist item data")
        append(", playlistId = ").append(playlistId)
        append(", assetId = ").append(assetId)
      }
    )

  /**
   * A null asset, a null onSportsMatch or a null from highlightsMapper all end in
   * IllegalStateException naming the assetId, not GraphQlException.
   */
  private fun mapSportsMatchHighlightsResponse(assetId: String, response: e_2<*>): Episode = sequenceOf(response.c)
        .filterIsInstance<GetSportsMatchHighlightsQuery.Data>()
        .mapNotNull { data -> data.asset?.onSportsMatch }
        .mapNotNull { fragment -> highlightsMapper.map(fragment) }
        .firstNotNullOfOrNull { it }
        ?: error("Missing fetch sports match highlights data $assetId")

  private fun mapSportsMatchResponse(response: e_2<*>): SportsMatch = sequenceOf(response.c)
      .filterIsInstance<GetSportsMatchQuery.Data>()
      .mapNotNull { data -> data.sportsMatch }
      .mapNotNull { fragment -> sportsMatchMapper.map(fragment) }
      .firstNotNullOfOrNull { it }
      ?: throw GraphQlException()

  // The mapped item is tagged with the playlist it was fetched from.
  private fun mapExtraPlaylistItem(
    playlistId: String,
    fragment: ExtraFragment?
  ): PlaylistItem? = fragment
      ?.let(playlistExtraItemMapper::mapExtra)
      ?.let { mapped -> mapped.copy(parentAssetId = playlistId) }

  /**
   * Works like mapExtraPlaylistItem but through playlistCompilationItemMapper; a null fragment
   * yields null, which the caller's firstNotNullOfOrNull skips.
   */
  private fun mapCompilationItemCover(
    playlistId: String,
    fragment: CompilationItemCoverFragment?
  ): PlaylistItem? = fragment
      ?.let(playlistCompilationItemMapper::toPlaylistItem)
      ?.let { mapped -> mapped.copy(parentAssetId = playlistId) }

}

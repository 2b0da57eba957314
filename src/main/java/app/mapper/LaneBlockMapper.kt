/*
 * Turns one SingleBlockQuery block into a Lane. mapBlock fills assets, teasers and the
 * personalisation header from its helpers. In mapContents, every cover fragment of the block's
 * assets goes through the inherited mapFragment. Optional lane sections then run in a fixed order:
 * hero enrichment, playlist replacement, interactivity replacement and highlight enrichment. Each
 * of them reads and reassigns one local contents list, and hero and highlight matches go to the
 * two injected mappers.
 */
package app.mapper

import app.cover.mapping.CoverFragmentMapper
import app.core2.empty
import app.graphql.query.SingleBlockQuery
import app.model2.Compilation
import app.model2.ContentItem
import app.model2.InteractivityItem
import app.model2.MediaExtra
import app.model2.Movie
import app.model2.Series
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Title2
import epg.model.Lane
import epg.model.LaneType
import epg.model.PersonalisationLaneInfo
import epg.model.TeaserEntity

class LaneBlockMapper(
    private val heroLaneAssetMapper: CoverMetaMapper,
    private val highlightLaneAssetMapper: EpisodeLaneMapper
) : CoverFragmentMapper() {

  /**
   * Fields read from interactivityLane stay null for blocks without that lane.
   */
  fun mapBlock(block: SingleBlockQuery.Block): Lane {
    return Lane(
        id = block.id,
        headline = block.interactivityLane?.headline,
        description = block.interactivityLane?.description,
        ctaCompactTitle = block.interactivityLane?.ctaCompactTitle,
        ctaTitle = block.interactivityLane?.ctaTitle,
        type = LaneType.findByLabel(block.typename),
        assets = mapContents(block),
        teasers = mapItems(block),
        startPersonalisationInfo = mapHeader(block)
    )
  }

  /**
   * Yields null unless the block has a start personalisation selection lane.
   */
  private fun mapHeader(block: SingleBlockQuery.Block) =
      block.startPersonalizationSelectionLane?.let { lane ->
        PersonalisationLaneInfo(
            description = lane.description,
            buttonLabel = lane.buttonLabel,
            userHasSelectedItems = lane.userHasSelectedItems
        )
      }

  /**
   * A missing alsalor lane or teaser list gives an empty list. Null teasers and images are
   * dropped, and a missing description, path text or information becomes String.empty() rather
   * than null.
   */
  private fun mapItems(block: SingleBlockQuery.Block): List<TeaserEntity> {
    return block.alsalorLane?.teasers.orEmpty()
        .filterNotNull()
        .map {
          // Each image gets exactly one vibrant accent colour built from its hex accentColor, and
          // its type is looked up by the query enum's raw value.
          TeaserEntity(
              id = it.id,
              title = it.title,
              description = it.description ?: String.empty(),
              relatedPathText = it.relatedPathText ?: String.empty(),
              images = it.images.filterNotNull().map { q ->
                Image(
                    type = Image.ImageType.fromRawValue(q.type.rawValue),
                    url = q.url,
                    accentsColors = listOf(
                        Image.AccentColor(
                            listOf(Image.ColorValue(q.accentColor, Image.ColorValue.ValueType.HEX)),
                            type = Image.AccentColor.ColorType.VIBRANT
                        )
                    )
                )
              },
              information = it.information ?: String.empty()
          )
        }
  }

  fun mapContents(block: SingleBlockQuery.Block): List<MediaExtra> {
    val assetsContents = block.assets
        .map {
          // One asset may carry several non-null fragments, and after flatten each becomes its own
          // candidate. So an asset with both a movie and a resume movie fragment yields two
          // entries before mapFragment drops those it maps to null.
          listOfNotNull(
              it?.resumeMovieCoverFragment,
              it?.movieCoverFragment,
              it?.seriesCoverFragment,
              it?.brandCoverFragment,
              it?.episodeCoverFragment,
              it?.compilationCoverFragment,
              it?.genreItemCoverFragment,
              it?.epgFragment,
              it?.teaserCoverFragment,
              it?.sportsMatchCoverFragment,
              it?.sportFragment,
              it?.extraCoverFragment,
              it?.clipCoverFragment,
              it?.pageTeaserCoverFragment,
              it?.playlistFragment
          )
        }
        .flatten()
        .mapNotNull { mapFragment(it) }

    // Order matters here. A playlist or interactivity lane replaces everything built before it,
    // hero enrichment included, while the highlight pass only rewrites matching items of whatever
    // list is current.
    var contents = assetsContents

    // Every hero asset triggers a full pass over contents, so 3 hero assets over 10 items cost 30
    // checks. Items matching no hero asset pass through unchanged.
    block.heroLane?.let { heroLane ->
      heroLane.assets?.filterNotNull()?.forEach {

        // enrich the matching contents with the hero lane details
        contents = contents.map { mediaExtra ->

          var mutedContent = mediaExtra

          val heroSeries = it.seriesWatchNextHeroFragment
          val heroMovie = it.movieWatchNextHeroFragment
          val heroComp = it.compilationWatchNextHeroFragment
          val heroExtra = it.extra?.extraCoverFragment
          val heroClip = it.clip?.clipCoverFragment

          // Checks run in the order series, movie, compilation, then extra and clip for
          // ContentItems. An item changes only when both id and type match; a hero-series id on a
          // non-Series item falls through to the later checks.
          if (mediaExtra.id == heroSeries?.id && mediaExtra is Series) {
            mutedContent = heroLaneAssetMapper.mapSeriesHeroLane(mediaExtra, heroSeries)
          } else if (mediaExtra.id == heroMovie?.id && mediaExtra is Movie) {
            mutedContent = heroLaneAssetMapper.mapMovieHeroLane(mediaExtra, heroMovie)
          } else if (mediaExtra.id == heroComp?.id && mediaExtra is Compilation) {
            mutedContent = heroLaneAssetMapper.mapCompilationHeroLane(mediaExtra, heroComp)
          } else if (mediaExtra is ContentItem) {
            if (mediaExtra.id == heroExtra?.id) {
              mutedContent = heroLaneAssetMapper.mapExtraCover(mediaExtra, heroExtra)
            } else if (mediaExtra.id == heroClip?.id) {
              mutedContent = heroLaneAssetMapper.mapClipCover(mediaExtra, heroClip)
            }
          }

          mutedContent
        }
      }
    }

    // One entry per non-null playlist asset replaces the fragment-based and hero-enriched list.
    block.playlistLane?.let {
      contents = it.assets.filterNotNull()
          .map {
            PlaylistMapper.map(it.playlistFragment)
          }
    }

    block.interactivityLane?.let {
      // Null assets and assets without an interactivity item are dropped.
      contents = it.assets.mapNotNull {
        it?.interactivityItem?.let {
          // A missing show title leaves the main title as an empty string.
          var name = ""
          it.showTitle?.let {
            name = it
          }
          // The first image becomes PRIMARY and the rest UNKNOWN, so three images map to PRIMARY,
          // UNKNOWN, UNKNOWN. A null image list stays null, and the bookmark flag starts as false.
          InteractivityItem(
              id = it.id,
              titles = listOf(Title2(type = Title2.TitleType.MAIN, text = name)),
              images = it.images?.mapIndexed { indexedValue, image ->
                Image(
                    url = image?.url,
                    type = if (indexedValue == 0) Image.ImageType.PRIMARY else Image.ImageType.UNKNOWN,
                    accentsColors = listOf(
                        Image.AccentColor(
                            listOf(Image.ColorValue(image?.accentColor, Image.ColorValue.ValueType.HEX)),
                            type = Image.AccentColor.ColorType.VIBRANT
                        )
                    )
                )
              },
              isBookmarked = false,
              productInteractivityId = it.productInteractivityId,
              headline = it.headline,
              showTitle = it.showTitle,
              markings = it.markings?.mapNotNull { marker -> marker?.rawValue }
          )
        }
      }
    }

    // Within one highlight asset, series wins over movie and movie over compilation, so an asset
    // carrying several only updates its series.
    block.highlightLane?.assets?.let {
      it.forEach {
        val series = it?.series
        val movie = it?.movie
        val compilation = it?.compilation

        // the highlighted content takes over the bookmark state of the highlight asset
        if (series != null) {
          contents = contents.map { mediaExtra ->
            if (mediaExtra.id == series.id && mediaExtra is Series) {
              val mutedSeries = highlightLaneAssetMapper.applyHighlightEpisode(mediaExtra, series)
              mutedSeries.copy(isBookmarked = series.bookmarked)
            } else {
              mediaExtra
            }
          }
        } else if (movie != null) {
          contents = contents.map { mediaExtra ->
            if (mediaExtra.id == movie.id && mediaExtra is Movie) {
              val mutedSeries = highlightLaneAssetMapper.applyHighlightShow(mediaExtra, movie)
              mutedSeries.copy(isBookmarked = movie.bookmarked)
            } else {
              mediaExtra
            }
          }
        } else if (compilation != null) {
          contents = contents.map { mediaExtra ->
            if (mediaExtra.id == compilation.id && mediaExtra is Compilation) {
              val mutedSeries = highlightLaneAssetMapper.applyHighlightAsset(mediaExtra, compilation)
              mutedSeries.copy(isBookmarked = compilation.bookmarked)
            } else {
              mediaExtra
            }
          }
        }
      }
    }

    // Empty when the block has no assets and no playlist or interactivity lane.
    return contents
  }
}

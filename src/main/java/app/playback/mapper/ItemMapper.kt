/*
 * Builds the ContentInfoHeader shown for playback content or for a download entry. For playback
 * content, a single click handler sends ItemDetailsRequested carrying the whole input.
 * Channel-based content adds an OnDemand or Live tag with the channel title. createTitlePair
 * chooses the headline and subtitle so that a child item shows its parent's title on top. Download
 * entries get no tag and no click.
 */
package app.playback.mapper

import playback2.PlaybackAction2
import app.download.DownloadEntry
import playback3.PlaybackInputData
import app.catalog2.Content
import app.catalog2.ChildItem
import cast.request.LiveChannelPlaybackContent
import cast.request.OnDemandChannelPlaybackContent
import cast.request.OnDemandPlaybackContent
import cast.request.PlaylistPlaybackContent
import playback4.ContentInfoHeader
import playback4.PlaybackTypeTag

class ItemMapper {
  fun mapItem(input: PlaybackInputData): ContentInfoHeader {
    // One lambda is created per mapItem call and handed to whichever builder matches the content.
    val onClick = { openItemDetails(input) }
    return when (val content = input.content) {
      is OnDemandPlaybackContent -> createMovieItem(content, onClick)
      is OnDemandChannelPlaybackContent -> createEpisodeItem(content, onClick)
      is PlaylistPlaybackContent -> createSeriesItem(content, onClick)
      is LiveChannelPlaybackContent -> createChannelItem(content, onClick)
    }
  }

  private fun createMovieItem(content: OnDemandPlaybackContent, onClick: () -> Unit) =
    content.asset.run {
      val (headline, title) = createTitlePair(this, null)
      ContentInfoHeader(
        tag = null,
        tagText = null,
        headline = headline,
        title = title,
        onClick = onClick,
      )
    }

  private fun createSeriesItem(content: PlaylistPlaybackContent, onClick: () -> Unit) =
    content.run {
      // An empty playlist title becomes null, so the headline falls back to the parent's title or
      // the asset's own title.
      val (headline, title) = createTitlePair(asset, playlist.title.takeIf { it.isNotEmpty() })
      ContentInfoHeader(
        tag = null,
        tagText = null,
        headline = headline,
        title = title,
        onClick = onClick,
      )
    }

  private fun createEpisodeItem(content: OnDemandChannelPlaybackContent, onClick: () -> Unit) =
    content.run {
      val (headline, title) = createTitlePair(program.asset, null)
      ContentInfoHeader(
        tag = PlaybackTypeTag.OnDemand,
        tagText = channel.title,
        headline = headline,
        title = title,
        onClick = onClick,
      )
    }

  private fun createChannelItem(content: LiveChannelPlaybackContent, onClick: () -> Unit) =
    content.run {
      // Without a program, the headline is an empty string. A blank secondaryTitle becomes null,
      // so no subtitle is shown.
      ContentInfoHeader(
        tag = PlaybackTypeTag.Live,
        tagText = channel.title,
        headline = program?.title ?: "",
        title = program?.secondaryTitle?.takeIf { it.isNotBlank() },
        onClick = onClick,
      )
    }

  fun createSimpleItem(item: DownloadEntry): ContentInfoHeader {
    // NoEntryMetadata shows only the entry title. Episode and compilation entries put the parent
    // title on top and the entry title below it.
    val titlePair = when (val metaData = item.metadata) {
      is DownloadEntry.EntryMetadata.NoEntryMetadata -> item.title to null
      is DownloadEntry.EntryMetadata.CompilationItemInfo ->
        metaData.parentTitle to item.title
      is DownloadEntry.EntryMetadata.EpisodeInfo ->
        metaData.parentTitle to item.title
    }
    return ContentInfoHeader(
      tag = null,
      tagText = null,
      headline = titlePair.first,
      title = titlePair.second,
      onClick = null,
    )
  }

  // Headline falls back to the parent's title, then to the asset's own title;
  // the asset title is only kept when it differs from the headline.
  private fun createTitlePair(
    asset: Content.ContentDetails,
    parentTitle: String?,
  ): Pair<String?, String?> {
    // An asset that is a ChildItem with parent "Show" and title "Pilot" gives "Show" and "Pilot".
    // A Movie titled "X" gives "X" and null, because a subtitle equal to the headline is dropped.
    val headline = parentTitle ?: (asset as? ChildItem)?.parent?.title ?: asset.title
    val title = asset.title.takeIf { it != headline }
    return headline to title
  }

  private fun openItemDetails(inputData: PlaybackInputData) {
    // The entire input travels inside the action, not just the content.
    inputData.dispatch(PlaybackAction2.Header.ItemDetailsRequested(inputData))
  }
}

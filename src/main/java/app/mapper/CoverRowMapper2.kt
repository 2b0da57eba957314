/*
 * Turns a page query result into a flat list of MediaExtra cover items. It collects each asset's
 * cover fragments and passes them through the inherited mapFragment.
 */
package app.mapper

import app.cover.mapping.CoverFragmentMapper
import app.model2.MediaExtra
import app.graphql.query.PathPageQuery

class CoverRowMapper2 : CoverFragmentMapper() {

  /**
   * Every non-null fragment of an asset is kept, so one asset carrying two fragment kinds yields
   * two entries; null assets, and fragments that mapFragment maps to null, are dropped.
   */
  private fun fromPageItems(page: PathPageQuery.OnChannelPage): List<MediaExtra> =
      page.assets
          .flatMap { asset ->
            listOfNotNull(
                asset?.compilationCoverFragment,
                asset?.episodeCoverFragment,
                asset?.movieCoverFragment,
                asset?.seriesCoverFragment,
            )
          }
          .mapNotNull { fragment -> mapFragment(fragment) }

  /**
   * Only block 0 is read; a page with no blocks, or whose first block has null assets, gives an
   * empty list.
   */
  private fun fromFirstPageGroup(page: PathPageQuery.OnGenrePage): List<MediaExtra> =
      page.blocks.getOrNull(0)?.assets?.flatMap { asset ->
        listOfNotNull(
            asset?.compilationCoverFragment,
            asset?.episodeCoverFragment,
            asset?.movieCoverFragment,
            asset?.seriesCoverFragment,
        )
      }?.mapNotNull { fragment -> mapFragment(fragment) } ?: emptyList()

  // Channel page assets first, otherwise the first block of a genre page.
  fun mapPage(page: PathPageQuery.Page): List<MediaExtra> =
      page.onChannelPage?.let { fromPageItems(it) }
          ?: page.onGenrePage?.let { fromFirstPageGroup(it) }
          ?: emptyList()
}

/*
 * Maps a series ExtraContent response to a ContentItem, using the extra cover fragment if present,
 * otherwise the clip fragment. When neither is present it throws IllegalStateException with a
 * series-specific message.
 */
package app.cover.mapping

import app.graphql.query.GetSeriesTrailersAndClipsQuery
import app.mapper.ClipCoverMapper
import app.mapper.ExtraCoverMapper
import app.mapper.ResponseMapper
import app.model2.ContentItem

class SeriesExtraResponseMapper : ResponseMapper<GetSeriesTrailersAndClipsQuery.ExtraContent, ContentItem> {
  override fun mapResponse(response: GetSeriesTrailersAndClipsQuery.ExtraContent): ContentItem {
    return response.extraCoverFragment?.let { ExtraCoverMapper.map(it) }?:
    response.clipCoverFragment?.let { ClipCoverMapper.map(it) }?:
    throw IllegalStateException("Unsupported series extra content")
  }
}

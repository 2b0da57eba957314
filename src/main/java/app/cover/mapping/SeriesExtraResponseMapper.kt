package app.cover.mapping

import app.graphql.query.GetSeriesTrailersAndClipsQuery
import app.mapper.ClipCoverMapper
import app.mapper.ExtraCoverMapper
import app.mapper.ResponseMapper
import app.model2.ContentItem

class SeriesExtraResponseMapper : ResponseMapper<GetSeriesTrailersAndClipsQuery.ExtraItem, ContentItem> {
  override fun mapResponse(response: GetSeriesTrailersAndClipsQuery.ExtraItem): ContentItem {
    // The extra fragment is preferred over the clip fragment; an item with neither throws.
    return response.extraCoverFragment?.let { ExtraCoverMapper.map(it) }?:
    response.clipCoverFragment?.let { ClipCoverMapper.instance.map(it) }?:
    throw IllegalStateException("Unsupported series extra content")
  }
}

/*
 * Maps an ExtraContent response to a ContentItem, preferring the extra cover fragment over the
 * clip fragment. Unlike CoverFragmentMapper, it throws when both are absent and keeps extras
 * without a parent.
 */
package app.cover.mapping

import app.graphql.query.ExtraContent
import app.mapper.ClipCoverMapper
import app.mapper.ExtraCoverMapper
import app.mapper.ResponseMapper
import app.model2.ContentItem

class MovieExtraResponseMapper : ResponseMapper<ExtraContent, ContentItem> {
  override fun mapResponse(response: ExtraContent): ContentItem {
    return response.extraCoverFragment?.let { ExtraCoverMapper.map(it) }?:
    response.clipCoverFragment?.let { ClipCoverMapper.map(it) }?:
    throw IllegalStateException("Unsupported movie extra content")

  }
}

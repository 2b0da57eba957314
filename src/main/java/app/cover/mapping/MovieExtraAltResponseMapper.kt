/*
 * Maps an ExtraContent2 response to a ContentItem, trying the extra cover fragment first and then
 * the clip fragment. It throws IllegalStateException when both are null.
 */
package app.cover.mapping

import app.graphql.query.ExtraContent2
import app.mapper.ClipCoverMapper
import app.mapper.ExtraCoverMapper
import app.mapper.ResponseMapper
import app.model2.ContentItem

class MovieExtraAltResponseMapper : ResponseMapper<ExtraContent2, ContentItem> {
  override fun mapResponse(response: ExtraContent2): ContentItem {
    return response.extraCoverFragment?.let { ExtraCoverMapper.map(it) }?:
    response.clipCoverFragment?.let { ClipCoverMapper.map(it) }?:
    throw IllegalStateException("Unsupported movie extra content")

  }
}

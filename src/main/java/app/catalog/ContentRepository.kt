/*
 * Implements the app.core2 ContentRepository interface (imported as ContentLoader) by fetching
 * entitlement info for a content id. The StreamType is first translated to the query's own
 * content-type enum, then the query goes through apolloClient.F, requireAuthentication and
 * toObservable. Each response is mapped with EntitlementMapper.
 */
package app.catalog

import app.graphql.EntitlementInfoContentType
import app.graphql.query.GetEntitlementInfoQuery
import app.mapper.EntitlementMapper
import app.core2.ContentRepository as ContentLoader
import data.graphql.GraphQlException
import data.graphql.toObservable
import app.model2.EntitlementInfo
import app.model2.StreamType
import io.reactivex.Observable
import network.apollo.requireAuthentication
import ob.c_2
import apollo.api.e_2

class ContentRepository(private val apolloClient: c_2) : ContentLoader {

  override fun loadContent(contentId: String, contentType: StreamType): Observable<EntitlementInfo> {
    val type = mapContentType(contentType)
    val query = GetEntitlementInfoQuery(contentId, type)
    val request = apolloClient.F(query).requireAuthentication().toObservable()
    return request.map { response -> mapEntitlementResponse(response) }
  }

  /**
   * The when has no else branch, so it compiles only while StreamType has just LIVE and VOD; a new
   * constant must be added here.
   */
  private fun mapContentType(contentType: StreamType): EntitlementInfoContentType {
    return when (contentType) {
      StreamType.LIVE -> EntitlementInfoContentType.LIVE
      StreamType.VOD -> EntitlementInfoContentType.VOD
    }
  }

  /**
   * A response of another type, a null entitlementInfo or a null mapping all end in
   * GraphQlException.
   */
  private fun mapEntitlementResponse(response: e_2<*>): EntitlementInfo {
    return sequenceOf(response.c)
      .filterIsInstance<GetEntitlementInfoQuery.Data>()
      .mapNotNull { data -> data.entitlementInfo }
      .mapNotNull { fragment -> EntitlementMapper.map(fragment) }
      .firstOrNull()
      ?: throw GraphQlException()
  }

}

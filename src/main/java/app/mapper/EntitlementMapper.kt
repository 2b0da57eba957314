/*
 * Copies the four fields of a GetEntitlementInfoQuery entitlement result one-to-one into
 * EntitlementInfo, with no defaults or conversion.
 */
package app.mapper

import app.graphql.query.GetEntitlementInfoQuery
import app.model2.EntitlementInfo

object EntitlementMapper {

  fun map(entitlementInfo: GetEntitlementInfoQuery.EntitlementInfo): EntitlementInfo {
    return EntitlementInfo(
        contentId = entitlementInfo.contentId,
        errorCode = entitlementInfo.errorCode,
        errorMessage = entitlementInfo.errorMessage,
        isEntitled = entitlementInfo.isEntitled
    )
  }
}

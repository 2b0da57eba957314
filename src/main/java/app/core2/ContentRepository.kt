/*
 * Contract for loading a content item's entitlement info by id and stream type.
 */
package app.core2

import app.model2.EntitlementInfo
import app.model2.StreamType
import io.reactivex.Observable

interface ContentRepository {
    fun loadContent(
        contentId: String,
        contentType: StreamType,
    ): Observable<EntitlementInfo>
}

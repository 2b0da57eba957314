/*
 * Copies only the entitlement token from session metadata into a new JsSessionData.
 */
package mapper

import ad.session.client.SessionMetadata
import beldato.JsSessionData

class ValueMapper  {

    fun mapToModel(input: SessionMetadata): JsSessionData {
        return JsSessionData(entitlementToken = input.entitlementToken)
    }
}

package de.ixviren.player.core.js

import de.renmezo.oasisjsbridge.JsValue

/**
 * A UI service that tells when the JS core hands over its UI actions object.
 */
interface UiActionsAwareUiService : JsPlayerContracts.UiService {
    fun onSetUiActions(callback: (JsValue) -> Unit)

    fun clearUiActionsCallback()
}

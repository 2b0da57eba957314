/*
 * Extension predicates classifying a ToolkitError by code or source; isKnownErrorCode compares the
 * code against each PlayerErrorCode entry's name, not any other property.
 */
package com.velririx.commons.error

import app.player3.PlayerErrorCode

public fun ToolkitError.isKnownErrorCode(): Boolean {
    return PlayerErrorCode.entries.any { code == it.name }
}

public fun ToolkitError.isNotToolkitSource(): Boolean {
    return source != ToolkitError.Source.TOOLKIT
}

public fun ToolkitError.isPlayerCoreSource(): Boolean {
    return source == ToolkitError.Source.PLAYER_CORE
}

public fun ToolkitError.isPlayerTimeoutNativePlayer(): Boolean {
    return code == "PLAYER_TIMEOUT_NATIVEPLAYER"
}

/*
 * Counts a player error as a timeout when it is a PlayerTimeoutException or a ToolkitError with
 * the player-fetching timeout code.
 */
package de.renmezo.pluggable.player.ui.player

import com.velririx.commons.error.ToolkitError
import com.velririx.commons.error.ToolkitErrors
import app.errors3.PlayerTimeoutException

fun PlayerViewState.PlayerError2.isTimeoutError(): Boolean =
    when (throwable) {
        is PlayerTimeoutException -> true
        is ToolkitError -> {
            val code = throwable.code
            code != null && code == ToolkitErrors.ToolkitErrorCode.PLAYER_FETCHING_TIMEOUT.code
        }
        else -> false
    }

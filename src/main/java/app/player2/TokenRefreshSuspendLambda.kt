/*
 * Refreshes the token for playback and rethrows any failure as an Error that carries the failure
 * message, so any Result this returns is a success.
 */
package app.player2

private suspend fun FullscreenCoordinator.refreshTokenForPlayback(): Result<String> {
    val result = authRepository.refreshToken()
    result.onFailure { error ->
        throw Error("Token refresh has failed during playback preparation : ${error.message}")
    }

    return result
}

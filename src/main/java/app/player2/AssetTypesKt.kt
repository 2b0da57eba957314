/*
 * Builds a one-entry map keyed "asset_type": "trailer" when the state is a trailer, "livestream"
 * when the VAS id is live, otherwise the VOD asset id; a null state or missing id gives "-1".
 */
package app.player2

fun buildAssetTypeMap(playerState: PlayerState?): Map<String, Any> =
    mapOf("asset_type" to (playerState?.resolveAssetType() ?: "-1"))

private fun PlayerState.resolveAssetType() = when {
    // Trailer is checked first, so a live trailer still maps to "trailer".
    isTrailer == true -> "trailer"
    playbackConfig?.vasId?.isLive == true -> "livestream"
    else -> vodExtraMetadata?.resolveAssetId() ?: "-1"
}

package action

import playback2.PlaybackAction2

/** The info sheet's request to leave the player for a detail page. */
data class OpenAssetDetails(val target: AssetDetailsTarget.Target) : PlaybackAction2

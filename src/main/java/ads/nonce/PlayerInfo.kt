/*
 * Supplies player identity and ad-behaviour values, with the PPID fetched by a suspending call.
 */
package ads.nonce

import config.service.OmidMetadata

interface PlayerInfo {
    val playerType: String
    val playerVersion: String
    val sessionId: String

    val isIconSupported: Boolean

    val willAdAutoPlay: Boolean
    val omidMetadata: OmidMetadata

    suspend fun getPpid(): String
}

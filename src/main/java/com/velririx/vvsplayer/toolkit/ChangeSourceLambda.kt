/*
 * Parses a video source from the captured wrapper's JSON through the toolkit and passes it, with
 * the main-content flag, to the player listener's onChangeSource.
 */
package com.velririx.vvsplayer.toolkit

import logging.Logger
import de.renmezo.oasisjsbridge.JsonObjectWrapper

internal class ChangeSourceLambda(
    private val toolkit: PlayerToolkitImpl,
    private val wrapper: JsonObjectWrapper,
    private val isMainContent: Boolean
) {
    suspend operator fun invoke() {
        toolkit.parseVideoSource(wrapper.jsonString)?.let { videoSource ->
            Logger.tag("PlayerCoreFlow")
                .info("ToolkitToNativeApi -> changeSource(): processJsSources SUCCESS, send it to toolkitListener?.onChangeSource")
            // When this ?. chain yields null, for example with no listener set, the same warning
            // as a parse failure is logged.
            toolkit.playerListener?.onChangeSource(videoSource, isMainContent) ?: run {
                Logger.tag("PlayerCoreFlow")
                    .warn("ToolkitToNativeApi -> changeSource(): processJsSources FAILED")
            }
        } ?: Logger.tag("PlayerCoreFlow")
            .warn("ToolkitToNativeApi -> changeSource(): processJsSources FAILED")
    }
}

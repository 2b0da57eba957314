/*
 * Handles the bridge's init call by marking init sources as received, parsing a video source from
 * the captured JSON and handing it, with the main-content flag, to toolkitDelayedResult.
 */
package com.velririx.vvsplayer.toolkit

import logging.Logger
import de.renmezo.oasisjsbridge.JsonObjectWrapper

internal class InitLambda(
    private val toolkit: PlayerToolkitImpl,
    private val wrapper: JsonObjectWrapper,
    private val isMainContent: Boolean
) {
    suspend operator fun invoke() {
        // This runs before parsing, so the tracker records receipt even when the JSON yields no
        // source.
        toolkit.stateTracker.onInitSourcesReceived()
        toolkit.parseVideoSource(wrapper.jsonString)?.let { videoSource ->
            Logger.tag("PlayerCoreFlow")
                .info("ToolkitToNativeApi -> init(): processJsSources SUCCESS, send it to videoDataPublisher")
            toolkit.toolkitDelayedResult?.onVideoSourceReceived2(videoSource, isMainContent) ?: run {
                Logger.tag("PlayerCoreFlow")
                    .warn("ToolkitToNativeApi -> init(): processJsSources FAILED")
            }
        } ?: Logger.tag("PlayerCoreFlow")
            .warn("ToolkitToNativeApi -> init(): processJsSources FAILED")
    }
}

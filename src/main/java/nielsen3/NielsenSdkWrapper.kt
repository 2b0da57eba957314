/*
 * Implements NielsenSdkProxy on top of an SDK instance created lazily from the configuration.
 * Every call goes through executeIfEnabled, which runs it only when the configuration is enabled
 * and sdk.f() returns true, and which swallows any exception.
 */
package nielsen3

import com.nielsen.app.sdk.c_2
import org.json.JSONObject
import nielsen2.NielsenConfig.NielsenVideoConfig
import nielsen2.NielsenSdkProvider

class NielsenSdkWrapper(
    private val nielsenConfiguration: NielsenVideoConfig,
    private val nielsenSdkFactory: NielsenSdkProvider
) : NielsenSdkProxy {
    /**
     * Creation waits for the first enabled call, so a disabled configuration never creates an SDK.
     */
    private val lazySdk =
        lazy { nielsenSdkFactory.getOrCreateSdk(nielsenConfiguration) }

    private fun executeIfEnabled(block: c_2.() -> Unit) {
        if (nielsenConfiguration.isEnabled()) {
            try {
                getSdk()?.let { sdk ->
                    // skip when the SDK instance is not ready
                    if (sdk.f()) {
                        block.invoke(sdk)
                    }
                }
            } catch (e: Exception) {
                // Do nothing on error
            }
        }
    }

    override fun sendChannelInfo(channelInfo: String?) {
        channelInfo?.let {
            executeIfEnabled { k(JSONObject(it)) }
        }
    }

    override fun setPlayheadPosition(position: Long) {
        executeIfEnabled { o(position) }
    }

    /**
     * JSONObject parsing happens inside the guarded block, so malformed text is dropped without
     * notice.
     */
    override fun sendMetadata(metadata: String?) {
        metadata?.let {
            executeIfEnabled { g(JSONObject(it)) }
        }
    }

    override fun end() {
        executeIfEnabled { a() }
    }

    override fun stop() {
        executeIfEnabled { stop() }
    }

    private fun getSdk() = lazySdk.value
}

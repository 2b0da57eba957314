/*
 * Receives ready JSON strings and playback calls destined for the SDK.
 */
package nielsen3

interface NielsenSdkProxy {
    fun sendChannelInfo(channelInfo: String?)
    fun setPlayheadPosition(position: Long)
    fun sendMetadata(metadata: String?)
    fun end()
    fun stop()
}

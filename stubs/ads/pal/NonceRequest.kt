// Stand-in for the ad SDK's nonce library (package ads.pal): the request for a nonce manager, with the
// fields the app sets. An ad SDK is not rebuilt here; the stand-in only carries the values.
package ads.pal

data class NonceRequest(
    val descriptionUrl: String,
    val isIconSupported: Boolean,
    val omidPartnerVersion: String,
    val omidPartnerName: String,
    val playerType: String,
    val playerVersion: String,
    val ppid: String,
    val sessionId: String,
    val supportedApiFrameworks: Set<Int>,
    val playerViewHeight: Int,
    val playerViewWidth: Int,
    val willAdAutoPlay: Boolean,
    val willAdPlayMuted: Boolean,
) {
    class Builder {
        private var descriptionUrl = ""
        private var isIconSupported = false
        private var omidPartnerVersion = ""
        private var omidPartnerName = ""
        private var playerType = ""
        private var playerVersion = ""
        private var ppid = ""
        private var sessionId = ""
        private var supportedApiFrameworks: Set<Int> = emptySet()
        private var playerViewHeight = 0
        private var playerViewWidth = 0
        private var willAdAutoPlay = false
        private var willAdPlayMuted = false

        fun setDescriptionUrl(value: String) = apply { descriptionUrl = value }
        fun setIsIconSupported(value: Boolean) = apply { isIconSupported = value }
        fun setOmidPartnerVersion(value: String) = apply { omidPartnerVersion = value }
        fun setOmidPartnerName(value: String) = apply { omidPartnerName = value }
        fun setPlayerType(value: String) = apply { playerType = value }
        fun setPlayerVersion(value: String) = apply { playerVersion = value }
        fun setPpid(value: String) = apply { ppid = value }
        fun setSessionId(value: String) = apply { sessionId = value }
        fun setSupportedApiFrameworks(value: Set<Int>) = apply { supportedApiFrameworks = value }
        fun setPlayerViewHeight(value: Int) = apply { playerViewHeight = value }
        fun setPlayerViewWidth(value: Int) = apply { playerViewWidth = value }
        fun setWillAdAutoPlay(value: Boolean) = apply { willAdAutoPlay = value }
        fun setWillAdPlayMuted(value: Boolean) = apply { willAdPlayMuted = value }

        fun build() = NonceRequest(
            descriptionUrl, isIconSupported, omidPartnerVersion, omidPartnerName, playerType, playerVersion,
            ppid, sessionId, supportedApiFrameworks, playerViewHeight, playerViewWidth, willAdAutoPlay,
            willAdPlayMuted,
        )
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}

// Stand-in for the ad SDK's nonce library (programmatic access library, package ads.pal): its consent
// settings. An ad SDK is not rebuilt here; this holds the one setting the app passes (storage consent).
package ads.pal

class ConsentSettings private constructor(val allowStorage: Boolean) {

    class Builder {
        private var allowStorage = false

        fun setStorageConsent(allowStorage: Boolean): Builder = apply { this.allowStorage = allowStorage }

        fun build(): ConsentSettings = ConsentSettings(allowStorage)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}

package app.promo

import config2.ConfigRepository

public class PelraRexProviderImpl(
    private val configServiceRepository: ConfigRepository,
) : PelraRexProvider {
    /**
     * Built on the first get and then cached, so later settings changes are not seen.
     */
    private val pelraRex by lazy { buildPelraRex() }

    override fun get(): PromoConfig? = pelraRex

    // Items without a web url or an asset id are skipped.
    private fun buildPelraRex(): PromoConfig? {
        val config = configServiceRepository.settings
        // Null settings, a null teaser or a null item list make the whole result null.
        val pelraRex = config?.detailPagePelraRex?.items?.mapNotNull { item ->
            val asset = if (item.linking?.webUrl != null && item.assetId != null) {
                PromoAsset(
                    assetId = item.assetId.orEmpty(),
                    assetImage = item.backgroundUrl.orEmpty(),
                    assetTitle = item.headline.orEmpty(),
                    assetSubtitle = item.text.orEmpty(),
                    assetTargetUrl = item.linking?.webUrl.orEmpty(),
                    trackingOverlayName = item.trackingOverlayName.orEmpty(),
                )
            } else {
                null
            }
            if (asset != null) {
                asset
            } else {
                null
            }
        }
        // If every item is skipped, an empty PromoConfig is returned, not null.
        return pelraRex?.let { PromoConfig(it) }
    }
}

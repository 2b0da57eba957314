/*
 * Builds a PromoConfig from the detail-page items in the repository's settings, turning each item
 * that has a web url and an asset id into a PromoAsset.
 */
package app.promo

import config2.ConfigRepository

public class PelraRexProviderImpl(
    private val configServiceRepository: ConfigRepository,
) : PelraRexProvider {
    /**
     * Built on the first get and kept afterwards, even when it is null, so later changes to the
     * settings are not seen.
     */
    private val pelraRex by lazy { buildPelraRex() }

    override fun get(): PromoConfig? = pelraRex

    // Items without a web url or an asset id are skipped.
    private fun buildPelraRex(): PromoConfig? {
        val config = configServiceRepository.settings
        val pelraRex = config?.detailPagePelraRex?.items?.mapNotNull { item ->
            val asset = if (item.linking?.webUrl != null && item.assetId != null) {
                PromoAsset(
                    id = item.assetId.orEmpty(),
                    backgroundImage = item.backgroundUrl.orEmpty(),
                    headline = item.headline.orEmpty(),
                    text = item.text.orEmpty(),
                    url = item.linking?.webUrl.orEmpty(),
                    title = item.trackingOverlayName.orEmpty(),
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
        // Null settings or items give null; if every item is skipped, the result is a PromoConfig
        // with an empty list.
        return pelraRex?.let { PromoConfig(it) }
    }
}

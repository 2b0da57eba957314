package de.ixviren.interactivity.eve.ui.designsystem

import io.reactivex.z_2

/**
 * Passes the url to api unchanged; nothing is cached or mapped here.
 */
class DesignTokenRepository(
    private val api: DesignApi
) {

    fun fetchDesignTokens(url: String): z_2<DesignDataJson> =
        api.getDesignTokens(url)

}

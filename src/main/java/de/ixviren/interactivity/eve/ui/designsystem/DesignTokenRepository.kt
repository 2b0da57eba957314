/*
 * Fetches design tokens for a URL through DesignApi and returns them as an RxJava Single.
 */
package de.ixviren.interactivity.eve.ui.designsystem

import io.reactivex.Single

class DesignTokenRepository(
    private val api: DesignApi
) {

    fun fetchDesignTokens(url: String): Single<DesignDataJson> =
        api.getDesignTokens(url)

}

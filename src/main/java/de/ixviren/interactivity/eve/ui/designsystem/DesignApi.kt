package de.ixviren.interactivity.eve.ui.designsystem

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Loads a design-token file from the full address given.
 */
interface DesignApi {

    @GET
    fun getDesignTokens(@Url url: String): Single<DesignDataJson>

}

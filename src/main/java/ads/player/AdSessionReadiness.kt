/*
 * Reports ad readiness as the result of the session manager's ads-enabled check.
 */
package ads.player

class AdSessionReadiness(
    private val adSessionController: AdSessionManager
) {
    suspend fun checkReady(): Result<Boolean> = adSessionController.checkAdsEnabled()
}

/*
 * Abstracts loading a config by ID as a FetchResult.
 */
package config3

import app.model.FetchResult
import de.renmezo.omniplayer.soeg.config.model.ConfigResponse

interface ConfigRepository {
    suspend fun fetchConfig(configId: String): FetchResult<ConfigResponse>
}

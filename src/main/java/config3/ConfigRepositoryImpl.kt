/*
 * Fetches a config through the API service and turns every outcome into a FetchResult: the body on
 * success, otherwise a PLAYER_CONFIG typed error.
 */
package config3

import app.model.ErrorCode
import app.model.FetchResult
import app.model.NetworkErrorChecker
import kotlin.coroutines.cancellation.CancellationException
import de.renmezo.omniplayer.soeg.config.api.ConfigFetcherApi
import de.renmezo.omniplayer.soeg.config.model.ConfigResponse
import player.error.PlayerErrorType
import player.error.TypedPlayerError

class ConfigRepositoryImpl(
    private val apiService: ConfigFetcherApi
) : ConfigRepository {

    override suspend fun fetchConfig(configId: String): FetchResult<ConfigResponse> {
        return try {
            val response = apiService.fetchConfig(configId)
            if (response.isSuccessful) {
                // A successful response with a null body still yields an error, with no code.
                response.body()?.let {
                    FetchResult.Success(it)
                } ?: createError(message = "Empty config response")
            } else {
                // A non-success HTTP status becomes the error code as text, e.g. 404 becomes
                // "404".
                createError(response.code().toString(), response.message())
            }
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            // Only network failures get a code; other exceptions keep a null code but retain
            // message and cause.
            val code = if (NetworkErrorChecker.isNetworkError(t)) {
                ErrorCode.NETWORK_ERROR.code
            } else null
            createError(code, t.message, t)
        }
    }

    private fun createError(
        code: String? = null,
        message: String? = null,
        cause: Throwable? = null
    ): FetchResult.Error {
        return FetchResult.Error(
            TypedPlayerError(PlayerErrorType.PLAYER_CONFIG, code, message, cause)
        )
    }
}

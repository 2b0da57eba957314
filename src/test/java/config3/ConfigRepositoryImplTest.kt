/*
 * Runs ConfigRepositoryImpl.fetchConfig against a fake ConfigFetcherApi and checks how each
 * outcome maps to a FetchResult. A body becomes Success, while an empty body, an HTTP error status
 * and a thrown exception all become a TypedPlayerError of type PLAYER_CONFIG whose code tells the
 * failures apart.
 */
package config3

import app.model.FetchResult
import de.renmezo.omniplayer.soeg.config.api.ConfigFetcherApi
import de.renmezo.omniplayer.soeg.config.model.ConfigResponse
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import player.error.PlayerErrorType
import player.error.TypedPlayerError
import retrofit2.Response
import java.net.ConnectException

/** The player's remote config: a fetched config, or a PLAYER_CONFIG error whose code tells what failed. */
class ConfigRepositoryImplTest {
    /**
     * Builds a fresh repository per call; answer runs inside the suspend fetchConfig, so any
     * exception it throws comes out of the API call itself.
     */
    private fun fetch(answer: () -> Response<ConfigResponse>) = runBlocking {
        ConfigRepositoryImpl(object : ConfigFetcherApi {
            override suspend fun fetchConfig(configId: String): Response<ConfigResponse> = answer()
        }).fetchConfig("player")
    }

    /**
     * Casts straight to the error case, so a Success here fails the test with a
     * ClassCastException.
     */
    private fun error(result: FetchResult<ConfigResponse>) = (result as FetchResult.Error).error as TypedPlayerError

    @Test
    fun `a config is returned, an empty body, an HTTP error and a lost network each fail as the player's config error`() {
        assertEquals("c-1", (fetch { Response.success(ConfigResponse(id = "c-1")) } as FetchResult.Success<ConfigResponse>).data.id)

        // A 2xx response with a null body gets no code, only a message.
        val empty = error(fetch { Response.success(null) })
        assertEquals(PlayerErrorType.PLAYER_CONFIG, empty.type)
        assertNull(empty.code)
        assertEquals("Empty config response", empty.message)

        // The HTTP status is kept as a string code.
        assertEquals("503", error(fetch { Response.error(503, "".toResponseBody()) }).code)
        // The ConnectException is only the cause of the thrown RuntimeException, so the cause
        // chain is expected to be inspected; any other exception, as the next line shows, gets no
        // code.
        assertEquals("network_error", error(fetch { throw RuntimeException(ConnectException("down")) }).code)
        assertNull(error(fetch { throw IllegalStateException("bad") }).code)
    }
}

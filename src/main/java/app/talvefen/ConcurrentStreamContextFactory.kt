/*
 * Puts one ExtraMetadata instance into both context roles, so tokens given to the updater set the
 * ID that the checker sends.
 */
package app.talvefen

import okhttp3.OkHttpClient

object ConcurrentStreamContextFactory {
    fun createContext(baseUrl: String, okHttpClient: OkHttpClient): ConcurrentStreamContext {
        val api = ConcurrentStreamApiFactory.createApi(baseUrl, okHttpClient)
        val service = ExtraMetadata(api)

        return ConcurrentStreamContext(
            service = service,
            tokenUpdater = service,
        )
    }
}

/*
 * Builds a fresh PAL nonce loader for a given storage-consent flag and wraps it in a
 * PalNonceLoader that runs on the supplied dispatcher.
 */
package pal

import ads.pal.ConsentSettings
import ads.pal.NonceLoaderImpl
import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher

class LoaderFactory(
    private val context: Context,
    private val dispatcher: CoroutineDispatcher,
) : LoaderFactory2 {

    override fun createLoader(hasConsent: Boolean): NonceLoader {
        val consent = ConsentSettings
            .builder()
            .setStorageConsent(hasConsent)
            .build()

        // Uses the application context so the loader does not keep a shorter-lived context alive.
        val nonceLoader = NonceLoaderImpl(
            context.applicationContext,
            consent,
        )

        return PalNonceLoader(nonceLoader, dispatcher, RequestMapper())
    }
}

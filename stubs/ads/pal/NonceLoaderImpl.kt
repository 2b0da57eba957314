// Stand-in for the ad SDK's nonce library (package ads.pal): the loader that hands out nonce managers.
// An ad SDK is not rebuilt here: each request is answered at once with a manager for that request,
// through a completed task of the real services tasks library (com.google.android.gms.tasks).
package ads.pal

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class NonceLoaderImpl(
    @Suppress("unused") private val context: Context,
    @Suppress("unused") private val consentSettings: ConsentSettings,
) {
    fun requestNonceManager(request: NonceRequest): Task<NonceManagerImpl> =
        Tasks.forResult(NonceManagerImpl(request))

    fun destroy() = Unit
}

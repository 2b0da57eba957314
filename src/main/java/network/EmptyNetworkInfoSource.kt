package network

import android.content.Context
import com.datadog.android.api.context.NetworkInfo

internal class EmptyNetworkInfoSource : NetworkInfoSource {
    override fun onStart(context: Context) {
        // no-op
    }

    override fun onStop(context: Context) {
        // no-op
    }

    /**
     * Returns a new default NetworkInfo on every call, whatever start or stop did.
     */
    override fun getNetworkInfo(): NetworkInfo = NetworkInfo()
}

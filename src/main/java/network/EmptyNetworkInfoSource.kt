package network

import android.content.Context
import model.NetworkInfo2

internal class EmptyNetworkInfoSource : NetworkInfoSource {
    override fun onStart(context: Context) {
        // no-op
    }

    override fun onStop(context: Context) {
        // no-op
    }

    /**
     * Returns a new default NetworkInfo2 on every call, whatever start or stop did.
     */
    override fun getNetworkInfo(): NetworkInfo2 = NetworkInfo2()
}

/*
 * Supplies NetworkInfo, with start and stop hooks that each take an Android Context.
 */
package network

import android.content.Context
import com.datadog.android.api.context.NetworkInfo

interface NetworkInfoSource {

    fun onStart(context: Context)

    fun onStop(context: Context)

    fun getNetworkInfo(): NetworkInfo
}

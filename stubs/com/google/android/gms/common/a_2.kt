// Stand-in for a minified name of the services library (com.google.android.gms.common.a_2): its
// availability check, handed on to the real com.google.android.gms.common.GoogleApiAvailability.
package com.google.android.gms.common

import android.content.Context

@Suppress("ClassName")
class a_2 private constructor() {
    /** The availability of the services on this device, as a ConnectionResult code. */
    fun g(context: Context): Int = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)

    companion object {
        @JvmStatic
        fun f(): a_2 = a_2()
    }
}

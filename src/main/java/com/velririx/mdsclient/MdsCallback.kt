/*
 * Receives a fetch result: a parsed resource, a server-reported MdsError, or a thrown failure.
 */
package com.velririx.mdsclient

import android.support.annotation.Keep

import com.velririx.commons.MdsError

@Keep
interface MdsCallback<in T> {
    fun onVasResponseReceived(vasVideoResource: T)
    fun onVasResponseError(mdsError: MdsError)
    fun onFailure(exception: Throwable)
}

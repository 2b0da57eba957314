/*
 * Declares a kept interface whose single call returns deferred fetched sources for a content
 * resource.
 */
package com.velririx.vvsplayer.vas

import android.support.annotation.Keep

import com.velririx.jsbridge.JsonObjectWrapper

import kotlinx.coroutines.experimental.Deferred

@Keep
interface TermiteJsApi {

    fun fetchSources(contentResource: JsonObjectWrapper): Deferred<JsonObjectWrapper>
}

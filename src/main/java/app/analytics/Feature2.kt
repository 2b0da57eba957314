/*
 * Declares a named feature with an initialization hook and a context hook.
 */
package app.analytics

import android.content.Context

interface Feature2 {
    val name: String

    fun initialize()

    fun attachContext(appContext: Context)
}

/*
 * Single-method callback that receives player errors, usable as a lambda.
 */
package app.playback

import app.model.MetadataPlayerError

fun interface ErrorReporter {
    fun onError(error: MetadataPlayerError)
}

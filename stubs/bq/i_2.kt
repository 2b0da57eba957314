// Stand-in for the Cast SDK's seek options under the minified name CastPlaybackController imports (bq.i_2 and its
// builder a_2), handing on to the served MediaSeekOptions.Builder (its c/a: app/cast/metadata/CastShortNames.kt).
package bq

import com.google.android.gms.cast.MediaSeekOptions

object i_2 {
    fun a_2(): MediaSeekOptions.Builder = MediaSeekOptions.Builder()
}


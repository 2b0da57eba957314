/*
 * Parcelable holder for one audio stream URL, passable through Android bundles.
 */
package de.renmezo.pluggable.core.apollo

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AudioStream(
    val url: String
): Parcelable

/*
 * Wraps a string identifier as a parcelable value that can be sorted.
 */
package de.renmezo.pluggable.core.data

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ChannelId(val value: String) : Parcelable, Comparable<ChannelId> {
  /**
   * Compares the wrapped strings lexicographically and case-sensitively.
   */
  override fun compareTo(other: ChannelId): Int = value.compareTo(other.value)
}

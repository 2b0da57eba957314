/*
 * Extends LeanCover with HD, ads, premium and preview flags and optional genres; by default,
 * contents compare by equals unless overridden.
 */
package de.renmezo.pluggable.core.cover

import androidx.annotation.Keep

@Keep
interface Cover: LeanCover {
    val isHD: Boolean
    val isWithAds: Boolean
    val isPremium: Boolean
    val isPreview: Boolean
    val genres: List<String>?

    fun areContentsTheSame(other: Cover): Boolean = this == other
}

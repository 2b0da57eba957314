/*
 * Parcelable pair of images, one for portrait and one for landscape orientation.
 */
package de.renmezo.pluggable.core.data.config

import android.os.Parcelable

import de.renmezo.pluggable.core.apollo.Image

import kotlinx.parcelize.Parcelize

@Parcelize
data class BackgroundImages(
    val portraitImageUrl: Image,
    val landscapeImageUrl: Image
):Parcelable

/*
 * Look up a palette colour from the first cover image of the given type, giving null when no image
 * has that type.
 */
package de.renmezo.pluggable.core.cover

import de.renmezo.pluggable.core.apollo.Image

fun List<CoverImage>.findDarkVibrantColor(imageType: Image.ImageType) =
  this.find { it.type == imageType }?.darkVibrantColor

fun List<CoverImage>.findVibrantColor(imageType: Image.ImageType) =
  this.find { it.type == imageType }?.vibrantColor

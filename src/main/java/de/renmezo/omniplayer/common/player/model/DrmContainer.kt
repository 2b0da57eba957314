/*
 * Groups an optional DRM license URL, certificate URL and token, each null by default.
 */
package de.renmezo.omniplayer.common.player.model

import androidx.annotation.Keep

@Keep
data class DrmContainer(
  val licenseUrl: String? = null,
  val certificateUrl: String? = null,
  val token: String? = null
)

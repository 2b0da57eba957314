/*
 * Chooses an image entry by device type and orientation and resolves its URL, using the fallback
 * when that entry is missing.
 */
package de.ixviren.mobile.ui.widget

import androidx.compose.runtime.Composable
import app.orientation.isLandscape
import app.orientation.isTablet

internal data class CompositeRemoteImageResource(
  private val entries: Map<SourceType, ImageModelWithText>,
  private val fallback: ImageModelWithText,
) : ImageModelWithText {
  @Composable
  override fun resolveImageUrl(): String {
    // A tablet uses TABLET_ALWAYS in either orientation if that entry exists, and otherwise the
    // entry for its orientation; every non-tablet uses PHONE.
    val sourceType = when {
      isTablet && entries[SourceType.TABLET_ALWAYS] != null -> SourceType.TABLET_ALWAYS
      isTablet && !isLandscape -> SourceType.TABLET_PORTRAIT
      isTablet && isLandscape -> SourceType.TABLET_LANDSCAPE
      else -> SourceType.PHONE
    }

    return (entries[sourceType] ?: fallback).resolveImageUrl()
  }
}

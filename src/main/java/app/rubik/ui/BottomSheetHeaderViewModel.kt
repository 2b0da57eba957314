/*
 * Bundles header tags with one callback for a bottom-sheet header.
 */
package app.rubik.ui

import app.tag.TagViewModel

data class BottomSheetHeaderViewModel(
    val tags: List<TagViewModel>,
    val action: () -> Unit
)

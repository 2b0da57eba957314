/*
 * Immutable data for a bottom sheet: optional background image URL, header, title and action list.
 */
package app.rubik.ui

import app.ui.title.TitleViewModel

data class BottomSheetViewModel(
    val backgroundImageUrl: String?,
    val headerViewModel: BottomSheetHeaderViewModel,
    val titleViewModel: TitleViewModel,
    val actions: List<BottomSheetContentInformationActionViewModel>
)

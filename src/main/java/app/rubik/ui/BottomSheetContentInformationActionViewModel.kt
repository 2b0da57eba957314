/*
 * Holds one bottom-sheet action: a type choosing button or link, optional text and icon, plus
 * callback.
 */
package app.rubik.ui

import app.rubik.icon.ButtonIcon as IconIdentifier

data class BottomSheetContentInformationActionViewModel(
    val type: ActionType,
    val text: String?,
    val iconIdentifier: IconIdentifier?,
    val action: () -> Unit
    ) {

    enum class ActionType {
        Button,
        Link
    }

}

/*
 * Events the account dialogs report to their handler; only NicknameChangeRequest carries a value,
 * a nullable nickname.
 */
package app.interactivity.dialog

sealed class DialogEvent {
    internal object Confirm : DialogEvent()
    object Dismiss : DialogEvent()
    object Cancel : DialogEvent()
    internal data class NicknameChangeRequest(val nickname: String?) : DialogEvent()
}

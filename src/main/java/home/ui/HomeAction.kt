/*
 * Events the home screen UI sends to its view model; Displayed is the only one.
 */
package home.ui

sealed interface HomeAction {
    data object Displayed : HomeAction
}

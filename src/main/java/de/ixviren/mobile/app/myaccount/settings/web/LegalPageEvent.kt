package de.ixviren.mobile.app.myaccount.settings.web

import android.net.Uri

/**
 * What LegalPageViewModel asks WebPageFragment to do: open an address outside the app, or leave
 * the screen.
 */
sealed interface LegalPageEvent {
    data class Open(val uri: Uri) : LegalPageEvent

    data object Back : LegalPageEvent
}

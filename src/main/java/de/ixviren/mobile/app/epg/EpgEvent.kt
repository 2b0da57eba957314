package de.ixviren.mobile.app.epg

/** What the programme guide's view model asks its views to do once: scroll to the selected channel's position. */
internal sealed class EpgEvent {
    data class ScrollToPosition(val position: Int) : EpgEvent()
}

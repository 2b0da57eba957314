package app.ui.dialog

import de.ixviren.foundation.ui.ComposableContent

/** An activity that can show a screen's dialog itself (the detail screens hand theirs on to it). */
interface DialogHost {
    fun showDialog(dialog: ComposableContent?)
}

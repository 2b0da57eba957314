package ff0

import android.view.KeyEvent

/** True for the escape key (the back gesture of a hardware keyboard). */
val KeyEvent.isEscapeKey: Boolean
    get() = keyCode == KeyEvent.KEYCODE_ESCAPE

package insets

import androidx.core.view.WindowInsetsCompat

/** Inset types under this package's name, beside [WindowInsetsCompat.Type]. */
object InsetsCompat {
    object Type {
        /** The insets that content must keep clear of: the system bars and the display cutout. */
        fun blockedInsets(): Int = WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
    }
}

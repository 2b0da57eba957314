package app.snackbar

import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar

/**
 * The player's snackbars (MediaPlayerFragment): an error (e.g. no internet, shown until dismissed) and a warning
 * (slow internet, streaming on mobile data), made on this view and kept above the bottom navigation when there is one.
 * They are only made here; the caller decides when to show them.
 */
fun View.createErrorSnackbar(
    @StringRes message: Int,
    duration: Int = Snackbar.LENGTH_LONG,
    bottomNavigationView: BottomNavigationView? = null,
): Snackbar = Snackbar.make(this, message, duration).apply { anchorView = bottomNavigationView }

fun View.createWarningSnackbar(
    @StringRes message: Int,
    duration: Int = Snackbar.LENGTH_LONG,
    bottomNavigationView: BottomNavigationView? = null,
): Snackbar = Snackbar.make(this, message, duration).apply { anchorView = bottomNavigationView }

package snackbars

import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

/** A snackbar telling of an error, above [anchor] when there is one; the caller shows it. */
fun View.errorSnackbar(@StringRes text: Int, duration: Int = Snackbar.LENGTH_LONG, anchor: View? = null): Snackbar =
    Snackbar.make(this, text, duration).apply { anchor?.let { anchorView = it } }

/** A snackbar with a passing notice, above [anchor] when there is one; the caller shows it. */
fun View.infoSnackbar(@StringRes text: Int, duration: Int = Snackbar.LENGTH_LONG, anchor: View? = null): Snackbar =
    Snackbar.make(this, text, duration).apply { anchor?.let { anchorView = it } }

/*
 * Reports whether an activity, or a fragment's host activity, is in picture-in-picture mode.
 */
package app.pip

import android.app.Activity
import android.os.Build
import androidx.fragment.app.Fragment

fun Fragment.isInPictureInPictureMode(): Boolean {
    return requireActivity().isInPictureInPictureModeCompat()
}

fun Activity.isInPictureInPictureModeCompat(): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        isInPictureInPictureMode
    } else {
        // Android versions before O have no such mode, so this reports false.
        false
    }
}

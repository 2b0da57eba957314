/*
 * Converts between pixels and dp with the system density, truncating fractions.
 */
package de.ixviren.mobile.app.legacyui

import android.content.res.Resources

fun Int.pxToDp() = (this / Resources.getSystem().displayMetrics.density).toInt()
fun Int.dpToPx() = (this * Resources.getSystem().displayMetrics.density).toInt()

package de.ixviren.mobile.app.legacyui

import android.content.res.Resources

/** The programme guide drawer's width on a tablet in landscape: half the screen's smallest width, in pixels. */
fun epgDrawerWidth(smallestScreenWidthDp: Int): Int =
    (smallestScreenWidthDp * Resources.getSystem().displayMetrics.density / 2).toInt()

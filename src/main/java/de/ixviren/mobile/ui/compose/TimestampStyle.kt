package de.ixviren.mobile.ui.compose

import androidx.compose.ui.text.TextStyle

/** The style of a time stamp: figures of one width, so that a running time doesn't shift. */
fun TextStyle.toTimestampStyle(): TextStyle = copy(fontFeatureSettings = "tnum")

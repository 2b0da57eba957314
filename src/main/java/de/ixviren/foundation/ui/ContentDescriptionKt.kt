package de.ixviren.foundation.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

/** Gives the element the text that accessibility services read for it. */
fun Modifier.contentDescription(text: String): Modifier = semantics { contentDescription = text }

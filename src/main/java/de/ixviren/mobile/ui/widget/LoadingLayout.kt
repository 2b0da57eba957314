package de.ixviren.mobile.ui.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.ixviren.foundation.ui.ComposableContent
import text.UiText

data class LoadingLayout(
    val message: UiText? = null,
) : ComposableContent {

    @Composable
    override fun Content(modifier: Modifier) {
        // The two-argument call resolves to the LoadingLayout function, not this class, and a null
        // message is passed on as null.
        de.ixviren.mobile.ui.widget.LoadingLayout(modifier, message?.text())
    }
}

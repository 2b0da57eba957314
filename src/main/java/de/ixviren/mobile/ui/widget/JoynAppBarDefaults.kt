package de.ixviren.mobile.ui.widget

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/**
 * Provides layout defaults of [JoynAppBar].
 */
public object JoynAppBarDefaults {
    /**
     * The default container height of [JoynAppBar] in its expanded state.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @get:Composable
    public val expandedHeight: Dp
        get() = TopAppBarDefaults.TopAppBarExpandedHeight
}

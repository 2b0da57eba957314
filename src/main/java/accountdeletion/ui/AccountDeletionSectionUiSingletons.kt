/*
 * Holds nine composable lambdas with a ColumnScope receiver, each with an empty body. They emit no
 * UI and take no space, so they can fill composable slots that must be given some content.
 */
package accountdeletion.ui

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope as BoxScopeVerticalWeight

internal object AccountDeletionSectionUiSingletons {
    /**
     * Every property here holds its own separate lambda instance, even though all their bodies are
     * the same.
     */
    val emptyComposable61: @Composable BoxScopeVerticalWeight.() -> Unit = { }

    val emptyComposable18: @Composable BoxScopeVerticalWeight.() -> Unit = { }

    val emptyComposable17: @Composable BoxScopeVerticalWeight.() -> Unit = { }

    val emptyComposable62: @Composable BoxScopeVerticalWeight.() -> Unit = { }

    val emptyComposable19: @Composable BoxScopeVerticalWeight.() -> Unit = { }

    val emptyComposable60: @Composable BoxScopeVerticalWeight.() -> Unit = { }

    val emptyComposable39: @Composable BoxScopeVerticalWeight.() -> Unit = { }

    val emptyComposable40: @Composable BoxScopeVerticalWeight.() -> Unit = { }

    val emptyComposable38: @Composable BoxScopeVerticalWeight.() -> Unit = { }
}

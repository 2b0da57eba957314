/*
 * Modifier element that supplies a node of type N and updates an existing one.
 */
package ui.layout.node

import androidx.compose.ui.Modifier

abstract class NodeElement<N : Modifier.Node> : Modifier.Element {

    abstract val node: N

    abstract fun updateNode(node: N)
}

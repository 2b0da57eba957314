/*
 * Keeps a focus state for one node and acts on it by walking up its ancestors. The state k starts
 * Inactive and changes only through k0 and T(). T() branches on that state: Active or Captured
 * calls focusOwner.l(true), while ActiveParent and Inactive run j0, with ActiveParent also
 * dropping back to Inactive. p() runs i0, which reads the properties that e0 gathers from
 * ancestors, and it calls s0.c_2.b only if the state differs afterwards.
 */
package androidx.compose.ui.focus

import j1.f0_2
import j1.m0_2
import j1.p0_2
import j1.q0_2

class FocusTargetModifierNode :
    p0.h_2.c_2(),
    p0_2,
    i1.i_2 {
    private var k: s0.o_2 = s0.o_2.Inactive

    override fun T() {
        when (g0()) {
            s0.o_2.Active, s0.o_2.Captured -> j1.f_2.i(this).focusOwner.l(true)
            s0.o_2.ActiveParent -> {
                j0()
                // Only ActiveParent is reset here, after j0 has run; Active and Captured keep
                // their state in this branch.
                k = s0.o_2.Inactive
            }
            s0.o_2.Inactive -> j0()
        }
    }

    /**
     * g0 and h0 both return k; g0 only widens it to s0.n_2.
     */
    fun g0(): s0.n_2 = k

    fun h0(): s0.o_2 = k

    fun k0(k: s0.o_2) {
        this.k = k
    }

    fun f0(): h1.c_2? =
        b(h1.d_2.a()) as h1.c_2?

    override fun p() {
        // The state is read before and after i0, so s0.c_2.b runs only when something during i0
        // changed it.
        val previousFocusState = g0()
        i0()
        if (previousFocusState != g0()) {
            s0.c_2.b(this)
        }
    }

    fun i0() {
        when (g0()) {
            s0.o_2.Active, s0.o_2.Captured -> {
                // lateinit because the value is set inside the lambda; reading it when the lambda
                // did not run throws UninitializedPropertyAccessException.
                lateinit var focusProperties: g_2
                q0_2.a(this) { focusProperties = e0() }
                if (!focusProperties.k()) {
                    j1.f_2.i(this).focusOwner.l(true)
                }
            }
            s0.o_2.ActiveParent -> {}
            s0.o_2.Inactive -> {}
        }
    }

    fun e0(): g_2 {
        val properties = h_2()
        // Nodes carrying either bit are visited, and a 1024 node ends the walk.
        val mask = m0_2.a(2048) or m0_2.a(1024)
        // check throws IllegalStateException when n().Q() is false, so the walk needs that
        // precondition.
        check(n().Q())
        // Walks up the ancestor nodes, applying matching nodes until one of kind 1024 is reached.
        var node: p0.h_2.c_2? = n().O()
        var layoutNode: androidx.compose.ui.node.h_2? = j1.f_2.h(this)
        while (layoutNode != null) {
            // When n0().l().H() shares no bit with mask, every node of this layout node is
            // skipped.
            if ((layoutNode.n0().l().H() and mask) != 0) {
                while (node != null) {
                    if ((node.M() and mask) != 0) {
                        // A 1024 node returns before applying itself, so neither it nor anything
                        // above it adds properties.
                        if ((m0_2.a(1024) and node.M()) != 0) {
                            return properties
                        }
                        // Any other matching node must be an s0.j_2, or check throws.
                        check(node is s0.j_2)
                        node.q(properties)
                    }
                    node = node.O()
                }
            }
            layoutNode = layoutNode.q0()
            // The walk restarts at the next layout node's n0().p(); it ends, returning properties,
            // when q0() gives null.
            node = layoutNode?.n0()?.p()
        }
        return properties
    }

    fun j0() {
        val mask = m0_2.a(4096) or m0_2.a(1024)
        check(n().Q())
        // Walks up the ancestor nodes, skipping those of kind 1024.
        var node: p0.h_2.c_2? = n().O()
        var layoutNode: androidx.compose.ui.node.h_2? = j1.f_2.h(this)
        while (layoutNode != null) {
            if ((layoutNode.n0().l().H() and mask) != 0) {
                while (node != null) {
                    // Unlike e0, a 1024 node does not stop this walk, so it runs to the topmost
                    // layout node.
                    if ((node.M() and mask) != 0 && (m0_2.a(1024) and node.M()) == 0) {
                        // Each passed node must be an s0.b_2, or check throws.
                        check(node is s0.b_2)
                        j1.f_2.i(this).focusOwner.j(node)
                    }
                    node = node.O()
                }
            }
            layoutNode = layoutNode.q0()
            node = layoutNode?.n0()?.p()
        }
    }

    /**
     * a() always builds a new node, c returns the given node unchanged, and equality is identity
     * with a fixed hash to match.
     */
    object FocusTargetModifierElement : f0_2<FocusTargetModifierNode>() {
        override fun a(): FocusTargetModifierNode = FocusTargetModifierNode()

        override fun c(node: FocusTargetModifierNode): FocusTargetModifierNode = node

        override fun equals(other: Any?): Boolean = other === this

        override fun hashCode(): Int = 1739042953
    }
}

/*
 * Enumerates a single kind, ROOT, so a when needs one branch.
 */
package hero2

enum class HeroRootKind {
    ROOT,
}

/*
 * Declares an enum with one constant, ROOT, and no other members.
 */
package genres

enum class BlocksRoot {
    ROOT
}

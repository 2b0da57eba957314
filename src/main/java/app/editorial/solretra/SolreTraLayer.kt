/*
 * Holds the single tag, ROOT, that SolreTraBlockUiModel passes as the lazy row's list tag.
 */
package app.editorial.solretra

enum class SolreTraLayer {
    ROOT
}

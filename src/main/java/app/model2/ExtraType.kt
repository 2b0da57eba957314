/*
 * Kinds of extra media, with OTHER covering anything not listed.
 */
package app.model2

enum class ExtraType {
    EXTRA_TYPE_CLIP,
    EXTRA_TYPE_HIGHLIGHTS,
    EXTRA_TYPE_TRAILER,
    COMPILATION_ITEM_TYPE,
    OTHER
}

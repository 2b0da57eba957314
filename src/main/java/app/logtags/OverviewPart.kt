/*
 * Four overview parts whose ordinals follow declaration order, ROOT at zero.
 */
package app.logtags

enum class OverviewPart {
    ROOT,
    IMAGE,
    TITLE,
    SUBTITLE
}

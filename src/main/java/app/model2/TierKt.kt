/*
 * Checks a Tier list for PLUS. The receiver here is non-null, so callers must handle null
 * themselves.
 */
package app.model2

fun List<Tier>.containsPlus(): Boolean {
    return this.contains(Tier.PLUS)
}

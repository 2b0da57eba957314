/*
 * Supplies the random_number value, called once per build.
 */
package analytics.params

interface RandomNumberGenerator {
    fun next(): Int
}

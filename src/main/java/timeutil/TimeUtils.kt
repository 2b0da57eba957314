/*
 * Returns wall-clock time as epoch milliseconds via System.currentTimeMillis.
 */
package timeutil

fun currentMillis(): Long {
    return System.currentTimeMillis()
}

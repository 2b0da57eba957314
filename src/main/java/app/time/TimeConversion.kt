/*
 * Integer division truncates toward zero: 1999 ms gives 1 s, -1999 ms gives -1 s.
 */
package app.time

fun millisToSeconds(millis: Long): Long = millis / 1000

// Stand-in for Kronos's clock interface (com.lyft.kronos.Clock) under the minified name xv.b_2, which can't be
// had under that name: b() hands on to the real clock's elapsed time.
package xv

interface b_2 : com.lyft.kronos.Clock {

    /** Milliseconds since boot, as Clock.getElapsedTimeMs. */
    fun b(): Long = getElapsedTimeMs()
}

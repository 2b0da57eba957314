// Stand-in for the clock under its minified name (p20.TimeProvider): hands on to the app's own
// app.time.TimeProvider.
package p20

import java.time.Instant

class TimeProvider(private val clock: app.time.TimeProvider = app.time.TimeProvider.System) {
    fun currentTimeMillis(): Long = clock.now()

    fun nowMillis(): Long = clock.now()

    val currentTime: Instant get() = Instant.ofEpochMilli(clock.now())
}

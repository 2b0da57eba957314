package analytics.params

import kotlin.random.Random

/** Draws a new number from 0 to 99 on every call (the random_number attribute of the flag context). */
class DefaultRandomNumberGenerator(private val random: Random = Random.Default) : RandomNumberGenerator {
    override fun next(): Int = random.nextInt(0, 100)
}

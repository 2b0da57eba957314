/*
 * Supplies Kotlin's default Random instance through a class that can be injected.
 */
package app.util.random

import kotlin.random.Random

class RandomProvider {
    fun getRandom(): Random {
        return Random.Default
    }
}

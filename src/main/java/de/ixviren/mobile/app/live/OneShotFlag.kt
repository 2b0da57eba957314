/*
 * Reads true unless setFlag(false) came before it, and each consume resets it to true.
 */
package de.ixviren.mobile.app.live

class OneShotFlag {
    @Volatile
    private var flag: Boolean = true

    fun consumeFlag(): Boolean {
        val result = flag
        flag = true
        return result
    }

    fun setFlag(value: Boolean) {
        flag = value
    }
}

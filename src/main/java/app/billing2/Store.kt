/*
 * Sealed set of stores: three singletons plus a Web store keyed by URL, each overriding toString.
 */
package app.billing2

sealed class Store(open val displayName: String) {
    data object Google : Store("Google Store") {
        override fun toString(): String {
            return "Google"
        }
    }

    data object Amazon : Store("Amazon Store") {
        override fun toString(): String {
            return "Amazon"
        }
    }

    data object Noop : Store("Noop") {
        override fun toString(): String {
            return "Noop"
        }
    }

    /**
     * For url x, displayName is Web(x) but toString gives Web(url=x).
     */
    data class Web(val url: String) : Store("Web($url)") {
        override fun toString(): String {
            return "Web(url=$url)"
        }
    }

    override fun toString(): String {
        return displayName
    }
}

package digest

/** Turns a string into its hash; null when no hash can be made. */
fun interface Hasher {
    fun hash(input: String): String?
}

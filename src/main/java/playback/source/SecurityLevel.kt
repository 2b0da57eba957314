package playback.source

/**
 * level equals the number in each constant's name, one to five.
 */
enum class SecurityLevel(val level: Int) {
    L1(1),
    L2(2),
    L3(3),
    L4(4),
    L5(5)
}

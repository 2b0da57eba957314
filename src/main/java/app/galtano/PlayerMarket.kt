package app.galtano

/**
 * Each market pairs a two-letter name with an identifier; DE's identifier alone lacks a suffix.
 */
enum class PlayerMarket(val jsName: String, val jsIdentifier: String) {
    JOYN_DE("DE", "JOYN"),
    JOYN_AT("AT", "JOYN_AT"),
    JOYN_CH("CH", "JOYN_CH"),
}

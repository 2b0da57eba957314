/*
 * Defines a one-character regex class that accepts the Latin blocks, numbers, punctuation, symbols
 * and space separators; each typed character is tested against it on its own.
 */
package profile

object NameFilterPatterns {

    val allowedCharsRegex: Regex = Regex(
        "[\\p{InBasic_Latin}" +
                "\\p{InLatin_1_Supplement}" +
                "\\p{InLatin_Extended_A}" +
                "\\p{InLatin_Extended_B}" +
                "\\p{N}" +   // Numbers
                "\\p{P}" +   // Punctuation
                "\\p{S}" +   // Symbols
                "\\p{Zs}]"   // Separators (spaces, NBSP, etc.)
    )
}

/*
 * One subtitle track; toString prints it under the name Subtitle.
 */
package app.model

data class Subtitle2(
    public val id: String,
    public val label: String?,
    public val language: String?,
) {
    override fun toString(): String {
        return "Subtitle(id=$id, label=$label, language=$language)"
    }
}

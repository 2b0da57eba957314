/*
 * A singleton PlaybackError whose text form is just its name.
 */
package asset.model

data object NotSuccessful : PlaybackError {
    override fun toString(): kotlin.String {
        return "NotSuccessful"
    }
}

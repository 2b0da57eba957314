/*
 * A companion holds a shared instance whose optionalSource is fixed to null.
 */
package defaults

class PlayerDefaults {


    class Source()

    val optionalSource: Source? = null

    companion object {
        val instance: PlayerDefaults  = PlayerDefaults()

    }
}

/*
 * Kinds of storage location, each with a short label.
 */
package app.teaser2

enum class StorageType(private val readableName: String) {
    NONE("None"),
    INTERNAL_FILE("Int"),
    EXTERNAL_FILE("Ext"),
}

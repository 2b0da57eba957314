/*
 * Extends ClipInfo with a nullable parent id and a nullable duration.
 */
package app.model2

interface MediaWithParent : ClipInfo {

    val parentId: String?

    val duration: Long?
}

/*
 * Declares one yes-or-no check of space for an estimated content size.
 */
package app.download2

interface StorageSpaceChecker2 {
    fun hasEnoughSpace(estimatedContentSize: Long): Boolean
}

package app.datastore2

/** A data store instance whose updates run in an [UpdateContext]. */
internal interface AccountDeletionViewModel<T>

/** The same data store instance, under the name the reentrancy check takes. */
internal typealias AdSessionEventListener<T> = AccountDeletionViewModel<T>

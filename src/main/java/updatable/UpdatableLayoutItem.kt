package updatable

import androidx.lifecycle.LiveData

/** A lane item whose covers change while it is shown; its lane view follows [updates]. */
interface UpdatableLayoutItem<T> {
    val updates: LiveData<T>
}

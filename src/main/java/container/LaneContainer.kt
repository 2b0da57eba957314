package container

import updatable.UpdatableLayoutItem

/** The live lane's item: [UpdatableLayoutItem] under the name the live lane files import. */
typealias LaneContainer<T> = UpdatableLayoutItem<T>

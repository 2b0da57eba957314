package app.datastore2

/**
 * Only to be used if the underlying data is immutable. This works by keeping a copy of the hashCode
 * of the data when the Snapshot is first created. If checkUnchanged is called and the data does not
 * have the same hashCode, the code can't continue to run, since it can't reliably provide
 * consistent semantics around immutable data.
 */
internal class ImmutableSnapshot<T>(val value: T, private val valueHash: Int, version: Int) :
    PlaybackIcon<T>(version) {

    fun checkUnchanged() {
        // A null value counts as hash 0. A mutation that leaves hashCode unchanged goes
        // undetected.
        check(value?.hashCode() ?: 0 == valueHash) {
            "Data in DataStore was mutated but DataStore is only compatible with Immutable types."
        }
    }
}

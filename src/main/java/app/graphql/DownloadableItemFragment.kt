package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class DownloadableItemFragment(customScalarAdapters: e0_2) : a1_2<DownloadableItemMap>(customScalarAdapters) {

    // each property is read from and written to the builder's field map
    var id: String by b()
    var isDownloadable: Boolean by b()

    init {
        // GraphQL type name of the built object
        c("DownloadableItem")
    }

    /**
     * Wraps the field map returned by b() in a new DownloadableItemMap each call.
     */
    override fun a(): DownloadableItemMap = DownloadableItemMap(b())
}

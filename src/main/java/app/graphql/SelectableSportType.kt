package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

class SelectableSportType {

    companion object : o_2<SelectableSportAdapter> {
        /**
         * Lists the Asset interface type in the list passed to b.
         */
        val selectableSportType = c1_2.a_2("SelectableSport")
            .b(listOf(AssetType.type))
            .a()

        override fun a(customScalarAdapters: e0_2): SelectableSportAdapter =
            SelectableSportAdapter(customScalarAdapters)
    }
}

package app.graphql

import apollo.api.u0_2

/** The Page interface type under the name that the page queries call; it is PageType2's. */
object PageInterfaceType {
    fun getType(): u0_2 = PageType2.type
}

package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2
import apollo.api.t_2

class BookmarkLaneQuery {
  public companion object : o_2<BookmarkLaneQuery2> {
    private val firstVariable: t_2 =
        t_2.a_2("first").a()

    private val offsetVariable: t_2 =
        t_2.a_2("offset").a()

    private val includeUpcomingVariable: t_2 =
        t_2.a_2("includeUpcoming").a()

    /**
     * AccountSettingsState.Factory.getOperation() is evaluated once, when this companion initializes.
     * getQuery() then returns that same operation on every call.
     */
    private val operation: c1_2 =
        c1_2.a_2("BookmarkLane")
    .b(listOf(AccountSettingsState.Factory.getOperation()))
    .a()

    public fun getQuery(): c1_2 = operation

    public override
        fun a(customScalarAdapters: e0_2): BookmarkLaneQuery2 =
        BookmarkLaneQuery2(customScalarAdapters)
  }
}

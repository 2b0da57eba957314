/*
 * The companion's a() returns a new SportsEventQuery for the given adapters. It also holds a
 * private t_2 built from "date" and a public c1_2 built from "SportsEvent", both with an
 * a_2(...).a() chain.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2
import apollo.api.t_2

class SportsEventType {
  companion object : o_2<SportsEventQuery> {
    override fun a(customScalarAdapters: e0_2): SportsEventQuery =
        SportsEventQuery(customScalarAdapters)

    private val dateType: t_2 = t_2.a_2("date").a()

    val type: c1_2 = c1_2.a_2("SportsEvent").a()
  }
}

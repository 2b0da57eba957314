/*
 * Companion keeps one value per declared name such as "provider" or "sortOrder", plus a value
 * built from "User", and makes a new UserBuilder on each call.
 */
package app.graphql

class UserSelections {
    companion object : pb.o_2<UserBuilder> {
        private val provider: pb.t_2 = pb.t_2.a_2("provider").a()

        private val receipt: pb.t_2 = pb.t_2.a_2("receipt").a()

        private val first: pb.t_2 = pb.t_2.a_2("first").a()

        private val offset: pb.t_2 = pb.t_2.a_2("offset").a()

        /**
         * Repeated names get numbered fields (first, first1, first2), each holding its own
         * separately built value.
         */
        private val first1: pb.t_2 = pb.t_2.a_2("first").a()

        private val offset1: pb.t_2 = pb.t_2.a_2("offset").a()

        private val sortOrder: pb.t_2 = pb.t_2.a_2("sortOrder").a()

        private val first2: pb.t_2 = pb.t_2.a_2("first").a()

        private val offset2: pb.t_2 = pb.t_2.a_2("offset").a()

        private val sortOrder1: pb.t_2 = pb.t_2.a_2("sortOrder").a()

        val userType: pb.c1_2 = pb.c1_2.a_2("User").a()

        override fun a(customScalarAdapters: pb.e0_2): `UserBuilder` = UserBuilder(customScalarAdapters)
    }
}

package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

class AccountType {
  companion object : o_2<AccountBuilder> {
    /**
     * Created once, when the companion object is initialized.
     */
    val accountType: c1_2 = c1_2.a_2("Account").a()

    /**
     * Returns a new AccountBuilder on every call.
     */
    override fun a(customScalarAdapters: e0_2): AccountBuilder = AccountBuilder(customScalarAdapters)
  }
}

/*
 * Exposes the ErrorCheckCoupon schema type and creates ErrorCheckCouponData builders from the
 * given scalar adapters.
 */
package app.graphql

import com.apollographql.apollo3.api.BuilderFactory
import apollo.api.CustomScalarAdapters
import apollo.api.ObjectType

public class ErrorCheckCouponType {
  public companion object : BuilderFactory<ErrorCheckCouponData> {
    public override fun newBuilder(customScalarAdapters: CustomScalarAdapters):
        ErrorCheckCouponData = ErrorCheckCouponData(customScalarAdapters)

    public fun getType(): ObjectType = type

    /**
     * Built once with the companion and kept private, so callers reach it only through getType().
     */
    private val type: ObjectType =
        ObjectType.Builder("ErrorCheckCoupon").build()
  }
}

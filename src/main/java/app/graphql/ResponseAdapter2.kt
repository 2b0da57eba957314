/*
 * Adds no fields of its own; a() wraps b()'s result in ResponseData.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

public class ResponseAdapter2(customScalarAdapters: e0_2) : a1_2<ResponseData>(customScalarAdapters) {
  public override fun a(): ResponseData = ResponseData(b())
}

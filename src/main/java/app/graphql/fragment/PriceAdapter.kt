/*
 * Maps a Price, made of an integer amount and a displayText read by TypedTextNoteAdapter, between
 * JSON and the model. Both fields are required: fromJson collects them in a loop and sends any
 * that never arrived to pb.f_2.a with its name. toJson writes amount and then displayText.
 */
package app.graphql.fragment

import app.graphql.fragment.MultiPlanProductFragment.DisplayText
import app.graphql.fragment.MultiPlanProductFragment.Price

import apollo.api.e0_2

object PriceAdapter : pb.a_2<Price> {
  override fun fromJson(reader: tb.f_2, customScalarAdapters: e0_2): Price {
    var amount: Int? = null
    var displayText: DisplayText? = null
    loop@ while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        // amount is read into an Int through pb.b_2.b, and the same adapter writes it back in
        // toJson.
        0 -> amount = pb.b_2.b.fromJson(reader, customScalarAdapters)
        1 -> displayText =
            pb.b_2.c(TypedTextNoteAdapter, true).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return Price(
      amount = amount ?: pb.f_2.a(reader, "amount"),
      displayText = displayText ?: pb.f_2.a(reader, "displayText")
    )
  }

  override fun toJson(writer: tb.g_2, customScalarAdapters: e0_2, value: Price) {
    writer.G("amount")
    pb.b_2.b.toJson(writer, customScalarAdapters, value.amount)
    writer.G("displayText")
    pb.b_2.c(TypedTextNoteAdapter, true).toJson(writer, customScalarAdapters, value.displayText)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "amount",
    "displayText"
  )
}

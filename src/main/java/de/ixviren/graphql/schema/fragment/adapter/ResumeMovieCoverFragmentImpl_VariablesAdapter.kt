/*
 * Serializes a ResumeMovieCoverFragmentImpl's one variable, accentColorType, to the writer using
 * AccentColorTypeAdapter and the given custom scalar adapters.
 */
package de.ixviren.graphql.schema.fragment.adapter

import Q4.E_2
import Q4.b_2
import Q4.g0_2

import U4.g_2

import de.ixviren.graphql.schema.fragment.ResumeMovieCoverFragmentImpl

import types.AccentColorTypeAdapter

object ResumeMovieCoverFragmentImpl_VariablesAdapter {
  fun serializeVariables(
    writer: g_2,
    `value`: ResumeMovieCoverFragmentImpl,
    customScalarAdapters: E_2,
    withDefaultValues: Boolean,
  ) {
    // The cast below relies on this check; other values emit nothing.
    if (`value`.accentColorType is g0_2.c_2) {
      writer.G("accentColorType")
      b_2.e(b_2.b(AccentColorTypeAdapter.INSTANCE)).toJson(writer, customScalarAdapters, value.accentColorType as g0_2.c_2)
    }
  }
}

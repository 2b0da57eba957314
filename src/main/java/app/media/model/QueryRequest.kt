/*
 * Wraps a typed d_2 request as an Action, with the same shape as CommandRequest.
 */
package app.media.model

import apollo.api.d1_2
import apollo.api.d_2

class QueryRequest<D : d1_2.a_2>(val request: d_2<D>) : Action

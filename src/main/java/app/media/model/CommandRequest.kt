/*
 * Wraps a typed d_2 request as an Action, with D bounded by d1_2.a_2.
 */
package app.media.model

import apollo.api.d1_2
import apollo.api.d_2

class CommandRequest<D : d1_2.a_2>(val request: d_2<D>) : Action

/*
 * Defines one suspending fetch that turns a guide request into a Result2-wrapped guide.
 */
package app.livetv

import result.Result2

interface ProgramGuideSource {
  suspend fun fetch(request: ChannelProgramGuideRequest): Result2<ChannelProgramGuide>
}

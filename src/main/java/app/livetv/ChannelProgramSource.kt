/*
 * Contract for loading one channel's program, wrapped in a Result2.
 */
package app.livetv

import app.result.Result2

interface ChannelProgramSource {
    suspend fun loadChannelProgram(channelId: String) : Result2<ProgramKeyed>
}

package app.livetv

/**
 * Program guide entries split into all, sports, public and favorite channels.
 */
data class ChannelProgramGuide(
  val all: List<LorbeRioEntry>,
  val sports: List<LorbeRioEntry>,
  val `public`: List<LorbeRioEntry>,
  val favorites: List<LorbeRioEntry>,
)

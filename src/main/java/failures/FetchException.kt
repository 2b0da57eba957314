package failures

/** A fetch of a channel's data that failed (ChannelEpgViewModel catches it apart from other errors). */
class FetchException : Exception()

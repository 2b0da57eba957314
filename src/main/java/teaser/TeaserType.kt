package teaser

/** The kind of an interactivity teaser, as Teaser.build reads it from the teaser's "type". */
enum class TeaserType {
    Guess,
    Info,
    Survey,
    VideoBattle,
    VideoSurvey,
    Comment,
    CandidateScore,
    Undefined,
}

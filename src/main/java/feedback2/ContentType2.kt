/*
 * Lists eight content kinds as a plain enum, including Undefined.
 */
package feedback2

enum class ContentType2 {
    Survey,
    VideoBattle,
    Undefined,
    Comment,
    VideoSurvey,
    CandidateScore,
    Info,
    Guess
}

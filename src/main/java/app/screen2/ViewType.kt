/*
 * Seventeen Int page types numbered 0 through 16 with no gaps, and the ViewType annotation that
 * limits annotated Ints to them. Lint checks annotated parameters and returns against the IntDef
 * list at compile time.
 */
package app.screen2

import androidx.annotation.IntDef

// The page types of the voting pager: ScreenStateFragment.getViewType gives one for each screen
// state, and toLayoutResId inflates the matching layout.
const val TYPE_SURVEY_VOTING = 0
const val TYPE_RESULT_FEATURED = 1
const val TYPE_VIDEO_INFO = 2
const val TYPE_RESULT = 3
const val TYPE_RESULT_PODIUM = 4
const val TYPE_VIDEO_BATTLE_VOTING = 5
const val TYPE_PREPARE_VOTING = 6
const val TYPE_COMMENT = 7
const val TYPE_VIDEO_BOX_VOTING = 8
const val TYPE_VIDEO_BOX_RESULTS = 9
const val TYPE_VIDEO_INFO_EXTENDED = 10
const val TYPE_GUESSING = 11
const val TYPE_RAFFLE = 12
const val TYPE_FREETEXT = 13
const val TYPE_VIDEO_INTRO = 14
const val TYPE_LEADERBOARD = 15
const val TYPE_VIDEO_OUTRO = 16

/**
 * SOURCE retention keeps the annotation out of compiled classes. A new constant must also be added
 * to the IntDef list below, or lint flags every use of it.
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(
    TYPE_SURVEY_VOTING, TYPE_RESULT_FEATURED, TYPE_VIDEO_INFO, TYPE_RESULT, TYPE_RESULT_PODIUM,
    TYPE_VIDEO_BATTLE_VOTING, TYPE_PREPARE_VOTING, TYPE_COMMENT, TYPE_VIDEO_BOX_VOTING,
    TYPE_VIDEO_BOX_RESULTS, TYPE_VIDEO_INFO_EXTENDED, TYPE_GUESSING, TYPE_RAFFLE, TYPE_FREETEXT,
    TYPE_VIDEO_INTRO, TYPE_LEADERBOARD, TYPE_VIDEO_OUTRO,
)
annotation class ViewType

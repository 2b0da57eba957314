/*
 * Maps icon identifiers, given as enum constants or as strings, to drawable resource ids. The
 * three string lookups lowercase their input with the default locale and match the same nineteen
 * names. They differ only in what an unknown name does and in which drawables "like" and "dislike"
 * resolve to. Adding an icon means adding it to the enum, to resourceFor, and to each string
 * lookup, or the enum and name paths will disagree.
 */
package app.media

import de.ixviren.interactivity.eve.R
import java.util.Locale

object IconResources {
    /**
     * The constant names are spelled exactly like the string keys the name lookups accept, so
     * passing IconType.x.name to resourceForName gives the same drawable as resourceFor, except
     * that "like" goes to icon_like in both and "cross" to icon_close.
     */
    enum class IconType {
        checkmark,
        bolt,
        bookmark,
        cross,
        hearteyes,
        like,
        dislike,
        send,
        trophy,
        versus,
        like_active,
        like_inactive,
        ads,
        hot,
        live,
        raffle,
        timer,
        votes,
        comments
    }

    /**
     * The when has no else branch, so a new IconType constant will not compile until it gets a
     * branch here. Note that cross maps to icon_close and dislike to thumbs_down, not to
     * same-named drawables.
     */
    fun resourceFor(icon: IconType): Int = when (icon) {
        IconType.checkmark -> R.drawable.icon_checkmark
        IconType.comments -> R.drawable.icon_comments
        IconType.bolt -> R.drawable.icon_bolt
        IconType.bookmark -> R.drawable.icon_bookmark
        IconType.cross -> R.drawable.icon_close
        IconType.hearteyes -> R.drawable.icon_hearteyes
        IconType.like -> R.drawable.icon_like
        IconType.dislike -> R.drawable.thumbs_down
        IconType.send -> R.drawable.icon_send
        IconType.trophy -> R.drawable.icon_trophy
        IconType.versus -> R.drawable.icon_versus
        IconType.like_active -> R.drawable.icon_like_active
        IconType.like_inactive -> R.drawable.icon_like_inactive
        IconType.ads -> R.drawable.icon_ads
        IconType.hot -> R.drawable.icon_hot
        IconType.live -> R.drawable.icon_live
        IconType.raffle -> R.drawable.icon_raffle
        IconType.timer -> R.drawable.icon_timer
        IconType.votes -> R.drawable.icon_votes
    }

    /**
     * Matching is case-insensitive through lowercase(Locale.getDefault()), for example "Bolt"
     * becomes "bolt" and returns icon_bolt. Under a locale with special casing rules, such as
     * Turkish, "LIKE" lowercases to a dotless i and matches nothing. An unknown name such as
     * "star" throws IllegalStateException with no message, so callers must pass only the listed
     * names.
     */
    fun resourceForName(iconName: String): Int = when (iconName.lowercase(Locale.getDefault())) {
        "raffle" -> R.drawable.icon_raffle
        "bolt" -> R.drawable.icon_bolt
        "live" -> R.drawable.icon_live
        "hot" -> R.drawable.icon_hot
        "trophy" -> R.drawable.icon_trophy
        "versus" -> R.drawable.icon_versus
        "timer" -> R.drawable.icon_timer
        "votes" -> R.drawable.icon_votes
        "like" -> R.drawable.icon_like
        "dislike" -> R.drawable.thumbs_down
        "hearteyes" -> R.drawable.icon_hearteyes
        "send" -> R.drawable.icon_send
        "comments" -> R.drawable.icon_comments
        "bookmark" -> R.drawable.icon_bookmark
        "ads" -> R.drawable.icon_ads
        "like_active" -> R.drawable.icon_like_active
        "like_inactive" -> R.drawable.icon_like_inactive
        "cross" -> R.drawable.icon_close
        "checkmark" -> R.drawable.icon_checkmark
        else -> throw IllegalStateException()
    }

    /**
     * A null iconName makes the when subject null, which matches no branch, so null and unknown
     * names both return localResource instead of throwing.
     */
    fun resourceForNameOr(iconName: String?, localResource: Int): Int = when (iconName?.lowercase(Locale.getDefault())) {
        "raffle" -> R.drawable.icon_raffle
        "bolt" -> R.drawable.icon_bolt
        "live" -> R.drawable.icon_live
        "hot" -> R.drawable.icon_hot
        "trophy" -> R.drawable.icon_trophy
        "versus" -> R.drawable.icon_versus
        "timer" -> R.drawable.icon_timer
        "votes" -> R.drawable.icon_votes
        "like" -> R.drawable.icon_like
        "dislike" -> R.drawable.thumbs_down
        "hearteyes" -> R.drawable.icon_hearteyes
        "send" -> R.drawable.icon_send
        "comments" -> R.drawable.icon_comments
        "bookmark" -> R.drawable.icon_bookmark
        "ads" -> R.drawable.icon_ads
        "like_active" -> R.drawable.icon_like_active
        "like_inactive" -> R.drawable.icon_like_inactive
        "cross" -> R.drawable.icon_close
        "checkmark" -> R.drawable.icon_checkmark
        else -> localResource
    }

    /**
     * Same names and case handling as resourceForName, except that "like" and "dislike" resolve to
     * R.drawable.like and R.drawable.dislike instead of icon_like and thumbs_down; unknown names
     * still throw IllegalStateException.
     */
    fun resourceForLegacyName(iconName: String): Int = when (iconName.lowercase(Locale.getDefault())) {
        "raffle" -> R.drawable.icon_raffle
        "bolt" -> R.drawable.icon_bolt
        "live" -> R.drawable.icon_live
        "hot" -> R.drawable.icon_hot
        "trophy" -> R.drawable.icon_trophy
        "versus" -> R.drawable.icon_versus
        "timer" -> R.drawable.icon_timer
        "votes" -> R.drawable.icon_votes
        "like" -> R.drawable.like
        "dislike" -> R.drawable.dislike
        "hearteyes" -> R.drawable.icon_hearteyes
        "send" -> R.drawable.icon_send
        "comments" -> R.drawable.icon_comments
        "bookmark" -> R.drawable.icon_bookmark
        "ads" -> R.drawable.icon_ads
        "like_active" -> R.drawable.icon_like_active
        "like_inactive" -> R.drawable.icon_like_inactive
        "cross" -> R.drawable.icon_close
        "checkmark" -> R.drawable.icon_checkmark
        else -> throw IllegalStateException()
    }
}

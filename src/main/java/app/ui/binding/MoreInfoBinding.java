/*
 * Gathers typed references to the views of the fragment_more_info layout, whose root must be a
 * FrameLayout. inflate builds the view tree and hands its root to bind. bind looks up each child
 * by id, casts it and passes the results to the private constructor. Of the twenty-eight child
 * fields, only the six Guideline ones can be null on a finished binding. Each of the other
 * twenty-two must be found or bind throws, so callers need null checks only for the guideline
 * fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;

import de.ixviren.mobile.app.legacyui.AlignableImageView;
import de.ixviren.ui.view.KeywordsTextView;
import de.renmezo.prirodor.R;
import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

public final class MoreInfoBinding implements ViewBinding {
    /**
     * The FrameLayout passed to bind, and a different object from moreInfoRootView, which is a
     * ScrollView child found by id.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView assetAgeRating;

    @NonNull
    public final LinearLayout assetDetailsLinearLayout;

    /**
     * Null when the inflated tree has no end_guideline child; bind accepts that and still builds
     * the binding.
     */
    @Nullable
    public final Guideline endGuideline;

    @NonNull
    public final AlignableImageView firstChannelIcon;

    @NonNull
    public final TextView lblAgeRating;

    @NonNull
    public final TextView lblAgeRatingValue;

    @NonNull
    public final ImageView moreInfoActionClose;

    @NonNull
    public final ImageView moreInfoArtLogo;

    @NonNull
    public final ImageView moreInfoAtmos;

    @NonNull
    public final ImageView moreInfoBackgroundImage;

    @NonNull
    public final TextView moreInfoDescription;

    @Nullable
    public final Guideline moreInfoEndGuideline;

    @NonNull
    public final TextView moreInfoFirstCopyright;

    @NonNull
    public final KeywordsTextView moreInfoGenreTextView;

    @NonNull
    public final TextView moreInfoHdMarker;

    @NonNull
    public final TextView moreInfoMovieDuration;

    @NonNull
    public final TextView moreInfoPpMarker;

    /**
     * A ScrollView child found under more_info_root_view. It is not the binding's root; getRoot
     * returns the FrameLayout instead.
     */
    @NonNull
    public final ScrollView moreInfoRootView;

    @NonNull
    public final TextView moreInfoSeasonInfo;

    @NonNull
    public final TextView moreInfoSeasonTitle;

    @NonNull
    public final TextView moreInfoSecondCopyright;

    @Nullable
    public final Guideline moreInfoStartGuideline;

    @NonNull
    public final FrameLayout moreInfoTitleContainer;

    @Nullable
    public final Guideline moreInfoTopGuideline;

    /**
     * Required like the views: a missing quality_barrier makes bind throw. Among the
     * ConstraintLayout helpers here, only the Guideline lookups skip the check.
     */
    @NonNull
    public final Barrier qualityBarrier;

    @NonNull
    public final AlignableImageView secondChannelIcon;

    @Nullable
    public final Guideline startGuideline;

    @Nullable
    public final Guideline topGuideline;

    private MoreInfoBinding(@NonNull FrameLayout rootView, @NonNull ImageView assetAgeRating,
                            @NonNull LinearLayout assetDetailsLinearLayout,
                            @Nullable Guideline endGuideline,
                            @NonNull AlignableImageView firstChannelIcon,
                            @NonNull TextView lblAgeRating, @NonNull TextView lblAgeRatingValue,
                            @NonNull ImageView moreInfoActionClose,
                            @NonNull ImageView moreInfoArtLogo, @NonNull ImageView moreInfoAtmos,
                            @NonNull ImageView moreInfoBackgroundImage,
                            @NonNull TextView moreInfoDescription,
                            @Nullable Guideline moreInfoEndGuideline,
                            @NonNull TextView moreInfoFirstCopyright,
                            @NonNull KeywordsTextView moreInfoGenreTextView,
                            @NonNull TextView moreInfoHdMarker,
                            @NonNull TextView moreInfoMovieDuration,
                            @NonNull TextView moreInfoPpMarker, @NonNull ScrollView moreInfoRootView,
                            @NonNull TextView moreInfoSeasonInfo, @NonNull TextView moreInfoSeasonTitle,
                            @NonNull TextView moreInfoSecondCopyright,
                            @Nullable Guideline moreInfoStartGuideline,
                            @NonNull FrameLayout moreInfoTitleContainer,
                            @Nullable Guideline moreInfoTopGuideline, @NonNull Barrier qualityBarrier,
                            @NonNull AlignableImageView secondChannelIcon,
                            @Nullable Guideline startGuideline, @Nullable Guideline topGuideline) {
        this.rootView = rootView;
        this.assetAgeRating = assetAgeRating;
        this.assetDetailsLinearLayout = assetDetailsLinearLayout;
        this.endGuideline = endGuideline;
        this.firstChannelIcon = firstChannelIcon;
        this.lblAgeRating = lblAgeRating;
        this.lblAgeRatingValue = lblAgeRatingValue;
        this.moreInfoActionClose = moreInfoActionClose;
        this.moreInfoArtLogo = moreInfoArtLogo;
        this.moreInfoAtmos = moreInfoAtmos;
        this.moreInfoBackgroundImage = moreInfoBackgroundImage;
        this.moreInfoDescription = moreInfoDescription;
        this.moreInfoEndGuideline = moreInfoEndGuideline;
        this.moreInfoFirstCopyright = moreInfoFirstCopyright;
        this.moreInfoGenreTextView = moreInfoGenreTextView;
        this.moreInfoHdMarker = moreInfoHdMarker;
        this.moreInfoMovieDuration = moreInfoMovieDuration;
        this.moreInfoPpMarker = moreInfoPpMarker;
        this.moreInfoRootView = moreInfoRootView;
        this.moreInfoSeasonInfo = moreInfoSeasonInfo;
        this.moreInfoSeasonTitle = moreInfoSeasonTitle;
        this.moreInfoSecondCopyright = moreInfoSecondCopyright;
        this.moreInfoStartGuideline = moreInfoStartGuideline;
        this.moreInfoTitleContainer = moreInfoTitleContainer;
        this.moreInfoTopGuideline = moreInfoTopGuideline;
        this.qualityBarrier = qualityBarrier;
        this.secondChannelIcon = secondChannelIcon;
        this.startGuideline = startGuideline;
        this.topGuideline = topGuideline;
    }

    /**
     * Returns the root typed as FrameLayout, so callers need no cast from View.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so LayoutInflater has no container to build the root's layout
     * parameters from. The caller attaches getRoot() to a container itself.
     */
    @NonNull
    public static MoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation always uses attachToRoot false, so LayoutInflater returns the inflated root rather
     * than parent. parent only supplies layout parameters. attachToParent may be true only when
     * parent is non-null, since addView is then called on it.
     */
    @NonNull
    public static MoreInfoBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_more_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MoreInfoBinding bind(@NonNull View rootView) {
        // Required views are looked up in order; the first missing one is reported below.
        // Guidelines are not checked and may be null.
        int id;
        // A break from any required check leaves this block with id still set to that view's id;
        // the return inside is the only normal exit. For example, if more_info_atmos is absent, id
        // was set to R.id.more_info_atmos just before its lookup. The break skips every later
        // lookup, and the message below names more_info_atmos.
        missingId: {
            id = R.id.asset_age_rating;
            ImageView assetAgeRating = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (assetAgeRating == null) {
                break missingId;
            }

            id = R.id.asset_details_linear_layout;
            LinearLayout assetDetailsLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (assetDetailsLinearLayout == null) {
                break missingId;
            }

            // No null check follows, so a missing guideline simply leaves this local null and the
            // lookups continue. id is not assigned because this lookup is never reported.
            Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.end_guideline);

            id = R.id.first_channel_icon;
            // The cast is to AlignableImageView, so a view of any other class under
            // first_channel_icon throws ClassCastException here instead of being reported as
            // missing.
            AlignableImageView firstChannelIcon =
                    (AlignableImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstChannelIcon == null) {
                break missingId;
            }

            id = R.id.lbl_age_rating;
            TextView lblAgeRating = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (lblAgeRating == null) {
                break missingId;
            }

            id = R.id.lbl_age_rating_value;
            TextView lblAgeRatingValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (lblAgeRatingValue == null) {
                break missingId;
            }

            id = R.id.more_info_action_close;
            ImageView moreInfoActionClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (moreInfoActionClose == null) {
                break missingId;
            }

            id = R.id.more_info_art_logo;
            ImageView moreInfoArtLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (moreInfoArtLogo == null) {
                break missingId;
            }

            id = R.id.more_info_atmos;
            ImageView moreInfoAtmos = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (moreInfoAtmos == null) {
                break missingId;
            }

            id = R.id.more_info_background_image;
            ImageView moreInfoBackgroundImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (moreInfoBackgroundImage == null) {
                break missingId;
            }

            id = R.id.more_info_description;
            TextView moreInfoDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (moreInfoDescription == null) {
                break missingId;
            }

            // Read between two required checks. Its result, null or not, has no effect on whether
            // the following lookups run.
            Guideline moreInfoEndGuideline =
                    (Guideline) ViewBindings.findChildViewById(rootView, R.id.more_info_end_guideline);

            id = R.id.more_info_first_copyright;
            TextView moreInfoFirstCopyright = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (moreInfoFirstCopyright == null) {
                break missingId;
            }

            // Cast to KeywordsTextView, so the layout must place that class under
            // more_info_genre_text_view, not just any TextView.
            id = R.id.more_info_genre_text_view;
            KeywordsTextView moreInfoGenreTextView =
                    (KeywordsTextView) ViewBindings.findChildViewById(rootView, id);
            if (moreInfoGenreTextView == null) {
                break missingId;
            }

            id = R.id.more_info_hd_marker;
            TextView moreInfoHdMarker = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (moreInfoHdMarker == null) {
                break missingId;
            }

            id = R.id.more_info_movie_duration;
            TextView moreInfoMovieDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (moreInfoMovieDuration == null) {
                break missingId;
            }

            id = R.id.more_info_pp_marker;
            TextView moreInfoPpMarker = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (moreInfoPpMarker == null) {
                break missingId;
            }

            // Looked up under rootView like the other children. A view of another class under this
            // id fails the ScrollView cast with ClassCastException.
            id = R.id.more_info_root_view;
            ScrollView moreInfoRootView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (moreInfoRootView == null) {
                break missingId;
            }

            id = R.id.more_info_season_info;
            TextView moreInfoSeasonInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (moreInfoSeasonInfo == null) {
                break missingId;
            }

            id = R.id.more_info_season_title;
            TextView moreInfoSeasonTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (moreInfoSeasonTitle == null) {
                break missingId;
            }

            id = R.id.more_info_second_copyright;
            TextView moreInfoSecondCopyright = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (moreInfoSecondCopyright == null) {
                break missingId;
            }

            Guideline moreInfoStartGuideline =
                    (Guideline) ViewBindings.findChildViewById(rootView, R.id.more_info_start_guideline);

            id = R.id.more_info_title_container;
            FrameLayout moreInfoTitleContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (moreInfoTitleContainer == null) {
                break missingId;
            }

            Guideline moreInfoTopGuideline =
                    (Guideline) ViewBindings.findChildViewById(rootView, R.id.more_info_top_guideline);

            id = R.id.quality_barrier;
            Barrier qualityBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (qualityBarrier == null) {
                break missingId;
            }

            id = R.id.second_channel_icon;
            AlignableImageView secondChannelIcon =
                    (AlignableImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondChannelIcon == null) {
                break missingId;
            }

            // The last two guidelines are read after every required check has passed, so they can
            // never lead to the exception below. Their null results go straight into the
            // constructor.
            Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.start_guideline);

            Guideline topGuideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.top_guideline);

            // Reached only when all twenty-two required lookups succeeded. The root is cast to
            // FrameLayout only here, so a root of another type throws ClassCastException after the
            // children were already found.
            return new MoreInfoBinding((FrameLayout) rootView, assetAgeRating,
                    assetDetailsLinearLayout, endGuideline, firstChannelIcon, lblAgeRating,
                    lblAgeRatingValue, moreInfoActionClose, moreInfoArtLogo, moreInfoAtmos,
                    moreInfoBackgroundImage, moreInfoDescription, moreInfoEndGuideline,
                    moreInfoFirstCopyright, moreInfoGenreTextView, moreInfoHdMarker,
                    moreInfoMovieDuration, moreInfoPpMarker, moreInfoRootView, moreInfoSeasonInfo,
                    moreInfoSeasonTitle, moreInfoSecondCopyright, moreInfoStartGuideline,
                    moreInfoTitleContainer, moreInfoTopGuideline, qualityBarrier,
                    secondChannelIcon, startGuideline, topGuideline);
        }
        // getResourceName converts the numeric id into its resource name for the message. The
        // missing view is reported by throwing NullPointerException rather than by returning null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps an already inflated asset detail layout in one object whose public final fields point
 * straight at its child views, so callers avoid repeated lookups and casts. The static bind method
 * is the only caller of the private constructor: it looks up each view by resource ID in a fixed
 * order and passes them all in. Nineteen views are required and seven are optional. A missing
 * required view stops binding with a NullPointerException naming its ID, while a missing optional
 * view just leaves its field null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;

import de.ixviren.mobile.app.legacyui.AlignableImageView;
import de.ixviren.mobile.app.legacyui.ButtonProgressBar;
import de.ixviren.mobile.app.legacyui.PremiumTagView;
import de.ixviren.mobile.app.widget.MoreButtonTextView;
import de.ixviren.ui.view.KeywordsTextView;
import de.ixviren.ui.view.WithAdsTag;
import de.renmezo.prirodor.R;
import s8.ViewBinding;
import s8.ViewBindings;

public final class AssetDetailViewBinding implements ViewBinding {
    /**
     * Stored as the plain View passed to bind, with no cast, so any root type is accepted and
     * getRoot hands the same object back typed as View.
     */
    private final View rootView;

    /**
     * Required, so it is never null on a binding that bind returned; bind throws before
     * construction if asset_detail_icon_one is absent.
     */
    public final AlignableImageView assetDetailIconOne;

    public final AlignableImageView assetDetailIconTwo;

    /**
     * Bound from asset_detail_text_one; it shares its type with assetDetailTextTwo, so the two are
     * told apart only by argument position.
     */
    public final TextView assetDetailTextOne;

    public final TextView assetDetailTextTwo;

    /**
     * One of the seven fields that may be null, since bind does not check it; test for null before
     * using it.
     */
    public final LinearLayout assetDetailsLinearLayout;

    public final ImageView detailArtLogo;

    public final ImageView detailBookmark;

    /**
     * Required and typed as MoreButtonTextView, so callers reach that class's methods without
     * casting.
     */
    public final MoreButtonTextView detailDescription;

    /**
     * Required; bind only finds this ComposeView and sets no content or composition on it.
     */
    public final ComposeView detailDownload;

    public final KeywordsTextView detailGenreTextView;

    public final ImageView detailHeroImage;

    public final ImageView detailLike;

    public final TextView detailTitle;

    public final FrameLayout detailTitleContainer;

    public final TextView detailTrailer;

    public final ButtonProgressBar detailWatchButton;

    public final View imageGradient;

    public final View imageMask;

    /**
     * May be null, like rightPaddingSpace, tagsBarrier, space, startGuideline and topGuideline,
     * because bind never checks any of them.
     */
    public final Space leftPaddingSpace;

    public final PremiumTagView premiumTag;

    /**
     * Nullable, bound from R.id.rightPaddingSpace.
     */
    public final Space rightPaddingSpace;

    /**
     * Nullable here, unlike the required tagsBarrier in ItemLiveTvBinding.
     */
    public final Barrier tagsBarrier;

    public final Space space;

    /**
     * Nullable, bound from R.id.start_guideline; topGuideline below is nullable too.
     */
    public final Guideline startGuideline;

    public final Guideline topGuideline;

    public final WithAdsTag withAdsTag;

    /**
     * Only stores references: every required argument was null-checked in bind, and the seven
     * optional ones arrive as found. Several neighbours share a type (assetDetailTextOne and
     * assetDetailTextTwo, detailHeroImage and detailLike, startGuideline and topGuideline), so the
     * argument order in bind must match this list exactly or a swap compiles but wires the wrong
     * view.
     */
    private AssetDetailViewBinding(
        View rootView,
        AlignableImageView assetDetailIconOne,
        AlignableImageView assetDetailIconTwo,
        TextView assetDetailTextOne,
        TextView assetDetailTextTwo,
        LinearLayout assetDetailsLinearLayout,
        ImageView detailArtLogo,
        ImageView detailBookmark,
        MoreButtonTextView detailDescription,
        ComposeView detailDownload,
        KeywordsTextView detailGenreTextView,
        ImageView detailHeroImage,
        ImageView detailLike,
        TextView detailTitle,
        FrameLayout detailTitleContainer,
        TextView detailTrailer,
        ButtonProgressBar detailWatchButton,
        View imageGradient,
        View imageMask,
        Space leftPaddingSpace,
        PremiumTagView premiumTag,
        Space rightPaddingSpace,
        Barrier tagsBarrier,
        Space space,
        Guideline startGuideline,
        Guideline topGuideline,
        WithAdsTag withAdsTag
    ) {
        this.rootView = rootView;
        this.assetDetailIconOne = assetDetailIconOne;
        this.assetDetailIconTwo = assetDetailIconTwo;
        this.assetDetailTextOne = assetDetailTextOne;
        this.assetDetailTextTwo = assetDetailTextTwo;
        this.assetDetailsLinearLayout = assetDetailsLinearLayout;
        this.detailArtLogo = detailArtLogo;
        this.detailBookmark = detailBookmark;
        this.detailDescription = detailDescription;
        this.detailDownload = detailDownload;
        this.detailGenreTextView = detailGenreTextView;
        this.detailHeroImage = detailHeroImage;
        this.detailLike = detailLike;
        this.detailTitle = detailTitle;
        this.detailTitleContainer = detailTitleContainer;
        this.detailTrailer = detailTrailer;
        this.detailWatchButton = detailWatchButton;
        this.imageGradient = imageGradient;
        this.imageMask = imageMask;
        this.leftPaddingSpace = leftPaddingSpace;
        this.premiumTag = premiumTag;
        this.rightPaddingSpace = rightPaddingSpace;
        this.tagsBarrier = tagsBarrier;
        this.space = space;
        this.startGuideline = startGuideline;
        this.topGuideline = topGuideline;
        this.withAdsTag = withAdsTag;
    }

    /**
     * Returns the view given to bind, unchanged and uncast.
     */
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Expects a view that has already been inflated; it inflates and attaches nothing and only
     * reads the root's children by ID.
     */
    public static AssetDetailViewBinding bind(View rootView) {
        // Holds the ID of the most recent required lookup, so after the block exits it names the
        // view that came back null. Example: if every view up to detail_title_container is found
        // but detail_trailer is not, id still holds R.id.detail_trailer, and that name goes into
        // the exception.
        int id;
        // Labelled block used as a jump target: any failed required check skips the rest of the
        // nesting and leaves the block for the error path below. The only way out without an
        // exception is the return deep inside.
        missingId: {
            id = R.id.asset_detail_icon_one;
            AlignableImageView assetDetailIconOne = ViewBindings.findChildViewById(rootView, id);
            if (assetDetailIconOne != null) {
                id = R.id.asset_detail_icon_two;
                AlignableImageView assetDetailIconTwo = ViewBindings.findChildViewById(rootView, id);
                if (assetDetailIconTwo != null) {
                    id = R.id.asset_detail_text_one;
                    TextView assetDetailTextOne = ViewBindings.findChildViewById(rootView, id);
                    if (assetDetailTextOne != null) {
                        id = R.id.asset_detail_text_two;
                        TextView assetDetailTextTwo = ViewBindings.findChildViewById(rootView, id);
                        if (assetDetailTextTwo != null) {
                            // Optional view, may be null
                            LinearLayout assetDetailsLinearLayout = ViewBindings.findChildViewById(rootView,
                                    R.id.asset_details_linear_layout);
                            // id is set again here and not at the optional lookup above, so a
                            // missing asset_details_linear_layout neither changes the reported ID
                            // nor stops binding.
                            id = R.id.detail_art_logo;
                            ImageView detailArtLogo = ViewBindings.findChildViewById(rootView, id);
                            if (detailArtLogo != null) {
                                id = R.id.detail_bookmark;
                                ImageView detailBookmark = ViewBindings.findChildViewById(rootView, id);
                                if (detailBookmark != null) {
                                    id = R.id.detail_description;
                                    MoreButtonTextView detailDescription = ViewBindings.findChildViewById(rootView, id);
                                    if (detailDescription != null) {
                                        id = R.id.detail_download;
                                        // Found like the other views and checked for null like
                                        // them; nothing here is specific to Compose.
                                        ComposeView detailDownload = ViewBindings.findChildViewById(rootView, id);
                                        if (detailDownload != null) {
                                            id = R.id.detail_genre_text_view;
                                            KeywordsTextView detailGenreTextView = ViewBindings.findChildViewById(rootView, id);
                                            if (detailGenreTextView != null) {
                                                id = R.id.detail_hero_image;
                                                ImageView detailHeroImage = ViewBindings.findChildViewById(rootView, id);
                                                if (detailHeroImage != null) {
                                                    id = R.id.detail_like;
                                                    ImageView detailLike = ViewBindings.findChildViewById(rootView, id);
                                                    if (detailLike != null) {
                                                        id = R.id.detail_title;
                                                        TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
                                                        if (detailTitle != null) {
                                                            id = R.id.detail_title_container;
                                                            FrameLayout detailTitleContainer = ViewBindings.findChildViewById(rootView, id);
                                                            if (detailTitleContainer != null) {
                                                                id = R.id.detail_trailer;
                                                                TextView detailTrailer = ViewBindings.findChildViewById(rootView, id);
                                                                if (detailTrailer != null) {
                                                                    id = R.id.detail_watch_button;
                                                                    ButtonProgressBar detailWatchButton = ViewBindings.findChildViewById(rootView, id);
                                                                    if (detailWatchButton != null) {
                                                                        id = R.id.image_gradient;
                                                                        // Typed as plain View, so a view of any class
                                                                        // carrying ID image_gradient passes this check.
                                                                        View imageGradient = ViewBindings.findChildViewById(rootView, id);
                                                                        if (imageGradient != null) {
                                                                            id = R.id.image_mask;
                                                                            View imageMask = ViewBindings.findChildViewById(rootView, id);
                                                                            if (imageMask != null) {
                                                                                // Optional view, may be null
                                                                                Space leftPaddingSpace = ViewBindings.findChildViewById(rootView,
                                                                                        R.id.leftPaddingSpace);
                                                                                // Required, although the leftPaddingSpace lookup
                                                                                // just before it is not. The order of these checks
                                                                                // decides which missing view gets reported first.
                                                                                id = R.id.premium_tag;
                                                                                PremiumTagView premiumTag = ViewBindings.findChildViewById(rootView, id);
                                                                                if (premiumTag != null) {
                                                                                    // Optional views, may be null
                                                                                    Space rightPaddingSpace = ViewBindings.findChildViewById(rootView,
                                                                                            R.id.rightPaddingSpace);
                                                                                    // These five optional lookups run only once
                                                                                    // premium_tag has been found, yet a missing one
                                                                                    // never prevents the binding from being built.
                                                                                    Space space = ViewBindings.findChildViewById(rootView, R.id.space);
                                                                                    Guideline startGuideline = ViewBindings.findChildViewById(rootView,
                                                                                            R.id.start_guideline);
                                                                                    Barrier tagsBarrier = ViewBindings.findChildViewById(rootView,
                                                                                            R.id.tags_barrier);
                                                                                    Guideline topGuideline = ViewBindings.findChildViewById(rootView,
                                                                                            R.id.top_guideline);
                                                                                    // with_ads_tag is the last required view; bind
                                                                                    // returns only when it is found.
                                                                                    id = R.id.with_ads_tag;
                                                                                    WithAdsTag withAdsTag = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (withAdsTag != null) {
                                                                                        // Arguments follow the constructor's parameter
                                                                                        // order, not the lookup order:
                                                                                        // assetDetailsLinearLayout and leftPaddingSpace slot
                                                                                        // in between required views, and tagsBarrier is
                                                                                        // passed before space even though it was looked up
                                                                                        // after it.
                                                                                        return new AssetDetailViewBinding(rootView, assetDetailIconOne, assetDetailIconTwo,
                                                                                                assetDetailTextOne, assetDetailTextTwo, assetDetailsLinearLayout,
                                                                                                detailArtLogo, detailBookmark, detailDescription, detailDownload,
                                                                                                detailGenreTextView, detailHeroImage, detailLike, detailTitle,
                                                                                                detailTitleContainer, detailTrailer, detailWatchButton, imageGradient,
                                                                                                imageMask, leftPaddingSpace, premiumTag, rightPaddingSpace, tagsBarrier,
                                                                                                space, startGuideline, topGuideline, withAdsTag);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some required lookup returned null; leaving the block leads
            // straight to building the error.
            break missingId;
        }
        // getResourceName turns the numeric ID into its package-qualified entry name, ending for
        // example in id/detail_trailer, so the message is readable. The local reuses the label's
        // name without a clash because Java keeps labels and variables in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers get an unchecked exception instead of a partly filled binding, so bind never
        // returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

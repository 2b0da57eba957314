/*
 * Binds the seventeen public view fields of the item_movie_top10 layout, rooted at a
 * ConstraintLayout, to typed references. inflate builds the layout and passes it to bind. bind
 * looks up sixteen children by id, each required, and fills the seventeenth, contentLayout, by
 * casting the root itself. Unlike MoreInfoBinding, both Guideline fields here are checked like any
 * other view, so a layout without them makes bind throw. Every field is non-null on any binding
 * that exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import de.ixviren.mobile.app.legacyui.AlignableImageView;
import de.ixviren.mobile.app.legacyui.PremiumTagView;
import de.ixviren.ui.view.KeywordsTextView;
import de.ixviren.ui.view.WithAdsTag;
import de.renmezo.prirodor.R;
import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

public final class Top10MovieItemBinding implements ViewBinding {
    /**
     * The same object as contentLayout; getRoot returns this field.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AlignableImageView artLogo;

    @NonNull
    public final ImageView coverImage;

    /**
     * Required: a missing guideline child makes bind throw, even though a Guideline is a layout
     * helper rather than drawn content.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView imgNumberBorder;

    @NonNull
    public final ImageView imgNumberFill;

    /**
     * A ConstraintLayout child found by id, distinct from contentLayout, which is the root itself.
     */
    @NonNull
    public final ConstraintLayout itemContainer;

    /**
     * A Guideline found under leftMarginSpace and required like guideline above.
     */
    @NonNull
    public final Guideline leftMarginSpace;

    @NonNull
    public final AlignableImageView movieChannelLogo;

    @NonNull
    public final KeywordsTextView movieGenres;

    @NonNull
    public final CardView movieItemContainerNewMetadata;

    @NonNull
    public final TextView movieTitle;

    @NonNull
    public final PremiumTagView premiumTag;

    /**
     * Plain View, so any view class under radialBackground is accepted, since bind applies no
     * cast; topGradient and vibrantGradient are handled the same way.
     */
    @NonNull
    public final View radialBackground;

    /**
     * Not looked up by id: bind fills it with the root cast to ConstraintLayout, so it is the same
     * object as rootView and getRoot().
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View topGradient;

    @NonNull
    public final View vibrantGradient;

    @NonNull
    public final WithAdsTag withAdsTag;

    /**
     * Private; bind is the only caller and passes the root twice, once as rootView and once as
     * contentLayout.
     */
    private Top10MovieItemBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull AlignableImageView artLogo,
                                  @NonNull ImageView coverImage, @NonNull Guideline guideline,
                                  @NonNull ImageView imgNumberBorder,
                                  @NonNull ImageView imgNumberFill,
                                  @NonNull ConstraintLayout itemContainer,
                                  @NonNull Guideline leftMarginSpace,
                                  @NonNull AlignableImageView movieChannelLogo,
                                  @NonNull KeywordsTextView movieGenres,
                                  @NonNull CardView movieItemContainerNewMetadata,
                                  @NonNull TextView movieTitle,
                                  @NonNull PremiumTagView premiumTag,
                                  @NonNull View radialBackground,
                                  @NonNull ConstraintLayout contentLayout,
                                  @NonNull View topGradient, @NonNull View vibrantGradient,
                                  @NonNull WithAdsTag withAdsTag) {
        this.rootView = rootView;
        this.artLogo = artLogo;
        this.coverImage = coverImage;
        this.guideline = guideline;
        this.imgNumberBorder = imgNumberBorder;
        this.imgNumberFill = imgNumberFill;
        this.itemContainer = itemContainer;
        this.leftMarginSpace = leftMarginSpace;
        this.movieChannelLogo = movieChannelLogo;
        this.movieGenres = movieGenres;
        this.movieItemContainerNewMetadata = movieItemContainerNewMetadata;
        this.movieTitle = movieTitle;
        this.premiumTag = premiumTag;
        this.radialBackground = radialBackground;
        this.contentLayout = contentLayout;
        this.topGradient = topGradient;
        this.vibrantGradient = vibrantGradient;
        this.withAdsTag = withAdsTag;
    }

    /**
     * Returns the root typed as ConstraintLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false, so LayoutInflater returns the item root rather than
     * parent, which only supplies layout parameters. The root is added to parent here only when
     * attachToParent is true.
     */
    @NonNull
    public static Top10MovieItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @NonNull ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_movie_top10, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Top10MovieItemBinding bind(@NonNull View rootView) {
        // Required views are looked up in order; the first missing one is reported below.
        int id;
        // Any break leaves this block with id still set to the id of the view just searched, and
        // the return inside is the only normal exit. For example, if with_ads_tag is the only
        // missing child, all fifteen earlier lookups succeed, id ends as R.id.with_ads_tag, and
        // the exception names it.
        missingId: {
            id = R.id.art_logo;
            // Cast to AlignableImageView, so a view of any other class under art_logo throws
            // ClassCastException instead of being reported as missing.
            AlignableImageView artLogo = (AlignableImageView) ViewBindings.findChildViewById(rootView, id);
            if (artLogo == null) {
                break missingId;
            }

            id = R.id.cover_image;
            ImageView coverImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            // Checked like the views around it, so this Guideline cannot be null in a finished
            // binding.
            id = R.id.guideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.imgNumberBorder;
            ImageView imgNumberBorder = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgNumberBorder == null) {
                break missingId;
            }

            id = R.id.imgNumberFill;
            ImageView imgNumberFill = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgNumberFill == null) {
                break missingId;
            }

            id = R.id.item_container;
            ConstraintLayout itemContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (itemContainer == null) {
                break missingId;
            }

            id = R.id.leftMarginSpace;
            Guideline leftMarginSpace = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (leftMarginSpace == null) {
                break missingId;
            }

            id = R.id.movie_channel_logo;
            AlignableImageView movieChannelLogo =
                    (AlignableImageView) ViewBindings.findChildViewById(rootView, id);
            if (movieChannelLogo == null) {
                break missingId;
            }

            id = R.id.movie_genres;
            KeywordsTextView movieGenres = (KeywordsTextView) ViewBindings.findChildViewById(rootView, id);
            if (movieGenres == null) {
                break missingId;
            }

            id = R.id.movie_item_container_new_metadata;
            // Cast to CardView; the layout must place that class under
            // movie_item_container_new_metadata.
            CardView movieItemContainerNewMetadata = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (movieItemContainerNewMetadata == null) {
                break missingId;
            }

            id = R.id.movie_title;
            TextView movieTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (movieTitle == null) {
                break missingId;
            }

            id = R.id.premium_tag;
            // Cast to PremiumTagView; like the other custom classes here, a mismatch fails the
            // cast rather than the null check.
            PremiumTagView premiumTag = (PremiumTagView) ViewBindings.findChildViewById(rootView, id);
            if (premiumTag == null) {
                break missingId;
            }

            id = R.id.radialBackground;
            View radialBackground = ViewBindings.findChildViewById(rootView, id);
            if (radialBackground == null) {
                break missingId;
            }

            // The root cast sits between two lookups and is not null-checked. A root of another
            // class throws ClassCastException here, before top_gradient is searched.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.top_gradient;
            View topGradient = ViewBindings.findChildViewById(rootView, id);
            if (topGradient == null) {
                break missingId;
            }

            id = R.id.vibrant_gradient;
            View vibrantGradient = ViewBindings.findChildViewById(rootView, id);
            if (vibrantGradient == null) {
                break missingId;
            }

            id = R.id.with_ads_tag;
            // The last required check. Once it passes, every child is present and only the
            // constructor call remains.
            WithAdsTag withAdsTag = (WithAdsTag) ViewBindings.findChildViewById(rootView, id);
            if (withAdsTag == null) {
                break missingId;
            }

            // rootView is cast again here. The value is the same object as contentLayout, so both
            // fields end up referring to the root.
            return new Top10MovieItemBinding((ConstraintLayout) rootView, artLogo, coverImage,
                    guideline, imgNumberBorder, imgNumberFill, itemContainer, leftMarginSpace,
                    movieChannelLogo, movieGenres, movieItemContainerNewMetadata, movieTitle,
                    premiumTag, radialBackground, contentLayout, topGradient, vibrantGradient,
                    withAdsTag);
        }
        // getResourceName turns the failed id into its resource name for the message. The missing
        // view is reported by throwing NullPointerException, not by returning null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

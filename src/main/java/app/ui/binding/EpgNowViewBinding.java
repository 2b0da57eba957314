/*
 * Holds typed references to the EPG now view: a LinearLayout tab bar, a NewEpgChannelSwitchView,
 * an EpgNestedScrollAwareRecyclerView list, a bottom gradient image and a guideline. Callers
 * either inflate the layout through inflate, which delegates to bind, or bind a view they already
 * have. bind checks the five views in a fixed order and throws a NullPointerException naming the
 * first one missing, so every field on a returned binding is set. The root must be a
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import de.ixviren.mobile.app.epg.EpgNestedScrollAwareRecyclerView;
import de.ixviren.mobile.app.epg.channeltab.NewEpgChannelSwitchView;
import de.renmezo.prirodor.R;
import s8.ViewBinding;
import s8.ViewBindings;

public final class EpgNowViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final LinearLayout channelTabswitchBar;

    public final NewEpgChannelSwitchView channelTabswitchNew;

    /**
     * Declared before nowList but passed last to the constructor; field order has no effect here,
     * and only parameter order matters.
     */
    public final Guideline guideline;

    public final EpgNestedScrollAwareRecyclerView nowList;

    public final AppCompatImageView vibrantBottomGradient;

    /**
     * Parameters run bar, switch view, list, gradient, guideline, and the argument list in bind
     * follows this order rather than the field declarations.
     */
    private EpgNowViewBinding(
        ConstraintLayout rootView,
        LinearLayout channelTabswitchBar,
        NewEpgChannelSwitchView channelTabswitchNew,
        EpgNestedScrollAwareRecyclerView nowList,
        AppCompatImageView vibrantBottomGradient,
        Guideline guideline
    ) {
        this.rootView = rootView;
        this.channelTabswitchBar = channelTabswitchBar;
        this.channelTabswitchNew = channelTabswitchNew;
        this.nowList = nowList;
        this.vibrantBottomGradient = vibrantBottomGradient;
        this.guideline = guideline;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static EpgNowViewBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Passing parent with false gives the root layout parameters from parent without attaching
        // it, and the explicit addView covers the attach case. If attachToParent is true, parent
        // must be non-null.
        View root = inflater.inflate(R.layout.epg_now_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EpgNowViewBinding bind(View rootView) {
        int id;
        missingId: {
            // Each required check nests inside the previous one, and id is updated first so a null
            // result leaves the failing ID behind. Example: if epg_now_list is missing, the
            // gradient and guideline lookups never run and the message names epg_now_list.
            id = R.id.epg_channel_tabswitch_bar;
            LinearLayout channelTabswitchBar = ViewBindings.findChildViewById(rootView, id);
            if (channelTabswitchBar != null) {
                id = R.id.epg_channel_tabswitch_new;
                NewEpgChannelSwitchView channelTabswitchNew = ViewBindings.findChildViewById(rootView, id);
                if (channelTabswitchNew != null) {
                    id = R.id.epg_now_list;
                    EpgNestedScrollAwareRecyclerView nowList = ViewBindings.findChildViewById(rootView, id);
                    if (nowList != null) {
                        id = R.id.epg_vibrant_bottom_gradient;
                        AppCompatImageView vibrantBottomGradient = ViewBindings.findChildViewById(rootView, id);
                        if (vibrantBottomGradient != null) {
                            // The guideline is required here, so a layout without R.id.guideline
                            // cannot be bound, whereas the guidelines in AssetDetailViewBinding
                            // are optional.
                            id = R.id.guideline;
                            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
                            if (guideline != null) {
                                // Casting the root to ConstraintLayout throws ClassCastException
                                // if the inflated layout has a different root type.
                                return new EpgNowViewBinding((ConstraintLayout) rootView, channelTabswitchBar,
                                    channelTabswitchNew, nowList, vibrantBottomGradient, guideline);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Reached only after a required lookup returned null, with id still holding that view's
        // ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

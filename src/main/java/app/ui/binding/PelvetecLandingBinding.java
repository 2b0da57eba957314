/*
 * Connects the views of the fragment_pelvetec_landing layout to typed fields, including a nested
 * binding for its toolbar. inflate builds the layout and passes the root, which must be a
 * ConstraintLayout, to bind. bind finds each child by id and stops with an exception at the first
 * one absent. For the toolbar, it hands the found view to ToolbarViewBinding.bind and stores that
 * result before this binding is built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.toolbar.ToolbarViewBinding;
import de.ixviren.mobile.app.home.NestedScrollAwareRecyclerView;
import de.ixviren.ui.error.ErrorView;
import de.renmezo.pluggable.core.ui.LoadingSpinner;
import de.renmezo.prirodor.R;
import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

/**
 * View references for the fragment_pelvetec_landing layout, filled once by bind. A binding only
 * exists when every field was found, so none of them is ever null.
 */
public final class PelvetecLandingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final NestedScrollAwareRecyclerView blocksRecyclerView;

    @NonNull
    public final ErrorView errorView;

    @NonNull
    public final LoadingSpinner loadingIndicator;

    @NonNull
    public final SwipeRefreshLayout swipeToRefreshLayout;

    @NonNull
    public final FrameLayout toolbarContainer;

    /**
     * Holds the binding that ToolbarViewBinding.bind returned for the toolbar_layout child, not
     * the child view itself.
     */
    @NonNull
    public final ToolbarViewBinding toolbarLayout;

    /**
     * Private, so instances come only from bind, with each argument already checked or derived
     * there.
     */
    private PelvetecLandingBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull NestedScrollAwareRecyclerView blocksRecyclerView,
                                      @NonNull ErrorView errorView,
                                      @NonNull LoadingSpinner loadingIndicator,
                                      @NonNull SwipeRefreshLayout swipeToRefreshLayout,
                                      @NonNull FrameLayout toolbarContainer,
                                      @NonNull ToolbarViewBinding toolbarLayout) {
        this.rootView = rootView;
        this.blocksRecyclerView = blocksRecyclerView;
        this.errorView = errorView;
        this.loadingIndicator = loadingIndicator;
        this.swipeToRefreshLayout = swipeToRefreshLayout;
        this.toolbarContainer = toolbarContainer;
        this.toolbarLayout = toolbarLayout;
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
     * Inflates without a container, so the root gets no layout parameters from a parent. The
     * caller attaches getRoot() where it is needed.
     */
    @NonNull
    public static PelvetecLandingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false, so the returned view is the layout root, not
     * parent, and adds it manually only when asked. attachToParent true needs a non-null parent,
     * since addView is then called on it.
     */
    @NonNull
    public static PelvetecLandingBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_pelvetec_landing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PelvetecLandingBinding bind(@NonNull View rootView) {
        // Required views are looked up in order; the first missing one is reported below.
        int id;
        // A break from any check leaves this block with id holding the id of the view just
        // searched. For example, if loading_indicator is absent, id is R.id.loading_indicator when
        // the break happens, the later lookups are skipped, and the exception names it.
        missingId: {
            id = R.id.blocks_recycler_view;
            NestedScrollAwareRecyclerView blocksRecyclerView =
                    (NestedScrollAwareRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (blocksRecyclerView == null) {
                break missingId;
            }

            id = R.id.error_view;
            ErrorView errorView = (ErrorView) ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.loading_indicator;
            LoadingSpinner loadingIndicator = (LoadingSpinner) ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = R.id.swipe_to_refresh_layout;
            SwipeRefreshLayout swipeToRefreshLayout =
                    (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (swipeToRefreshLayout == null) {
                break missingId;
            }

            id = R.id.toolbar_container;
            FrameLayout toolbarContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (toolbarContainer == null) {
                break missingId;
            }

            id = R.id.toolbar_layout;
            // Kept as a plain View because only its nested binding is stored; this file applies no
            // cast to it.
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            // Runs only after the null check, so ToolbarViewBinding.bind always receives a
            // non-null view. Anything it throws surfaces before this binding is created.
            ToolbarViewBinding binding_toolbarLayout = ToolbarViewBinding.bind(toolbarLayout);

            // The root is cast only after every child and the nested binding were obtained. A root
            // that is not a ConstraintLayout throws ClassCastException here.
            return new PelvetecLandingBinding((ConstraintLayout) rootView, blocksRecyclerView,
                    errorView, loadingIndicator, swipeToRefreshLayout, toolbarContainer,
                    binding_toolbarLayout);
        }
        // Turns the failed id into its resource name for the message. The missing view is reported
        // by throwing, not by a null return.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

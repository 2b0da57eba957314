/*
 * Wraps a view that is itself a ToolbarView and exposes it as both the binding root and the
 * toolbar field, with no child lookups.
 */
package app.ui.toolbar;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import de.ixviren.mobile.ui.widget.ToolbarView;

public final class ToolbarViewBinding implements ViewBinding {
    private final ToolbarView root;

    public final ToolbarView toolbar;

    private ToolbarViewBinding(ToolbarView root, ToolbarView toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }

    @Override
    public ToolbarView getRoot() {
        return root;
    }

    /**
     * A null view is rejected with an exception naming the argument; a view of any other type
     * fails the cast with ClassCastException.
     */
    public static ToolbarViewBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        ToolbarView toolbar = (ToolbarView) rootView;

        return new ToolbarViewBinding(toolbar, toolbar);
    }
}

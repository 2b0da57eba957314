/*
 * Binds a toolbar layout whose root view is a ToolbarViewInternal to typed fields, either from an
 * existing view through bind or by inflating the layout first through inflate. bind looks up four
 * child views by ID in a fixed order and stops at the first one that is absent. inflate always
 * inflates without attaching and then adds the view to the parent only when asked, so both paths
 * reach bind with the layout's own root.
 */
package app.ui.toolbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixviren.mobile.ui.R;
import de.ixviren.mobile.ui.widget.ToolbarViewInternal;

public final class ToolbarInternalBinding implements ViewBinding {
    private final ToolbarViewInternal root;

    public final ImageView iconRight;

    public final ImageView toolbarLogo;

    public final TextView textRight;

    public final TextView toolbarTitle;

    /**
     * Holds the same object as root: the root view cast to ToolbarViewInternal.
     */
    public final ToolbarViewInternal toolbar;

    private ToolbarInternalBinding(ToolbarViewInternal root, ImageView iconRight, ImageView logo,
            TextView textRight, TextView title, ToolbarViewInternal toolbar) {
        this.root = root;
        this.iconRight = iconRight;
        this.toolbarLogo = logo;
        this.textRight = textRight;
        this.toolbarTitle = title;
        this.toolbar = toolbar;
    }

    @Override
    public ToolbarViewInternal getRoot() {
        return root;
    }

    /**
     * id is set before each lookup, so when a break leaves the labeled block it still names the
     * view that was missing, and the message reports that view's resource name; for example, a
     * layout without the logo ends with toolbar_logo in the message. The root is cast without a
     * type check, so a root of any other type throws ClassCastException.
     */
    public static ToolbarInternalBinding bind(View rootView) {
        int id;
        missingId: {
            ImageView iconRight;
            id = R.id.toolbar_icon_right;
            iconRight = ViewBindings.findChildViewById(rootView, id);
            if (iconRight == null) {
                break missingId;
            }

            ImageView logo;
            id = R.id.toolbar_logo;
            logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            TextView textRight;
            id = R.id.toolbar_text_right;
            textRight = ViewBindings.findChildViewById(rootView, id);
            if (textRight == null) {
                break missingId;
            }

            TextView title;
            id = R.id.toolbar_title;
            title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            ToolbarViewInternal toolbar = (ToolbarViewInternal) rootView;

            return new ToolbarInternalBinding((ToolbarViewInternal) rootView, iconRight, logo,
                    textRight, title, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ToolbarInternalBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false and calling addView afterwards makes inflate return the layout's own root
        // rather than the parent, which the cast in bind needs; parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.toolbar_view_wrapper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

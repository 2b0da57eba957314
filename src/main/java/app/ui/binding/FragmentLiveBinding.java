/*
 * Binds the live fragment layout, whose only tracked child is an included page that
 * LivePageBinding binds in turn. bind finds the include's root by R.id.live_page_include and
 * throws a NullPointerException naming that ID if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.renmezo.prirodor.R;
import s8.ViewBinding;
import s8.ViewBindings;

public final class FragmentLiveBinding implements ViewBinding {
    /**
     * Left as plain View; this class never casts the root.
     */
    private final View rootView;

    public final LivePageBinding liveLayout;

    private FragmentLiveBinding(View rootView, LivePageBinding liveLayout) {
        this.rootView = rootView;
        this.liveLayout = liveLayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentLiveBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.fragment_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentLiveBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.live_page_include;
            View livePageInclude = ViewBindings.findChildViewById(rootView, id);
            // An early break replaces nesting because there is only one required view; id already
            // holds the include's ID for the message.
            if (livePageInclude == null) {
                break missingId;
            }
            // Binding the nested layout is delegated, and any exception LivePageBinding.bind
            // raises propagates unchanged because nothing here catches it.
            LivePageBinding liveLayout = LivePageBinding.bind(livePageInclude);

            return new FragmentLiveBinding(rootView, liveLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

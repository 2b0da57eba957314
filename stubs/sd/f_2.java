// Stand-in for a minified library name: Glide's DrawableTransitionOptions (final in the library), handed on
// to com.bumptech.glide.TransitionOptions: j(factory) is with(factory), b() is dontTransition(), g() a
// cross-fade with the library's default DrawableCrossFadeFactory.
package sd;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.TransitionFactory;

public final class f_2 extends TransitionOptions<f_2, Drawable> {

    public static f_2 j(TransitionFactory<Drawable> transitionFactory) {
        return new f_2().transition(transitionFactory);
    }

    public f_2 b() {
        return dontTransition();
    }

    public f_2 g() {
        return transition(new DrawableCrossFadeFactory.Builder().build());
    }
}

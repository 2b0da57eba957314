// Stand-in for a minified library name: Glide's RequestListener, handed on to
// com.bumptech.glide.request.RequestListener: b(...) is onResourceReady, g(...) is onLoadFailed.
package zd;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public interface h_2<R> extends RequestListener<R> {

    boolean b(R resource, Object model, Target<R> target, DataSource dataSource, boolean isFirstResource);

    boolean g(GlideException e, Object model, Target<R> target, boolean isFirstResource);

    @Override
    default boolean onResourceReady(
            R resource, Object model, Target<R> target, DataSource dataSource, boolean isFirstResource) {
        return b(resource, model, target, dataSource, isFirstResource);
    }

    // A load of a null model fails with a null model; it is handed on as Unit, since the Kotlin listeners
    // here take a non-null model.
    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target<R> target, boolean isFirstResource) {
        return g(e, model != null ? model : kotlin.Unit.INSTANCE, target, isFirstResource);
    }
}

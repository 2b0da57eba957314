/*
 * Returns the input resource itself; one shared instance serves every type because it holds no
 * state.
 */
package app.transcode;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.Options;

public class IdentityTranscoder<Z> implements ResourceTranscoder<Z, Z> {

    private static final IdentityTranscoder<?> INSTANCE = new IdentityTranscoder<>();

    public static <Z> ResourceTranscoder<Z, Z> get() {
        // The unchecked cast holds for any Z because transcode only hands back its own argument.
        return (ResourceTranscoder<Z, Z>) INSTANCE;
    }

    @Override // app.transcode.ResourceTranscoder
    public Resource<Z> transcode(Resource<Z> toTranscode, Options options) {
        return toTranscode;
    }
}

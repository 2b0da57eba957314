// Stand-in for a minified library name: Glide's Transformation, with its minified members (a = updateDiskCacheKey,
// b = transform on jd.v_2 resources), handed on to com.bumptech.glide.load.Transformation.
package hd;

import android.content.Context;
import com.bumptech.glide.load.engine.Resource;
import java.security.MessageDigest;
import jd.v_2;

public interface m_2<T> extends com.bumptech.glide.load.Transformation<T> {
  void a(MessageDigest messageDigest);

  v_2<T> b(Context context, v_2<T> resource, int outWidth, int outHeight);

  @Override
  default void updateDiskCacheKey(MessageDigest messageDigest) {
    a(messageDigest);
  }

  @Override
  default Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight) {
    v_2<T> wrapped = resource instanceof v_2 ? (v_2<T>) resource : new v_2<T>() {
      @Override public Class<T> d() { return resource.getResourceClass(); }
      @Override public T get() { return resource.get(); }
      @Override public int a() { return resource.getSize(); }
      @Override public void c() { resource.recycle(); }
    };
    return b(context, wrapped, outWidth, outHeight);
  }
}

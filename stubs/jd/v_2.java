// Stand-in for a minified library name: Glide's Resource, with its minified members (d() = the resource's class,
// a() = its size, c() = recycle), handed on to com.bumptech.glide.load.engine.Resource.
package jd;

public interface v_2<Z> extends com.bumptech.glide.load.engine.Resource<Z> {
  Class<Z> d();

  int a();

  void c();

  @Override
  default Class<Z> getResourceClass() {
    return d();
  }

  @Override
  default int getSize() {
    return a();
  }

  @Override
  default void recycle() {
    c();
  }
}

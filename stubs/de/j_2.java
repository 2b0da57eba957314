// Stand-in for a minified library name: Glide's MultiClassKey (a key of up to three classes), handed on to
// com.bumptech.glide.util.MultiClassKey; a(...) is its set(...).
package de;

public class j_2 extends com.bumptech.glide.util.MultiClassKey {
  public j_2() {
    super();
  }

  public j_2(Class<?> first, Class<?> second, Class<?> third) {
    super(first, second, third);
  }

  public void a(Class<?> first, Class<?> second, Class<?> third) {
    set(first, second, third);
  }
}

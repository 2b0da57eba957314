// Stand-in for a minified library name: Glide's ResourceEncoder, handed on to com.bumptech.glide.load.ResourceEncoder.
package hd;

public interface l_2<T> extends com.bumptech.glide.load.ResourceEncoder<T> {
}

// Stand-in for a minified library name: Glide's data Encoder, handed on to com.bumptech.glide.load.Encoder.
package hd;

public interface d_2<T> extends com.bumptech.glide.load.Encoder<T> {
}

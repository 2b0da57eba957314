// Stand-in for a minified library name: Glide's LoadPath, handed on to com.bumptech.glide.load.engine.LoadPath.
package jd;

import androidx.core.util.Pools;
import java.util.List;

public class t_2<Data, ResourceType, Transcode>
    extends com.bumptech.glide.load.engine.LoadPath<Data, ResourceType, Transcode> {
  public t_2(Class<Data> dataClass, Class<ResourceType> resourceClass, Class<Transcode> transcodeClass,
      List<com.bumptech.glide.load.engine.DecodePath<Data, ResourceType, Transcode>> decodePaths,
      Pools.Pool<List<Throwable>> listPool) {
    super(dataClass, resourceClass, transcodeClass, decodePaths, listPool);
  }
}

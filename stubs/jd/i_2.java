// Stand-in for a minified library name: Glide's DecodePath, handed on to com.bumptech.glide.load.engine.DecodePath.
package jd;

import androidx.core.util.Pools;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import java.util.List;

public class i_2<DataType, ResourceType, Transcode>
    extends com.bumptech.glide.load.engine.DecodePath<DataType, ResourceType, Transcode> {
  public i_2(Class<DataType> dataClass, Class<ResourceType> resourceClass, Class<Transcode> transcodeClass,
      List<? extends ResourceDecoder<DataType, ResourceType>> decoders,
      ResourceTranscoder<ResourceType, Transcode> transcoder, Pools.Pool<List<Throwable>> listPool) {
    super(dataClass, resourceClass, transcodeClass, decoders, transcoder, listPool);
  }
}

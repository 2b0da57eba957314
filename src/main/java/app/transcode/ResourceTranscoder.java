package app.transcode;

import engine.Resource;

import load.Options;

/**
 * Converts a resource holding Z into one holding R.
 */
public interface ResourceTranscoder<Z, R> {
    Resource<R> transcode(Resource<Z> toTranscode, Options options);
}

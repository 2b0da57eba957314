// Stand-in for the image library's mapper under the renamed name app.image.loader.ModelLoader (decode = map a
// request's data to the data a fetcher loads, null when it doesn't apply): Coil 2's coil.map.Mapper, so that
// the loaders of app/image/loader can be registered in a Coil ImageLoader.
package app.image.loader

import coil.request.Options

interface ModelLoader<T : Any, V : Any> : coil.map.Mapper<T, V> {
    fun decode(data: T, options: Options): V?

    override fun map(data: T, options: Options): V? = decode(data, options)
}

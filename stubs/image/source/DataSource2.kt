// Stand-in for the image library's renamed data source (where a result came from: memory cache, disk, network):
// the served Coil 2 class.
package image.source

typealias DataSource2 = coil.decode.DataSource

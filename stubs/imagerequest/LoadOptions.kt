// Stand-in for the image loader's request options under the name imagerequest.LoadOptions, which can't be had under
// that name: it is the real library's class (coil.request.Options: context, size, cache policies).
package imagerequest

typealias LoadOptions = coil.request.Options

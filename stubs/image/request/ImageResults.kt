// Stand-in for the image library's renamed request results (image.request.ImageResult, SuccessResult,
// ErrorResult) that the transitions of image.transition read: the served Coil 2 classes.
package image.request

typealias ImageResult = coil.request.ImageResult
typealias SuccessResult = coil.request.SuccessResult
typealias ErrorResult = coil.request.ErrorResult

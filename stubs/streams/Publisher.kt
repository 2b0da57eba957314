// Stand-in for the minified Reactive Streams name streams.Publisher: org.reactivestreams.Publisher.
package streams

typealias Publisher<T> = org.reactivestreams.Publisher<T>

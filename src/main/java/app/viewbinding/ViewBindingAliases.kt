package app.viewbinding

// The project's view-binding helpers under this package name; they are written once, in package viewbinding.

typealias BindingHolder<T> = viewbinding.BindingHolder<T>

typealias ViewBindingOwner<T> = viewbinding.ViewBindingOwner<T>

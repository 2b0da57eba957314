package hs

// The project's view-binding helpers under this package name; they are written once, in package viewbinding.

typealias BindingOwner<T> = viewbinding.ViewBindingOwner<T>

typealias BindingDelegate<T> = viewbinding.BindingHolder<T>

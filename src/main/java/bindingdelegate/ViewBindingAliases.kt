package bindingdelegate

// The project's view-binding helpers under this package name; they are written once, in package viewbinding.

typealias BindingHolder<T> = viewbinding.BindingHolder<T>

typealias BindingOwner<T> = viewbinding.ViewBindingOwner<T>

typealias ViewBindingOwner<T> = viewbinding.ViewBindingOwner<T>

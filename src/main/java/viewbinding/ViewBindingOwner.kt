package viewbinding

import androidx.viewbinding.ViewBinding

/**
 * A class that owns a view binding while its view exists: a view, fragment or activity.
 *
 * The binding is reached through [binding], which only an owner can call. An owner either delegates to
 * a [BindingHolder] (`ViewBindingOwner<X> by BindingHolder()`) and then calls [bind] and [unbind], or keeps
 * its own [BindingHolder] and overrides [binding] and the bind call it uses, handing the owner on to the
 * holder (`override fun ViewBindingOwner<X>.bindView(viewBinding: X) = holder.bind(this, viewBinding)`).
 *
 * The bind and unbind calls stand under several names; each name hands on to [bind] or [unbind]
 * unless the owner overrides it.
 */
interface ViewBindingOwner<T : ViewBinding> {

    /** The current binding; fails when the owner has none (before bind, after unbind). */
    val ViewBindingOwner<T>.binding: T
        get() = binding(this)

    /** [binding] in the form of a call taking the owner. */
    fun binding(owner: ViewBindingOwner<T>): T =
        throw IllegalStateException("${owner::class.java.name} keeps no binding: delegate it to a BindingHolder")

    /** Keeps [viewBinding] as this owner's binding and returns it. */
    fun ViewBindingOwner<T>.bind(viewBinding: T): T =
        throw IllegalStateException("${this::class.java.name} keeps no binding: delegate it to a BindingHolder")

    fun ViewBindingOwner<T>.bindView(viewBinding: T): T = bind(viewBinding)

    fun ViewBindingOwner<T>.bindViewBinding(viewBinding: T): T = bind(viewBinding)

    fun ViewBindingOwner<T>.initBinding(viewBinding: T): T = bind(viewBinding)

    fun ViewBindingOwner<T>.bindBinding(viewBinding: T): T = bind(viewBinding)

    fun ViewBindingOwner<T>.attachBinding(viewBinding: T): T = bind(viewBinding)

    /** Binds the receiver to this owner: `XBinding.inflate(...).bindViewBinding()`. */
    fun T.bindViewBinding(): T = this@ViewBindingOwner.bind(this)

    /** Drops the binding; [binding] fails until the next bind. */
    fun ViewBindingOwner<T>.unbind() {
        throw IllegalStateException("${this::class.java.name} keeps no binding: delegate it to a BindingHolder")
    }

    fun ViewBindingOwner<T>.unbindBinding() = unbind()

    fun ViewBindingOwner<T>.releaseViewBinding() = unbind()

    fun ViewBindingOwner<T>.detachBinding() = unbind()

    fun ViewBindingOwner<T>.clearBinding() = unbind()
}

typealias BindingOwner<T> = ViewBindingOwner<T>

typealias ViewBindingHolder<T> = ViewBindingOwner<T>

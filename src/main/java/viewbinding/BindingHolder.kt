package viewbinding

import androidx.viewbinding.ViewBinding

/**
 * Keeps the binding of one [ViewBindingOwner]. An owner delegates to it (`by BindingHolder()`), or keeps
 * one as a field and hands itself on: `holder.bind(this, viewBinding)`, `holder.getBinding(this)`.
 * Asking for the binding while none is bound fails, so a use after unbind shows at once.
 */
class BindingHolder<T : ViewBinding> : ViewBindingOwner<T> {

    private var current: T? = null

    /** The binding, or null while none is bound. */
    val bindingOrNull: T?
        get() = current

    override val ViewBindingOwner<T>.binding: T
        get() = checkNotNull(current) { "${this::class.java.name} has no binding: bind it first (or it was unbound)" }

    override fun binding(owner: ViewBindingOwner<T>): T = owner.binding

    override fun ViewBindingOwner<T>.bind(viewBinding: T): T {
        current = viewBinding
        return viewBinding
    }

    override fun ViewBindingOwner<T>.unbind() {
        current = null
    }

    @JvmName("getBindingOf")
    fun getBinding(owner: ViewBindingOwner<T>): T = owner.binding

    fun get(owner: ViewBindingOwner<T>): T = owner.binding

    fun bindingOf(owner: ViewBindingOwner<T>): T = owner.binding

    @JvmName("bindFor")
    fun bind(owner: ViewBindingOwner<T>, viewBinding: T): T = owner.bind(viewBinding)

    @JvmName("bindViewFor")
    fun bindView(owner: ViewBindingOwner<T>, viewBinding: T): T = owner.bind(viewBinding)

    @JvmName("bindViewBindingFor")
    fun bindViewBinding(owner: ViewBindingOwner<T>, viewBinding: T): T = owner.bind(viewBinding)

    @JvmName("initBindingFor")
    fun initBinding(owner: ViewBindingOwner<T>, viewBinding: T): T = owner.bind(viewBinding)

    fun setBinding(owner: ViewBindingOwner<T>, viewBinding: T): T = owner.bind(viewBinding)

    fun attach(owner: ViewBindingOwner<T>, viewBinding: T): T = owner.bind(viewBinding)

    @JvmName("unbindFor")
    fun unbind(owner: ViewBindingOwner<T>) = owner.unbind()

    @JvmName("clearBindingFor")
    fun clearBinding(owner: ViewBindingOwner<T>) = owner.unbind()
}

typealias ViewBindingDelegate<T> = BindingHolder<T>

typealias BindingDelegate<T> = BindingHolder<T>

typealias BindingHelper<T> = BindingHolder<T>

package app.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

/**
 * The one base of the app's dialogs: it inflates the dialog's binding, shows it, and calls the
 * dialog's hooks. The dialogs override one of several sets of hook names; each is called in order.
 */
abstract class BaseDialog<B : ViewBinding> : DialogFragment() {
    private var current: ViewBinding? = null

    @Suppress("UNCHECKED_CAST")
    val binding: B
        get() = current as B

    fun binding(): B = binding

    fun getViewBinding(): B = binding

    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        inflateBinding(inflater, container)

    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        inflate(inflater, container)

    open fun inflate(inflater: LayoutInflater, group: ViewGroup?): ViewBinding =
        throw UnsupportedOperationException("no binding for ${javaClass.name}")

    /** Whether back and a touch outside close the dialog; every name answers the same question. */
    open fun cancelable(): Boolean = true
    open fun isCancelableOutside(): Boolean = true
    open fun isCancellable(): Boolean = true
    open fun isOverlayEnabled(): Boolean = true
    open fun isFullScreen(): Boolean = true
    open fun onlyAllowVideoAndPhotoTabs(): Boolean = true

    open fun onShow() {}
    open fun initViews() {}
    open fun setupViews() {}
    open fun bindViews() {}
    open fun setupAdapter() {}
    open fun setupListeners() {}
    open fun setListeners() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = createBinding(inflater, container)
        current = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = cancelable() && isCancelableOutside() && isCancellable() &&
            isOverlayEnabled() && isFullScreen() && onlyAllowVideoAndPhotoTabs()
        onShow()
        initViews()
        setupViews()
        bindViews()
        setupAdapter()
        setupListeners()
        setListeners()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    /** Shows the dialog in [manager] unless it is already there or the state is saved. */
    fun show(manager: FragmentManager) = showDialog(manager, javaClass.simpleName)

    fun showIn(manager: FragmentManager) = showDialog(manager, javaClass.simpleName)

    @JvmOverloads
    fun showDialog(manager: FragmentManager, tag: String? = javaClass.simpleName) {
        if (isAdded || manager.isStateSaved || manager.isDestroyed) return
        show(manager, tag)
    }

    /** Closes the dialog if it is showing. */
    fun dismissDialog() {
        if (isAdded) dismissAllowingStateLoss()
    }

    /** Closes the dialog if [manager] holds it. */
    fun dismissFragment(manager: FragmentManager) {
        if (manager.fragments.contains(this)) dismissAllowingStateLoss()
    }
}

/*
 * Base fragment that inflates its binding in onCreateView. In onViewCreated it creates the
 * optional ViewModel scoped to this fragment, then calls initView, so initView sees both. model
 * stays null when no ViewModel class is passed.
 */
package com.lansadex.lib_base.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
    private val vmClass: Class<VM>? = null
) : Fragment() {
    lateinit var binding: VB
    var model: VM? = null

    abstract fun initView()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        model = vmClass?.let { ViewModelProvider(this)[it] }
        initView()
    }

    fun setRootStatusBarPadding() = binding.root.addStatusBarPadding()
}

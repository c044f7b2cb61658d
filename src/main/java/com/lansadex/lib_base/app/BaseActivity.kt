/*
 * Base activity that creates its view binding in onCreate through the function passed to the
 * constructor, sets the binding root as content, then calls initView. Subclasses may therefore use
 * binding from initView onwards. It also offers DialogX loading and tip dialogs, a short toast,
 * and a helper that pads the root below the status bar.
 */
package com.lansadex.lib_base.app

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog

abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding>(private val inflate: (LayoutInflater) -> VB) :
    AppCompatActivity() {
    lateinit var binding: VB

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    fun setRootStatusBarPadding() = binding.root.addStatusBarPadding()

    // DialogX posts its view work to the main thread itself, so these may be called from any thread.
    fun showLoading(msg: String? = null) {
        WaitDialog.show(msg)
    }

    fun stopLoading() = WaitDialog.dismiss()

    fun success(msg: String) {
        TipDialog.show(msg, WaitDialog.TYPE.SUCCESS)
    }

    fun error(msg: String, throwable: Throwable) {
        Log.e(javaClass.simpleName, msg, throwable)
        TipDialog.show(msg, WaitDialog.TYPE.ERROR)
    }

    fun showToast(msg: String) = Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

internal fun View.addStatusBarPadding() {
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    // A missing status_bar_height resource gives id 0 and no extra padding. The height is added to
    // the existing top padding, so calling this twice adds it twice.
    val height = if (id > 0) resources.getDimensionPixelSize(id) else 0
    setPadding(paddingLeft, paddingTop + height, paddingRight, paddingBottom)
}

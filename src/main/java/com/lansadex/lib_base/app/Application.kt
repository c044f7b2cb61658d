package com.lansadex.lib_base.app

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.kongzue.dialogx.DialogX
import com.lansadex.billing.BillingService

class Application : BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        instance = this
        DialogX.init(this)
        ARouter.init(this)
        // utilcodex's own init provider is not in the manifest, so Utils (AppUtils) is set up here.
        Utils.init(this)
    }

    val isFullVersion: Boolean
        get() = BillingService.isPaid

    fun goToOpenVip() {
        BillingService.purchase { }
    }

    companion object {
        private lateinit var instance: Application

        fun getInstance(): Application = instance
    }
}

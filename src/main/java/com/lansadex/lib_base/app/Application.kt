package com.lansadex.lib_base.app

import android.widget.Toast
import com.alibaba.android.arouter.launcher.ARouter
import com.kongzue.dialogx.DialogX
import com.lansadex.lib_base.R
import com.lansadex.billing.BillingService

class Application : BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        instance = this
        DialogX.init(this)
        ARouter.init(this)
    }

    val isFullVersion: Boolean
        get() = BillingService.isPaid

    fun goToOpenVip() {
        BillingService.purchase { paid ->
            if (!paid) Toast.makeText(this, R.string.app_purchase_unpaid, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        private lateinit var instance: Application

        fun getInstance(): Application = instance
    }
}

package com.lansadex.lib_base.utils

import android.widget.Toast
import com.blankj.utilcode.util.Utils

/**
 * Shows a short toast through the application context from Utils, so no activity is needed.
 */
object ToastUtil {

    fun showNormalShort(msg: String) {
        Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show()
    }
}

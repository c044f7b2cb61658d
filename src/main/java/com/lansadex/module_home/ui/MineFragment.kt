/*
 * Drives the settings page. Four rows share this fragment's onClick, which picks an action by
 * comparing the clicked view against the binding's rows, while the ad row has its own click
 * handler. Rows either open pages in other modules through ARouter path strings or, for the cache
 * row, run a confirm-then-clear dialog flow. The ad row checks the application's full-version
 * flag: full-version users get a toast, and others are sent to goToOpenVip.
 */
package com.lansadex.module_home.ui

import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.lansadex.lib_base.app.Application
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.old.OldBaseViewModel
import com.lansadex.lib_base.recycler.click
import com.lansadex.lib_base.utils.CacheDataManager
import com.lansadex.lib_base.utils.ToastUtil
import com.lansadex.module_home.R
import com.lansadex.module_home.databinding.FragmentSettingBinding
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.util.TextInfo
import com.lansadex.lib_route.HomeModuleRoute
import kotlinx.coroutines.launch

@Route(path = HomeModuleRoute.MINE_PAGE)
class MineFragment() : BaseFragment<OldBaseViewModel, FragmentSettingBinding>(FragmentSettingBinding::inflate), View.OnClickListener {

    override fun initView() {
        setRootStatusBarPadding()
        initButton()
    }

    private fun initButton() {
        binding.stYiJian.setOnClickListener(this)
        binding.stYinSi.setOnClickListener(this)
        binding.stHuanCun.setOnClickListener(this)
        binding.stGuanYu.setOnClickListener(this)
        binding.stAD.click { view: View ->
            if (Application.getInstance().isFullVersion) {
                ToastUtil.showNormalShort(Application.getInstance().getString(R.string.full_version_tint))
            } else {
                Application.getInstance().goToOpenVip()
            }
        }
    }

    private fun clear() {
        MessageDialog.show("清理", "您确定要清除缓存吗?", "确定", "取消")
            .setMessageTextInfo(TextInfo().apply {
                gravity = Gravity.CENTER
            })
            .setOkTextInfo(TextInfo().apply {
                fontColor = Color.RED
            })
            .setCancelTextInfo(TextInfo().apply {
                fontColor = Color.GRAY
            })
            .setOkButtonClickListener { dialog, v ->
                WaitDialog.show("清理中!")
                // clearAllCache runs synchronously inside the click listener, before the coroutine
                // below is launched, so the wait dialog is dismissed only after clearing returns.
                CacheDataManager.clearAllCache(requireContext());
                lifecycleScope.launch {
                    WaitDialog.dismiss()
                }
                false
            }
    }

    override fun onClick(v: View) {
        // Matching is by view identity, so a view that is not one of the four listed rows falls
        // through with no action.
        when (v) {
            binding.stHuanCun -> clear()
            binding.stGuanYu ->
                ARouter.getInstance().build("/setting/route/ABOUT_US_PAGE").navigation()
            // The feedback page receives a position extra of 0.
            binding.stYiJian ->
                ARouter.getInstance().build("/setting/route/FEEDBACK_PAGE")
                    .withInt("position", 0).navigation()
            binding.stYinSi ->
                ARouter.getInstance().build("/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY")
                    .navigation()
        }
    }
}

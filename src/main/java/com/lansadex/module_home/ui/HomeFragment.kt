/*
 * Shows the home page: a banner of this month's diary entries plus buttons that lead to diary
 * writing, the calendar and the camera. initView, called by BaseFragment, pads the root for the
 * status bar, fills the banner through the view model's callback, and wires the three buttons. The
 * camera button reaches CameraActivity only through two permission helpers that run one after the
 * other.
 */
package com.lansadex.module_home.ui

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.utils.PermissionUtils
import com.lansadex.module_home.adapter.HomeBannerAdapter
import com.lansadex.module_home.databinding.FragmentHomeBinding
import com.lansadex.module_home.model.HomeFragmentVM
import com.lansadex.module_home.ui.activity.CalendarActivity
import com.lansadex.module_home.ui.activity.CameraActivity
import com.lansadex.module_home.ui.activity.WriteDiaryActivity
import com.lansadex.module_home.util.DateUtil
import com.lansadex.lib_route.HomeModuleRoute
import kotlinx.coroutines.launch

@Route(path = HomeModuleRoute.HOME_PAGE)
class HomeFragment() :
    BaseFragment<HomeFragmentVM, FragmentHomeBinding>(FragmentHomeBinding::inflate, HomeFragmentVM::class.java) {
    override fun initView() {
        setRootStatusBarPadding()
        initBanner()
        binding.btnWriteDiary.setOnClickListener {
            startActivity(Intent(requireContext(), WriteDiaryActivity::class.java))
        }
        binding.ivCalendar.setOnClickListener {
            requireContext().goActivity(CalendarActivity::class.java)
        }
        binding.ivPhoto.setOnClickListener {
            // The media-image check starts only inside the camera-permission callback, so the
            // camera screen opens only after the camera helper's callback and then the image
            // helper's callback have both run.
            lifecycleScope.launch {
                PermissionUtils.doOnHasCameraPermission(requireActivity()){
                    lifecycleScope.launch {
                        PermissionUtils.doOnHasMediaImagePermission(requireActivity()){
                            requireContext().goActivity(CameraActivity::class.java)
                        }
                    }
                }
            }
        }
    }

    private fun initBanner() {
        binding.banner.addBannerLifecycleObserver(this)
        // The banner is configured only when this callback delivers the month's data; if model is
        // null, the banner never gets an adapter.
        model?.getThisMonthDiaryBean {
            binding.banner.apply {
                setAdapter(HomeBannerAdapter(it))
                setBannerGalleryEffect(50, 20, 1f)
                isAutoLoop(false)
                setCurrentItem(DateUtil.getCurrentToday())//设置Banner的初始位置
            }
        }
    }
}

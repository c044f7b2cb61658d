// Stand-in for the ad service: it serves no ads.
package com.lansadex.ads

import android.view.View
import androidx.fragment.app.FragmentActivity

object AdService {
    fun nativeAds(activity: FragmentActivity, adTag: String): List<View> = emptyList()
}

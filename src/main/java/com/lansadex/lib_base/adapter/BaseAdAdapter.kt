/*
 * Positions below data.size use BaseRvAdapter's inflated and bound rows. A position p at or past
 * data.size shows ads[p - data.size] inside a bare FrameLayout, so with 3 items and 2 ads,
 * positions 3 and 4 hold the ads. The ads are fetched once, when the adapter is constructed.
 */
package com.lansadex.lib_base.adapter

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.lansadex.ads.AdService

// Data rows followed by the ad service's ad views (the stand-in serves none).
abstract class BaseAdAdapter<T>(activity: FragmentActivity, adTag: String) : BaseRvAdapter<T>() {
    private val ads = AdService.nativeAds(activity, adTag)

    override fun getItemCount() = data.size + ads.size

    override fun getItemViewType(position: Int) = if (position < data.size) 0 else AD_TYPE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == AD_TYPE) Holder(FrameLayout(parent.context)) else super.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position < data.size) return super.onBindViewHolder(holder, position)
        // A view can have only one parent, so the ad is pulled out of any earlier holder before
        // this holder's frame is emptied and given the ad.
        val ad = ads[position - data.size]
        (ad.parent as? ViewGroup)?.removeView(ad)
        (holder.itemView as FrameLayout).run {
            removeAllViews()
            addView(ad)
        }
    }

    private companion object {
        const val AD_TYPE = 1
    }
}

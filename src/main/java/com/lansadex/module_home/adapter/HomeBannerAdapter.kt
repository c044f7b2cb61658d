/*
 * Binds one banner card per day from a list of diary beans, switching between a filled card and an
 * empty card by whether that day has a diary. A filled card loads the image with Glide, shows day,
 * month and year, and spreads the text over three single-line views. The text is split only after
 * the first line view can report how many characters fit on one line. Either card's entry icon
 * opens the diary writing screen with that day's bean passed as JSON.
 */
package com.lansadex.module_home.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lansadex.lib_base.recycler.hide
import com.lansadex.lib_base.recycler.show
import com.lansadex.module_home.databinding.ItemBannerBinding
import com.lansadex.module_home.room.BabyDiaryBean
import com.lansadex.module_home.ui.activity.WriteDiaryActivity
import com.google.gson.Gson
import com.youth.banner.adapter.BannerAdapter

class HomeBannerAdapter(mData: List<BabyDiaryBean>) :
    BannerAdapter<BabyDiaryBean, HomeBannerAdapter.BannerViewHolder>(mData) {

    private var imgCount = 0

    private var onClickListener: OnClickListener? = null
    /**
     * Stores a listener for callers; binding here does not invoke it.
     */
    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    class BannerViewHolder(val binding: ItemBannerBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Inflates a detached item binding so the banner library can attach the root itself.
     */
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        return BannerViewHolder(
            ItemBannerBinding.inflate(
                LayoutInflater.from(parent?.context),
                parent,
                false
            )
        )
    }

    override fun onBindView(
        holder: BannerViewHolder?,
        data: BabyDiaryBean,
        position: Int,
        size: Int
    ) {
        holder?.binding?.run {
            if (data.hadWrite) {
                // 该日有日记
                clNo.hide()
                clHad.show()

                Glide.with(this@run.root).load(data.img).into(ivImg)
                tvDay.text = data.day.toString()
                tvYearMonth.text = data.monthEn + "." + data.year

                // Reading the per-line capacity inside post defers it until the view's queued
                // work, such as layout, has run, so the count reflects the measured line.
                tvLine1.post {
                    val count =
                        tvLine1.maxCharactersInSingleLine
                    // A recycled card may still hold a longer diary's lines.
                    tvLine2.text = ""
                    tvLine3.text = ""
                    if (data.content.length <= count) {
                        tvLine1.text = data.content
                    } else if (data.content.length > count && data.content.length <= 2 * count) {
                        tvLine1.text = data.content.subSequence(0, count)
                        tvLine2.text = data.content.subSequence(count, data.content.length)
                    } else {
                        tvLine1.text = data.content.subSequence(0, count)
                        tvLine2.text = data.content.subSequence(count, 2 * count)
                        tvLine3.text = data.content.subSequence(2 * count, data.content.length)
                    }
                }
            } else {
                // 该日无日记
                clHad.visibility = View.INVISIBLE
                clNo.show()
                tvNoDay.text = data.day.toString()
                tvNoMonth.text = data.monthEn
            }

            // Re-set on every bind, so the click always sends the bean now bound to this card.
            ivEntry.setOnClickListener {
                // 点击进入写日记
                root.context.startActivity(
                    Intent(root.context, WriteDiaryActivity::class.java)
                        .putExtra(WriteDiaryActivity.BEAN, Gson().toJson(data))
                )
            }
        }
    }

    interface OnClickListener {
        fun onClick(position: Int)
    }
}

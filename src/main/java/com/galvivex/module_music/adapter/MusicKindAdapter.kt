package com.galvivex.module_music.adapter

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.galvivex.module_music.Constant
import com.galvivex.module_music.R
import com.galvivex.module_music.databinding.ItemMusicParentBinding
import com.galvivex.module_music.room.MusicBean
import com.lansadex.lib_base.adapter.BaseAdAdapter

class MusicKindAdapter(activity: FragmentActivity, adTag: String) :
    BaseAdAdapter<Pair<String, List<MusicBean>>>(activity, adTag) {
    /**
     * Counts binds rather than positions, so which image a row gets depends on bind order and
     * changes on rebinding.
     */
    private var imgPosition = 0
    override fun getLayoutId() = R.layout.item_music_parent

    override fun onBind(itemView: View, item: Pair<String, List<MusicBean>>) {
        val binding = ItemMusicParentBinding.bind(itemView)
        // 分类图片按顺序循环使用
        if (imgPosition == Constant.musicKindImage.size) {
            // With seven images, the eighth bind goes back to index 0.
            imgPosition = 0
        }
        binding.ivImg.setImageResource(Constant.musicKindImage[imgPosition])
        imgPosition++
        binding.tvType.text = item.first
        binding.tvCount.text = "${item.second.size}首助眠音乐"
    }
}

/*
 * Renders one row per music category, where each item pairs a category name with its tracks. A row
 * shows a cycling category image, the name, and the track count. The base adapter receives the
 * host activity and an ad tag.
 */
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
    override fun getLayoutId() = R.layout.item_music_parent

    override fun onBind(itemView: View, item: Pair<String, List<MusicBean>>) {
        val binding = ItemMusicParentBinding.bind(itemView)
        // 分类图片按行的顺序循环使用: with seven images, the eighth row goes back to index 0.
        val imgPosition = data.indexOf(item) % Constant.musicKindImage.size
        binding.ivImg.setImageResource(Constant.musicKindImage[imgPosition])
        binding.tvType.text = item.first
        // The count is the size of the category's track list, e.g. 12 tracks shows "12首助眠音乐".
        binding.tvCount.text = "${item.second.size}首助眠音乐"
    }
}

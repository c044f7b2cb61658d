/*
 * Renders each track row with its 1-based position, its name without ".mp3", and a pink name for
 * the item the base adapter reports as selected.
 */
package com.galvivex.module_music.adapter

import android.graphics.Color
import android.view.View
import com.galvivex.module_music.R
import com.galvivex.module_music.databinding.ItemMusicBinding
import com.galvivex.module_music.room.MusicBean
import com.lansadex.lib_base.adapter.BaseRvSelectAdapter

class MusicAdapter : BaseRvSelectAdapter<MusicBean>() {

    override fun getLayoutId() = R.layout.item_music

    override fun onBind(itemView: View, item: MusicBean) {
        val binding = ItemMusicBinding.bind(itemView)
        // indexOf returns the first equal item, so duplicate tracks show the same number.
        binding.tvPosition.text = (data.indexOf(item) + 1).toString()
        binding.tvName.text = item.name!!.replace(".mp3", "")
        if (isSelected(item)) {
            binding.tvName.setTextColor(Color.parseColor("#FF79AE"))
        } else {
            binding.tvName.setTextColor(Color.parseColor("#000000"))
        }
    }
}

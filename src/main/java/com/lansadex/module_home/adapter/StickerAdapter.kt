/*
 * Shows each sticker by loading the shared sticker base URL joined with the entity's image path,
 * with a loading placeholder until the image arrives.
 */
package com.lansadex.module_home.adapter

import android.view.View
import com.bumptech.glide.Glide
import com.lansadex.lib_base.adapter.BaseRvAdapter
import com.lansadex.lib_base.constants.ModuleConstants
import com.lansadex.module_home.databinding.ItemStickerBinding
import com.lansadex.module_home.room.StickerEntity

class StickerAdapter : BaseRvAdapter<StickerEntity>() {

    override fun onBind(itemView: View, item: StickerEntity) {
        val binding = ItemStickerBinding.bind(itemView)

        // Glide is bound to the item's context, so the request follows that context's lifecycle.
        Glide.with(itemView.context)
            .load(ModuleConstants.STICKER_URL + item.img)
            .placeholder(com.lansadex.lib_res.R.drawable.load)
            .into(binding.itemImg)
    }

    override fun getLayoutId(): Int {
        return com.lansadex.module_home.R.layout.item_sticker
    }
}

/*
 * Shows one preview per filter, where each item pairs a filter index with an image Uri. Binding
 * decodes the image on the calling thread, renders the filter on IO and hands the result to Glide
 * on Main. The underline marks the selected item. A tap selects the item and reports its filter
 * index.
 */
package com.lansadex.module_home.adapter

import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import com.bumptech.glide.Glide
import com.lansadex.lib_base.adapter.BaseRvSelectAdapter
import com.lansadex.lib_base.adapter.listener.OnItemClickListener
import com.lansadex.lib_base.recycler.click
import com.lansadex.lib_base.recycler.hide
import com.lansadex.lib_base.recycler.show
import com.lansadex.module_home.R
import com.lansadex.module_home.databinding.ItemFilterBinding
import com.lansadex.module_home.util.GpuFilterUtils
import jp.co.cyberagent.android.gpuimage.GPUImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageFilterAdapter(private val lifecycleCoroutineScope: LifecycleCoroutineScope) :
    BaseRvSelectAdapter<Pair<Int, Uri>>() {

    private var clickListener: OnItemClickListener<Int>? = null

    fun setClickListener(onOkClickListener: OnItemClickListener<Int>) {
        this.clickListener = onOkClickListener
    }

    override fun onBind(itemView: View, item: Pair<Int, Uri>) {
        val binding = ItemFilterBinding.bind(itemView)

        // A fresh GPUImage per bind, so jobs never share filter state.
        val image = GPUImage(itemView.context)

        if (isSelected(item)) {
            binding.vUnderline.show()
        } else {
            binding.vUnderline.hide()
        }

        // use closes the stream once decoding is done; the bitmap outlives it.
        itemView.context.contentResolver.openInputStream(item.second).use {
            val bitmap = BitmapFactory.decodeStream(it)
            // Filter rendering runs on IO. Glide is only called back on Main. A recycled view's
            // earlier job is cancelled, so it cannot load another filter into this view.
            (itemView.tag as? Job)?.cancel()
            itemView.tag = lifecycleCoroutineScope.launch(Dispatchers.IO) {
                image.run {
                    setImage(bitmap)
                    GpuFilterUtils.setFilter(item.first, this)
                    val img = bitmapWithFilterApplied
                    withContext(Dispatchers.Main) {
                        Glide.with(itemView).load(img).into(binding.ivImg)
                    }
                }
            }
        }

        // The filter index doubles as the title list position, so each index must be within that
        // list.
        binding.tvStyle.text = GpuFilterUtils.getFilterTitle()[item.first]

        // Selection updates before the listener hears the index, so the callback sees the new
        // selection.
        binding.root.click {
            selectItem(item)
            clickListener?.onClick(item.first)
        }
    }

    override fun getLayoutId(): Int = R.layout.item_filter
}

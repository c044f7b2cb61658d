/*
 * Edits one picture passed in by path: it can apply a filter, add stickers or crop, then save the
 * result to the gallery or hand a snapshot to WriteDiaryActivity. initView decodes the original
 * once and compresses two copies of it. A small one feeds the filter thumbnails, and a display
 * copy at 1/2.5 size is what filters are applied to. The toolbar's back and right buttons,
 * setLayoutVisible and both panels share state through which RecyclerView is visible and what the
 * right text says. Saving and diary export both capture imgLayout as a bitmap, and
 * onActivityResult swaps imageUri and cacheImage for the crop output.
 */
package com.lansadex.module_home.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import androidx.core.view.drawToBitmap
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.constants.ModuleConstants
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.recycler.hide
import com.lansadex.lib_base.recycler.show
import com.lansadex.lib_base.utils.LoggerUtils
import com.lansadex.lib_base.utils.MediaUtils
import com.lansadex.lib_base.widget.sticker.DrawableSticker
import com.lansadex.lib_net.client.RetrofitClient
import com.lansadex.lib_net.services.BaseUrlService
import com.lansadex.module_home.R
import com.lansadex.module_home.adapter.ImageFilterAdapter
import com.lansadex.module_home.adapter.StickerAdapter
import com.lansadex.module_home.databinding.ActivityPictureEditeBinding
import com.lansadex.module_home.databinding.DialogSaveBinding
import com.lansadex.module_home.room.StickerDatabase
import com.lansadex.module_home.util.FileUtil
import com.lansadex.module_home.util.GpuFilterUtils
import com.lansadex.module_home.util.UcropOptions
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.yalantis.ucrop.UCrop
import jp.co.cyberagent.android.gpuimage.GPUImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import java.io.File

/**
 * 图片编辑
 */
class PictureEditeActivity :
    BaseActivity<BaseViewModel, ActivityPictureEditeBinding>(ActivityPictureEditeBinding::inflate) {

    /**
     * The two labels double as the toolbar's right text and as the switch in its click handler.
     * WRITE_DIARY exports a snapshot, and any other text closes the open panel.
     */
    companion object {
        const val IMAGE_PATH = "image_path"
        const val SAVE_EDIT = "保存效果"
        const val WRITE_DIARY = "写日记"
    }

    /** 滤镜适配器 */
    private val imageFilterAdapter by lazy { ImageFilterAdapter(lifecycleScope) }

    /** 贴纸适配器 */
    private val stickerAdapter by lazy { StickerAdapter() }

    /** 图片压缩之后的缓存图，裁剪后为裁剪结果 */
    private lateinit var cacheImage: File

    /** 原图路径，裁剪后为裁剪结果 */
    private lateinit var imageUri: Uri

    /** 保存之后的uri */
    private var saveImageUri: Uri? = null

    /** 滤镜预览用的小尺寸压缩图 */
    private lateinit var saveCacheFile: File

    /**
     * Built on the first sticker click, and used only to fetch sticker image bytes from
     * ModuleConstants.STICKER_URL plus the sticker's img.
     */
    private val service by lazy {
        RetrofitClient.build(ModuleConstants.baseUrl).build().create(
            BaseUrlService::class.java
        )
    }

    /**
     * Stickers added since the sticker panel was opened. Back removes them from stickerView, while
     * the right button clears only this list so they stay on the picture.
     */
    private val stickerList by lazy { arrayListOf<DrawableSticker>() }

    override fun initView() {
        setRootStatusBarPadding()
        // The lateinit image fields are set only when the IMAGE_PATH extra is present.
        intent.getStringExtra(IMAGE_PATH)?.let { path ->
            //原相册图片路径
            imageUri = Uri.parse(path)
            // decodeFile reads the uri's path component. Each compression below gets its own
            // mutable ARGB_8888 copy, so the two jobs do not share one bitmap.
            val bitmap = BitmapFactory.decodeFile(imageUri.path)
            //初始化滤镜
            FileUtil.compressImage(
                lifecycleScope, this,
                bitmap.copy(Bitmap.Config.ARGB_8888, true), 220, 220, 80, "${System.currentTimeMillis()}.png"
            ) {
                // The filter adapter waits for this file because every thumbnail is built from it.
                saveCacheFile = it
                initFilterAdapter()
            }

            // The loading dialog closes when the display copy is ready. For example, a 4000x3000
            // original gives a 1600x1200 target.
            showLoading("加载图片中，请稍后..")
            //按原图尺寸的1/2.5压缩出用于显示的图片
            FileUtil.compressImage(
                lifecycleScope, this,
                bitmap.copy(Bitmap.Config.ARGB_8888, true),
                (bitmap.width / 2.5f).toInt(), (bitmap.height / 2.5f).toInt(), 100, "${System.currentTimeMillis()}.png"
            ) {
                cacheImage = it
                Glide.with(this).load(cacheImage.path).into(binding.ivImg)
                stopLoading()
            }
        }
        initOnClick()
        initSticker()
    }

    /** 初始化点击事件 */
    private fun initOnClick() {
        // Back closes the open panel before anything else, and the filter panel is checked first.
        // The activity finishes only when neither panel is visible.
        binding.tb.setLeftIconClick {
            when {
                binding.rvFilter.isVisible -> {
                    //设置图片为最初的图片
                    Glide.with(this).load(imageUri.path).into(binding.ivImg)
                    setLayoutVisible(0, false)
                }

                binding.rvSticker.isVisible -> {
                    stickerList.forEach { binding.stickerView.remove(it) }
                    stickerList.clear()
                    setLayoutVisible(1, false)
                }

                else -> finish()
            }
        }
        //滤镜
        binding.tvFilter.setOnClickListener { setLayoutVisible(0, true) }
        //贴图
        binding.tvPaster.setOnClickListener { setLayoutVisible(1, true) }
        //裁剪
        binding.tvCut.setOnClickListener {
            // The output goes to a fixed crop.png in cacheDir, so each crop overwrites the last
            // one. The result arrives in onActivityResult.
            UCrop.of(imageUri, Uri.fromFile(File(cacheDir, "crop.png")))
                .withOptions(UcropOptions().whiteStyle(Color.parseColor("#FFFF5F94")))
                .start(this)
        }
        //保存
        binding.tvSave.setOnClickListener {
            // Clears the sticker selection before saveImage captures imgLayout.
            binding.stickerView.clearSelect()
            save()
        }
        //右上角
        binding.tb.setRightTextClick {
            when (it.text) {
                WRITE_DIARY -> {
                    //写日记
                    binding.stickerView.clearSelect()
                    // The snapshot of imgLayout holds the image with its filter and stickers; it is
                    // drawn on the main thread and goes to a timestamp-named cache file whose path
                    // is passed on.
                    val snapshot = binding.imgLayout.drawToBitmap()
                    // Only the file write runs on IO, and navigation returns to Main with the
                    // saved path as the IMAGE extra.
                    lifecycleScope.launch(Dispatchers.IO) {
                        val savePath = FileUtil.saveBitmapToCache(
                            this@PictureEditeActivity,
                            snapshot,
                            System.currentTimeMillis().toString()
                        )
                        withContext(Dispatchers.Main) {
                            goActivity(WriteDiaryActivity::class.java) {
                                putExtra(WriteDiaryActivity.IMAGE, savePath)
                            }
                        }
                    }
                }

                else -> {
                    when {
                        // Closing the filter panel here keeps whichever filtered image is
                        // currently shown.
                        binding.rvFilter.isVisible -> setLayoutVisible(0, false)
                        binding.rvSticker.isVisible -> {
                            // The added stickers are kept, so a later back no longer removes them.
                            stickerList.clear()
                            setLayoutVisible(1, false)
                        }
                    }
                }
            }
        }
        //点击图片将选中默认的贴纸取消
        binding.ivImg.setOnClickListener { binding.stickerView.clearSelect() }
    }

    /** 初始化滤镜适配器 */
    private fun initFilterAdapter() {
        binding.rvFilter.adapter = imageFilterAdapter
        // Seven entries, indexes 0 to 6, each paired with the same small-file uri, and the adapter
        // renders one thumbnail per index.
        imageFilterAdapter.setNewData((0..6).toList().map { it to Uri.fromFile(saveCacheFile) })
        imageFilterAdapter.setClickListener {
            // Index 0 reloads the unfiltered display copy. Other indexes pass the index to
            // GpuFilterUtils.setFilter and run the filter inside this click listener.
            if (it == 0) {
                Glide.with(this).load(cacheImage.path).into(binding.ivImg)
            } else {
                // Each click decodes cacheImage again, so filters never stack: choosing index 3
                // after index 2 shows only filter 3.
                contentResolver.openInputStream(Uri.fromFile(cacheImage)).use { inputStream ->
                    val bitmap = BitmapFactory.decodeStream(inputStream)
                    val gpuImage = GPUImage(this)
                    gpuImage.setImage(bitmap)
                    GpuFilterUtils.setFilter(it, gpuImage)
                    val transBitmap = gpuImage.bitmapWithFilterApplied
                    Glide.with(this).load(transBitmap).into(binding.ivImg)
                }
            }
        }
    }

    /**
     * 初始化贴纸数据
     */
    private fun initSticker() {
        binding.rvSticker.adapter = stickerAdapter
        lifecycleScope.launch {
            // collectLatest pushes every new list from the DAO into the adapter for as long as
            // lifecycleScope is active.
            StickerDatabase.getInstance().stickerDao().getAll().collectLatest {
                stickerAdapter.setNewData(it)
            }
        }
        stickerAdapter.setOnClickListener {
            // The download and decode run on IO. Any exception in runCatching, including a failed
            // request, shows the error tip on Main.
            lifecycleScope.launch(Dispatchers.IO) {
                kotlin.runCatching {
                    val response = service.getUrl(ModuleConstants.STICKER_URL + it.img)
                    // use closes the response body once the stream is read. The sticker's idx, as
                    // a string, becomes the drawable's source name.
                    val drawable = response.use { body -> Drawable.createFromStream(body.byteStream(), it.idx.toString()) }
                    val sticker = DrawableSticker(drawable)
                    withContext(Dispatchers.Main) {
                        stickerList.add(sticker)
                        binding.stickerView.addSticker(sticker)
                    }
                }.onFailure {
                    withContext(Dispatchers.Main) {
                        TipDialog.show("图片下载错误!", WaitDialog.TYPE.ERROR)
                    }
                }
            }
        }
    }


    /**
     * type 0 is the filter panel and 1 is the sticker panel, and other values only toggle flow and
     * the right text. Showing a panel hides flow and sets SAVE_EDIT, and hiding one restores flow
     * and WRITE_DIARY.
     */
    private fun setLayoutVisible(type: Int, isShow: Boolean) {
        if (isShow) {
            when (type) {
                0 -> binding.rvFilter.show()
                1 -> binding.rvSticker.show()
            }
            binding.flow.hide()
            binding.tb.setRightText(SAVE_EDIT)
        } else {
            when (type) {
                0 -> binding.rvFilter.hide()
                1 -> binding.rvSticker.hide()
            }
            binding.flow.show()
            binding.tb.setRightText(WRITE_DIARY)
        }
    }

    /** 保存编辑后的图片 */
    private fun save() {
        // The coroutine runs on lifecycleScope's main dispatcher, so saveImage can capture the
        // view. onSuccess runs only if saveImage returned, and onFailure gets whatever it threw.
        lifecycleScope.launch {
            showLoading("保存中...")
            kotlin.runCatching {
                saveImage()
            }.onSuccess {
                success("保存成功!")
            }.onFailure {
                error("保存失败!", it)
            }
        }
    }

    /** 显示保存完成的弹窗 */
    private fun showSaveComplete() {
        // The dialog cannot be cancelled, so only its buttons close it. OK dismisses it and
        // finishes the activity, the close icon only dismisses it, and the diary button opens
        // WriteDiaryActivity with no image extra while leaving the dialog up.
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_save) {
            override fun onBind(dialog: CustomDialog, v: View) {
                DialogSaveBinding.bind(v).apply {
                    tvOk.setOnClickListener {
                        dialog.dismiss()
                        finish()
                    }
                    ivClose.setOnClickListener { dialog.dismiss() }
                    tvGoDiary.setOnClickListener { goActivity(WriteDiaryActivity::class.java) }
                }
            }
        }).setMaskColor(Color.parseColor("#77000000"))
            .setCancelable(false)
    }

    /** 保存图片到相册路径 */
    private suspend fun saveImage() {
        // Only the writing runs on IO; the dialogs and the view capture stay on the main thread.
        showLoading()
        // drawToBitmap needs a laid-out view, so it is called here on the main thread before the
        // switch to IO.
        val bitmap = binding.imgLayout.drawToBitmap()
        withContext(Dispatchers.IO) {
            MediaUtils.saveBitmap(this@PictureEditeActivity, bitmap)
        }
        // Runs only after saveBitmap returns. If saveBitmap throws, neither this nor stopLoading
        // runs and the exception reaches save's onFailure.
        showSaveComplete()
        stopLoading()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // A crop result needs non-null data, RESULT_OK and UCrop.REQUEST_CROP all at once.
            data != null && resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP -> {
                UCrop.getOutput(data)?.run {
                    LoggerUtils.d(path.toString())
                    // Later crops, filters and back from the filter panel use this crop result.
                    imageUri = this
                    // path!! throws if the output uri has no path. Replacing cacheImage makes
                    // later filters and filter resets work on the crop result.
                    cacheImage = File(path!!)
                    binding.ivImg.setImageURI(this)
                }
            }

            // The error branch checks only data and the result code, not the request code.
            data != null && resultCode == UCrop.RESULT_ERROR -> {
                UCrop.getError(data)?.let { error("裁剪出错", it) }
            }
        }
    }
}

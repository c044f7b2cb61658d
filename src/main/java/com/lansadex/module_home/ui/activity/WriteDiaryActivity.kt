/*
 * Lets the user create or edit a diary entry made of a picture, a text and a year-month-day date,
 * and then stores it with DataUtil.insertBabyDiary. initView reads an optional image path or a
 * JSON-encoded BabyDiaryBean from the intent and fills the screen from it. When a bean is given,
 * the screen is in edit mode and its date is locked. The picture comes from pickerPic and the date
 * from a lazily built wheel picker that rewrites dateList. save checks imgPath, the text and
 * dateList before building the bean it stores.
 */
package com.lansadex.module_home.ui.activity

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.bumptech.glide.Glide
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.hide
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.lib_base.utils.PermissionUtils
import com.lansadex.lib_base.utils.PictureSelectorUtils
import com.lansadex.module_home.R
import com.lansadex.module_home.databinding.ActivityWriteDiaryBinding
import com.lansadex.module_home.model.HomeFragmentVM
import com.lansadex.module_home.room.BabyDiaryBean
import com.lansadex.module_home.room.DataUtil
import com.google.gson.Gson
import java.util.Calendar
import kotlinx.coroutines.launch

class WriteDiaryActivity : BaseActivity<BaseViewModel, ActivityWriteDiaryBinding>(ActivityWriteDiaryBinding::inflate) {
    override fun initView() {
        setRootStatusBarPadding()
        intent.getStringExtra(IMAGE)?.let {
            imgPath = it
            binding.ivPickerPhoto.hide()
            Glide.with(this).load(imgPath).into(binding.ivInputPhotoBg)
        }


        // The BEAN extra is read after IMAGE, so a bean's own img replaces any path passed as
        // IMAGE.
        intent.getStringExtra(BEAN)?.let {
            bean = Gson().fromJson(it, BabyDiaryBean::class.java)
        }

        bean?.let { tmp ->
            imgPath = tmp.img
            binding.ivPickerPhoto.hide()
            Glide.with(this).load(imgPath).into(binding.ivInputPhotoBg)
            binding.etContent.setText(tmp.content)
            // The counter shows how many of 300 characters remain, e.g. a 120-character text gives
            // "180/300".
            binding.tvInputLength.text = "${300 - tmp.content.length}/300"
            // Month and day are zero-padded to two digits, and dateList is seeded so save can run
            // without reopening the picker.
            binding.tvDate.text = "%d年%02d月%02d日".format(tmp.year, tmp.month, tmp.day)
            dateList.add(tmp.year)
            dateList.add(tmp.month)
            dateList.add(tmp.day)
            // In edit mode the stored date is kept, because the date view can no longer open the
            // picker.
            binding.tvDate.isEnabled = false
        }


        binding.ivInputPhotoBg.setOnClickListener {
            pickerPic()
        }

        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                binding.tvInputLength.text = "${300 - s.length}/300"
            }
        })

        binding.tvDate.setOnClickListener {
            timePicker.show()
        }

        binding.tvSave.setOnClickListener {
            save()
        }
    }

    /**
     * Built on the first date tap, after construction, so startDate and thisDate are already set
     * even though they are declared below. The selection callback replaces dateList with the
     * picked year, month and day.
     */
    private val timePicker: TimePickerView by lazy {
        TimePickerBuilder(this@WriteDiaryActivity) { date, _ ->
            dateList.clear()
            // The dash-separated result is stored as ints in split order, and save reads indexes
            // 0, 1 and 2 as year, month and day.
            DateTimeUtils.toDate(date.time).split("-").forEach { dateList.add(it.toInt()) }
            binding.tvDate.text = DateTimeUtils.toDateTime(date.time, "yyyy年MM月dd日")

        }.setLayoutRes(R.layout.dialog_choose_date) { v: View ->
            v.findViewById<TextView>(R.id.tv_ok).setOnClickListener {
                timePicker.dismiss()
                // The custom OK button has to call returnData itself, because only that call fires
                // the selection callback above.
                timePicker.returnData()
            }
            v.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                timePicker.dismiss()
            }
        }.setType(booleanArrayOf(true, true, true, false, false, false))
            .setRangDate(startDate, thisDate)
            .setDate(thisDate)
            .setOutSideCancelable(false)
            .setContentTextSize(16)
            .isCenterLabel(false)
            .setTextColorCenter(Color.parseColor("#FF79AE"))
            .setBgColor(Color.parseColor("#00000000"))
            .setLineSpacingMultiplier(3.0f)
            .setGravity(Gravity.CENTER)
            .isDialog(false)
            .isCyclic(true)
            .build()
    }

    private val thisDate = Calendar.getInstance()
    /**
     * Calendar months are zero-based, so the range runs from January 1 of last year to today.
     */
    private val startDate = Calendar.getInstance().apply { set(thisDate[Calendar.YEAR] - 1, 0, 1) }

    private fun pickerPic() {
        lifecycleScope.launch {
            // The picture selector opens only from inside the permission helper's callback.
            PermissionUtils.doOnHasMediaImagePermission(this@WriteDiaryActivity) {
                PictureSelectorUtils.pickerPic(this@WriteDiaryActivity) {
                    // Only the first selected item's realPath is kept.
                    imgPath = it[0].realPath
                    Glide.with(this@WriteDiaryActivity).load(imgPath).into(binding.ivInputPhotoBg)
                    if (binding.ivPickerPhoto.isVisible) binding.ivPickerPhoto.hide()
                }
            }
        }
    }

    private fun save() {


        // Checks run in the order image, text, date, and the first missing one shows its toast and
        // stops the save.
        if (imgPath == "") {
            showToast("请先选择图片")
            return
        }

        if (binding.etContent.text.isEmpty()) {
            showToast("请输入描述内容再保存哦!!")
            return
        }

        if (dateList.isEmpty()) {
            showToast("请先选择日期")
            return
        }


        val tmp = BabyDiaryBean(
            // The existing id when editing an entry, null for a new one.
            bean?.id,
            imgPath,
            binding.etContent.text.trim().toString(),
            year = dateList[0],
            month = dateList[1],
            day = dateList[2],
            monthEn = HomeFragmentVM.monthEns[dateList[1] - 1],
            hadWrite = true
        )
        lifecycleScope.launch {
            DataUtil.insertBabyDiary(tmp)
        }
        // finish() runs at once and does not wait for the launched insert.
        finish()
    }

    /**
     * A non-null bean means an existing entry is being edited, and its id is reused on save.
     */
    private var bean: BabyDiaryBean? = null
    private var imgPath = ""
    // Selected date as year, month, day
    private val dateList = mutableListOf<Int>()


    companion object {
        // Intent extra keys: IMAGE carries a picture path and BEAN carries a Gson-encoded
        // BabyDiaryBean.
        const val IMAGE = "write_diary_image"
        const val BEAN = "beans"
    }
}

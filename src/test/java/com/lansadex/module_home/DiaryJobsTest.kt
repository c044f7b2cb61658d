/*
 * Drives MainActivity and the diary screens it starts under Robolectric, reading and writing rows
 * through DataUtil. Rows are inserted directly with insert, and each next screen is built from the
 * intent last recorded on the application shadow. waitFor polls the main looper until views
 * reflect loads that finish off the main thread. Texts carry System.nanoTime so each test finds
 * only its own rows among rows other tests may have stored. jobs counts a scope's child
 * coroutines, which the tests use to check that recreating or rebinding replaces collectors
 * instead of adding more.
 */
package com.lansadex.module_home

import android.Manifest
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.haibin.calendarview.CalendarView
import com.lansadex.app.MainActivity
import com.lansadex.lib_base.adapter.BaseRvAdapter
import com.lansadex.module_home.adapter.HomeBannerAdapter
import com.lansadex.module_home.databinding.ItemBannerBinding
import com.lansadex.module_home.model.HomeFragmentVM
import com.lansadex.module_home.room.BabyDiaryBean
import com.lansadex.module_home.room.DataUtil
import com.lansadex.module_home.ui.HomeFragment
import com.lansadex.module_home.ui.activity.CalendarActivity
import com.lansadex.module_home.ui.activity.WriteDiaryActivity
import com.lansadex.module_home.util.DateUtil
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.util.Calendar

/** The diary jobs from MainActivity's Home tab, on the real Room database. */
@RunWith(RobolectricTestRunner::class)
class DiaryJobsTest {
    /**
     * Today's date as DateUtil reports it, shared by the inserts and by the expected texts.
     */
    private val year = DateUtil.getCurrentYear()
    private val month = DateUtil.getCurrentMonth()
    private val today = DateUtil.getCurrentToday()
    /**
     * Idling this runs posted main-thread work, including results that background loads post back.
     */
    private val main = shadowOf(Looper.getMainLooper())

    /**
     * Checks cond up to 100 times, idling and sleeping 20 ms between tries, about two seconds in
     * all; the last assertTrue reports what on failure.
     */
    private fun waitFor(what: String, cond: () -> Boolean) {
        repeat(100) { if (cond()) return; Thread.sleep(20); main.idle() }
        assertTrue(what, cond())
    }

    /**
     * setup carries the activity through to resumed; the controller is returned so a test can
     * recreate it, and the home fragment is found by its tab0 tag.
     */
    private fun home(): Pair<ActivityController<MainActivity>, HomeFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.idle()
        return activity to activity.get().supportFragmentManager.findFragmentByTag("tab0") as HomeFragment
    }

    /**
     * Counts direct children of the scope's Job; each running collector launched in that scope
     * adds one.
     */
    private fun jobs(scope: CoroutineScope) = scope.coroutineContext.job.children.count()

    /**
     * Takes the next startActivity intent recorded on the application and fails unless it targets
     * cls.
     */
    private fun next(cls: Class<*>) = RuntimeEnvironment.getApplication().let { shadowOf(it).nextStartedActivity }
        .also { assertEquals(cls.name, it.component!!.className) }

    // The banner loops, so page 0 is a copy of the last day and page d is day d.
    private fun card(home: HomeFragment, day: Int) = ((home.binding.banner.viewPager2.getChildAt(0) as RecyclerView)
        .findViewHolderForAdapterPosition(day) as? HomeBannerAdapter.BannerViewHolder)?.binding

    /**
     * Joins the three line views so a card can be compared with the whole diary text.
     */
    private fun ItemBannerBinding.lines() = "${tvLine1.text}${tvLine2.text}${tvLine3.text}"

    private fun rows(y: Int, m: Int, d: Int) = DataUtil.queryBabyDiaryByYearMonthDay(y, m, d)

    /**
     * Writes a real 8x8 PNG into the cache directory and returns its path, for rows and for the
     * picker result.
     */
    private fun photo(name: String) = File(RuntimeEnvironment.getApplication().cacheDir, name).apply {
        outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }.path

    /**
     * The month label is taken from monthEns at month - 1; e.g. month 3 reads index 2.
     */
    private fun insert(text: String, y: Int = year, m: Int = month, d: Int = today) =
        DataUtil.insertBabyDiary(BabyDiaryBean(null, photo("row.png"), text, y, m, d, HomeFragmentVM.monthEns[m - 1], true))

    /**
     * Collects every TextView in a view tree, depth first in child order.
     */
    private fun texts(v: View): List<TextView> =
        if (v is TextView) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: listOf()

    @Test
    fun monthBannerOpensAtToday() {
        // Long enough for three lines under legacy graphics too, where every character is 1 px wide.
        val text = "banner${System.nanoTime()}" + "宝".repeat(1100)
        // Inserted before the activity starts so the first load of the month already includes it.
        insert(text)
        val (controller, home) = home()
        val banner = home.binding.banner
        // The card is bound only after the month's rows load, so this polls rather than asserting
        // at once.
        waitFor("today's card") { card(home, today)?.lines() == text }
        // One page per day of the current month.
        assertEquals(DateUtil.getLastDayOfMonth(), banner.realCount)
        assertEquals(today, banner.currentItem)
        val c = card(home, today)!!
        // The number of characters that fit on one line at that view's current width.
        val perLine = c.tvLine1.maxCharactersInSingleLine
        // Below half the text length means the text truly needs more than two lines; e.g. with
        // over 1100 characters any bound up to 550 qualifies.
        assertTrue("$perLine per line", perLine in 1 until text.length / 2)
        // The first two lines each hold exactly one line's worth, so the split follows the
        // measured width.
        assertEquals(listOf(perLine, perLine), listOf(c.tvLine1.text.length, c.tvLine2.text.length))
        assertEquals("$today", c.tvDay.text)
        assertEquals("${HomeFragmentVM.monthEns[month - 1]}.$year", c.tvYearMonth.text)
        // A day with a diary hides the no-diary layout entirely.
        assertEquals(View.GONE, c.clNo.visibility)
        // The card bound again to a one-line diary shows only that line.
        (banner.adapter as HomeBannerAdapter).onBindView(HomeBannerAdapter.BannerViewHolder(c),
            BabyDiaryBean(null, "", "one line", year, month, today, HomeFragmentVM.monthEns[month - 1], true), today, banner.realCount)
        // Runs any work the rebind posted before the lines are read.
        main.idle()
        assertEquals("one line", c.lines())

        // Picks the first day of the month with no rows; first throws if every day has a diary.
        val empty = (1..banner.realCount).first { d -> rows(year, month, d).isEmpty() }
        // Jumping without animation lets the page bind on the next idle.
        banner.setCurrentItem(empty, false)
        waitFor("empty card") { card(home, empty) != null }
        val e = card(home, empty)!!
        assertEquals(listOf("$empty", HomeFragmentVM.monthEns[month - 1]), listOf(e.tvNoDay.text, e.tvNoMonth.text).map { "$it" })
        // The diary part of an empty day keeps its space but is not shown.
        assertEquals(View.INVISIBLE, e.clHad.visibility)

        // A new view (after a configuration change) replaces the old view's month collector.
        controller.recreate()
        // The recreated fragment is found again by its tag.
        val again = controller.get().supportFragmentManager.findFragmentByTag("tab0") as HomeFragment
        waitFor("today's card again") { card(again, today)?.lines() == text }
        // Exactly one child in the view model's scope means the old view's collector ended when
        // the new one started.
        waitFor("one month collector") { jobs(again.model!!.viewModelScope) == 1 }
    }

    @Test
    fun writeDiaryShowsOnHomeAndCalendar() {
        val (_, home) = home()
        home.binding.btnWriteDiary.performClick()
        // Built from the intent the button started, so any extras HomeFragment set are kept.
        val write = Robolectric.buildActivity(WriteDiaryActivity::class.java, next(WriteDiaryActivity::class.java)).setup().get()
        val b = write.binding
        // Granted up front so the photo tap opens the picker without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        main.idleFor(Duration.ofSeconds(1)) // the picker ignores opens within 600 ms of the last; the clock starts at 0.1 s
        b.ivInputPhotoBg.performClick()
        main.idle()
        // Only checks that the picker was started; its result is delivered straight through the
        // selector's result listener below.
        next(PictureSelectorSupporterActivity::class.java)
        val photo = photo("first_steps.png")
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia.create().apply { realPath = photo }))
        // With a photo chosen, the picker placeholder is hidden.
        assertEquals(View.GONE, b.ivPickerPhoto.visibility)
        val text = "first steps ${System.nanoTime()}"
        b.etContent.setText(text)
        // The counter shows the characters left out of 300; e.g. a 30-character text shows
        // 270/300.
        assertEquals("${300 - text.length}/300", b.tvInputLength.text)
        b.tvDate.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Confirming the dialog keeps its preselected date, today, and closes it.
        dialog.findViewById<View>(R.id.tv_ok).performClick()
        assertFalse(dialog.isShowing)
        // Month and day are zero-padded to two digits, e.g. month 3 shows as 03.
        assertEquals("%d年%02d月%02d日".format(year, month, today), b.tvDate.text)
        // Saving finishes the screen and stores the chosen photo's path on the new row.
        b.tvSave.performClick()
        assertTrue(write.isFinishing)
        assertEquals(photo, rows(year, month, today).single { it.content == text }.img)

        // The home fragment stays alive, so its banner must pick up the new row without a restart.
        waitFor("banner shows the diary") { card(home, today)?.lines() == text }
        home.binding.ivCalendar.performClick()
        val cal = Robolectric.buildActivity(CalendarActivity::class.java, next(CalendarActivity::class.java)).setup().get()
        waitFor("calendar lists the diary") {
            (cal.binding.rvDiary.adapter as BaseRvAdapter<BabyDiaryBean>).data.any { it.content == text }
        }
    }

    @Test
    fun saveChecksRefuseAndSaveNothing() {
        val (_, home) = home()
        home.binding.btnWriteDiary.performClick()
        val bare = Robolectric.buildActivity(WriteDiaryActivity::class.java, next(WriteDiaryActivity::class.java)).setup().get()
        // Without an image extra, the photo check refuses first.
        bare.binding.tvSave.performClick()
        assertEquals("请先选择图片", ShadowToast.getTextOfLatestToast())

        // A second screen starts with the IMAGE extra set, so the checks move on to content and
        // date.
        val intent = android.content.Intent(bare, WriteDiaryActivity::class.java).putExtra(WriteDiaryActivity.IMAGE, photo("checks.png"))
        val write = Robolectric.buildActivity(WriteDiaryActivity::class.java, intent).setup().get()
        val b = write.binding
        b.tvSave.performClick()
        assertEquals("请输入描述内容再保存哦!!", ShadowToast.getTextOfLatestToast())
        val text = "checks ${System.nanoTime()}"
        b.etContent.setText(text)
        b.tvSave.performClick()
        assertEquals("请先选择日期", ShadowToast.getTextOfLatestToast())
        b.tvDate.performClick()
        // Cancelling the date dialog leaves the date unset, so save is refused the same way again.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_cancel).performClick()
        b.tvSave.performClick()
        assertEquals("请先选择日期", ShadowToast.getTextOfLatestToast())
        // Neither screen finished and no row with the text was stored.
        assertFalse(bare.isFinishing || write.isFinishing)
        assertTrue(rows(year, month, today).none { it.content == text })
    }

    @Test
    fun editFromBannerReplacesSameRow() {
        val text = "before ${System.nanoTime()}"
        insert(text)
        // The id is kept to prove the edit updates this row rather than adding another.
        val id = rows(year, month, today).single { it.content == text }.id
        val (_, home) = home()
        waitFor("today's card") { card(home, today)?.lines() == text }
        // The card's entry button opens the write screen for that day's diary.
        card(home, today)!!.ivEntry.performClick()
        val write = Robolectric.buildActivity(WriteDiaryActivity::class.java, next(WriteDiaryActivity::class.java)).setup().get()
        val b = write.binding
        // When editing, the date is shown but cannot be changed.
        assertFalse(b.tvDate.isEnabled)
        assertEquals("%d年%02d月%02d日".format(year, month, today), b.tvDate.text)
        assertEquals(text, b.etContent.text.toString())
        b.etContent.setText("$text edited")
        b.tvSave.performClick()
        // single on the id requires exactly one row with it, still present after the save.
        val row = rows(year, month, today).single { it.id == id }
        assertEquals("$text edited", row.content)
        assertTrue(rows(year, month, today).none { it.content == text })
    }

    @Test
    fun calendarMonthDialog() {
        // The row goes into March of the previous year, a month the dialog reaches only by paging
        // back.
        val last = year - 1
        val text = "march ${System.nanoTime()}"
        insert(text, last, 3, 5)
        // Counts a month's rows from the first value DataUtil's flow emits, blocking until it
        // arrives.
        fun count(y: Int, m: Int) = runBlocking { DataUtil.queryBabyDiaryByYearMonth(y, m).first().size }
        val (_, home) = home()
        home.binding.ivCalendar.performClick()
        val cal = Robolectric.buildActivity(CalendarActivity::class.java, next(CalendarActivity::class.java)).setup().get()
        // Toolbar texts in tree order: the first is the year and month title, the second opens the
        // month dialog.
        val title = texts(cal.binding.tb)
        assertEquals("${year}年${month}月", title[0].text)
        waitFor("this month's count") { cal.binding.tvAllDiary.text == "共${count(year, month)}篇日记" }

        title[1].performClick()
        main.idle()
        val decor = cal.window.decorView
        val tvYear = decor.findViewById<TextView>(R.id.tv_year)
        val months = decor.findViewById<RecyclerView>(R.id.rv_select_month)
        // True when the year label reads y and each of the 12 month cells, at position m - 1,
        // shows its month and that month's count; an unbound cell counts as not yet shown.
        fun shows(y: Int) = tvYear.text == "${y}年" && (1..12).all { m ->
            val v = months.findViewHolderForAdapterPosition(m - 1)?.itemView ?: return@all false
            texts(v).map { "${it.text}" } == listOf("${m}月", "${count(y, m)}篇日记")
        }
        waitFor("months of $year") { shows(year) }
        // The collector count before paging, used as the baseline below.
        val collectors = jobs(cal.lifecycleScope)
        // Right, left, then left again visits the next year, this year and the previous year.
        decor.findViewById<View>(R.id.iv_right).performClick()
        waitFor("months of ${year + 1}") { shows(year + 1) }
        decor.findViewById<View>(R.id.iv_left).performClick()
        waitFor("months of $year again") { shows(year) }
        decor.findViewById<View>(R.id.iv_left).performClick()
        waitFor("months of $last") { shows(last) }
        // After three page turns the count must be back at the baseline, so each rebound year
        // cancelled the collectors it replaced.
        waitFor("rebound months replace their collectors") { jobs(cal.lifecycleScope) == collectors }

        // Position 2 is March.
        months.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals("${last}年3月", title[0].text)
        // Reads CalendarView's private shown field by reflection; Calendar months start at 0, so
        // March is 2.
        val shown = CalendarView::class.java.getDeclaredField("shown").apply { isAccessible = true }.get(cal.binding.calendarView) as Calendar
        assertEquals(listOf(last, 2), listOf(shown[Calendar.YEAR], shown[Calendar.MONTH]))
        waitFor("march's list") {
            cal.binding.tvAllDiary.text == "共${count(last, 3)}篇日记" &&
                (cal.binding.rvDiary.adapter as BaseRvAdapter<BabyDiaryBean>).data.any { it.content == text }
        }
        // Switching the month must not leave the old month's collector running beside the new one.
        waitFor("march's list replaces this month's collector") { jobs(cal.lifecycleScope) == collectors }
    }
}

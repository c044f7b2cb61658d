/*
 * Robolectric tests for the photo editor reached from Home. editorIntent() builds MainActivity,
 * taps the photo icon, writes a 400x300 JPEG to the capture URI that CameraActivity supplies,
 * returns RESULT_OK and takes the intent the camera screen then starts. editor() builds
 * PictureEditeActivity from that intent and waits until the image and the filter list are in
 * place. Loading finishes asynchronously, so waitFor() polls with short sleeps and drains the main
 * looper in between, letting background results post back. The tests cover filters, stickers
 * served by a local MockWebServer, cropping through UCrop, saving to MediaStore and the hand-off
 * to the diary.
 */
package com.lansadex.module_home

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.app.Activity
import android.app.ActivityManager
import android.content.Intent
import android.content.pm.ConfigurationInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.core.view.children
import androidx.core.view.isVisible
import com.lansadex.app.MainActivity
import com.lansadex.lib_base.widget.sticker.DrawableSticker
import com.lansadex.module_home.adapter.StickerAdapter
import com.lansadex.module_home.databinding.ItemFilterBinding
import com.lansadex.module_home.ui.activity.CameraActivity
import com.lansadex.module_home.ui.activity.PictureEditeActivity
import com.lansadex.module_home.ui.activity.WriteDiaryActivity
import com.lansadex.module_home.util.GpuFilterUtils
import com.kongzue.dialogx.dialogs.WaitDialog
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.util.concurrent.atomic.AtomicBoolean

/** The photo editor, reached from Home's photo icon with a photo the camera (the test) answers. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [com.lansadex.test.ShadowImageViewUri::class])
class PhotoEditorJobsTest {
    /**
     * A getter, so each access reads the application of the test that is running now.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** FileProvider caches its roots per authority; each test's app has its own cache dir. */
    @Before
    fun forgetFileProviderRoots() =
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()

    private fun waitFor(cond: () -> Boolean) {
        // At most 150 rounds of 20 ms each, about three seconds; the closing assertion fails the
        // test if the condition still does not hold.
        repeat(150) { if (cond()) return; Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        assertTrue(cond())
    }

    /**
     * A depth-first search for a TextView whose text matches exactly; it returns the first match
     * or null, and is used to find tips shown in the window.
     */
    private fun View.find(text: String): View? = if (this is TextView && this.text.toString() == text) this
        else (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.find(text) }

    /** Home photo icon → CameraActivity → the camera writes a 400x300 photo; returns the editor's intent. */
    private fun editorIntent(): Intent {
        // Both permissions are granted up front, so the icon goes straight to the camera without a
        // permission request.
        shadowOf(app).grantPermissions(CAMERA, READ_MEDIA_IMAGES)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.iv_photo)!!.performClick()
        // The camera screen is built from the start that MainActivity recorded.
        val camera = Robolectric.buildActivity(CameraActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val capture = shadowOf(camera).nextStartedActivity
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        // Writing the JPEG to the EXTRA_OUTPUT URI does what a camera app would; the screen reads
        // the photo from that URI, which is why the result at 208 carries null data.
        camera.contentResolver.openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!)!!.use {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null)
        // The camera screen finishes itself once it has handed the photo to the editor.
        assertTrue(camera.isFinishing)
        return shadowOf(camera).nextStartedActivity
    }

    private fun editor() = Robolectric.buildActivity(PictureEditeActivity::class.java, editorIntent()).setup().get()
        .also { e -> waitFor { e.binding.ivImg.drawable != null && e.binding.rvFilter.adapter != null } }

    @Test
    fun photoIconTakesPhotoIntoEditor() {
        // The media permission is asked only after the camera one is granted; without it nothing opens.
        shadowOf(app).grantPermissions(CAMERA)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.iv_photo)!!.performClick()
        assertEquals(listOf(READ_MEDIA_IMAGES), shadowOf(main).lastRequestedPermission.requestedPermissions.toList())
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).nextStartedActivity.action)
        // The permission request was the only start; the camera was not opened.
        assertNull(shadowOf(main).nextStartedActivity)

        val intent = editorIntent()
        assertEquals(PictureEditeActivity::class.java.name, intent.component!!.className)
        // IMAGE_PATH holds a file path, and decoding it gives back the 400x300 photo that was
        // written.
        val photo = BitmapFactory.decodeFile(intent.getStringExtra(PictureEditeActivity.IMAGE_PATH))
        assertEquals(400 to 300, photo.width to photo.height)
    }

    @Test
    fun filterTitlesAndMapping() {
        assertEquals(listOf("原图", "黑白", "复古", "清新", "鲜艳", "锐利", "美白"), GpuFilterUtils.getFilterTitle())
        // A reqGlEsVersion of 0x20000 reports OpenGL ES 2.0; GPUImage throws in its constructor on
        // devices that do not report it.
        val gles2 = ConfigurationInfo().apply { reqGlEsVersion = 0x20000 }
        shadowOf(app.getSystemService(ActivityManager::class.java)).setDeviceConfigurationInfo(gles2)
        // GPUImage keeps its current filter in a private field, read here to see what setFilter
        // installed.
        val filter = GPUImage::class.java.getDeclaredField("filter").apply { isAccessible = true }
        val names = (0..6).map { i ->
            val f = filter.get(GPUImage(app).also { GpuFilterUtils.setFilter(i, it) })
            ((f as? GPUImageFilterGroup)?.filters ?: listOf(f)).joinToString("+") {
                it.javaClass.simpleName.removePrefix("GPUImage").removeSuffix("Filter")
            }
        }
        assertEquals(listOf("", "Grayscale", "SepiaTone", "Brightness+Saturation", "Saturation", "Sharpen+Contrast",
            "Brightness+WhiteBalance"), names)

        // The panel: seven titled previews (GL renders none here); a tap selects; the right text closes it, back too.
        val e = editor()
        // The GL version is set again through the editor's own context before the filter panel
        // creates its previews.
        shadowOf(e.getSystemService(ActivityManager::class.java)).setDeviceConfigurationInfo(gles2)
        // In the toolbar, child 0 is the back button and child 2 is the right-hand text; the other
        // tests use the same positions.
        val right = e.binding.tb.getChildAt(2) as TextView
        e.binding.tvFilter.performClick()
        waitFor { e.binding.rvFilter.childCount > 0 }
        assertEquals("保存效果", right.text)
        assertEquals(7, e.binding.rvFilter.adapter!!.itemCount)
        val items = { e.binding.rvFilter.children.map { ItemFilterBinding.bind(it) }.toList() }
        // Only the children that were laid out are compared, since the RecyclerView may show fewer
        // than its seven items.
        assertEquals(GpuFilterUtils.getFilterTitle().take(items().size), items().map { it.tvStyle.text })
        e.binding.rvFilter.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After tapping the first item, only that item shows its underline.
        assertEquals(listOf(true) + List(items().size - 1) { false }, items().map { it.vUnderline.isVisible })
        right.performClick()
        // Confirming closes the panel, brings back the tool row and restores the right-hand text
        // to "写日记".
        assertTrue(!e.binding.rvFilter.isVisible && e.binding.flow.isVisible && right.text == "写日记")
        e.binding.tvFilter.performClick()
        e.binding.tb.getChildAt(0).performClick()
        // Back while the panel is open closes only the panel; the editor keeps running.
        assertTrue(!e.binding.rvFilter.isVisible && right.text == "写日记" && !e.isFinishing)
    }

    @Test
    fun stickersDownloadOntoTheImage() {
        // Flipping this flag makes the server answer 404 for every path, which drives the
        // download-error case.
        val missing = AtomicBoolean()
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            // Request paths map onto files under stubs/fileserver, relative to the working
            // directory; a missing file gets a 404.
            override fun dispatch(request: RecordedRequest) = File("stubs/fileserver" + request.path)
                .takeIf { !missing.get() && it.isFile }?.let { MockResponse().setBody(Buffer().write(it.readBytes())) }
                ?: MockResponse().setResponseCode(404)
        }
        // Port 0 lets the system choose a free port on the loopback address.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        // The base URL is passed through the file.server property, and the finally block clears it
        // so later tests do not see it.
        System.setProperty("file.server", server.url("/").toString())
        try {
            val e = editor()
            val stickers = e.binding.stickerView.javaClass.getDeclaredField("stickers").apply { isAccessible = true }
                .get(e.binding.stickerView) as List<*>
            e.binding.tvPaster.performClick()
            waitFor { e.binding.rvSticker.childCount > 0 }
            // The server lists six stickers, s1.png to s6.png.
            assertEquals((1..6).map { "s$it.png" }, (e.binding.rvSticker.adapter as StickerAdapter).data.map { it.img })
            e.binding.rvSticker.getChildAt(0).performClick()
            waitFor { stickers.size == 1 }
            assertEquals(128, (stickers[0] as DrawableSticker).drawable.intrinsicWidth)
            e.binding.tb.getChildAt(0).performClick()
            // Back without confirming removes the sticker just added and hides the list.
            assertTrue(stickers.isEmpty() && !e.binding.rvSticker.isVisible)
            // "保存效果" keeps the added sticker: a later back leaves it.
            e.binding.tvPaster.performClick()
            e.binding.rvSticker.getChildAt(0).performClick()
            waitFor { stickers.size == 1 }
            (e.binding.tb.getChildAt(2) as TextView).performClick()
            e.binding.tvPaster.performClick()
            e.binding.tb.getChildAt(0).performClick()
            // A sticker confirmed with the right-hand text survives a later back.
            assertEquals(1, stickers.size)

            missing.set(true)
            e.binding.tvPaster.performClick()
            e.binding.rvSticker.getChildAt(1).performClick()
            // With downloads failing, tapping a sticker shows the error tip and adds nothing.
            waitFor { e.window.decorView.find("图片下载错误!") != null }
            assertEquals(1, stickers.size)
        } finally {
            System.clearProperty("file.server")
            server.shutdown()
        }
    }

    @Test
    fun cropResultIsShownAndCroppedAgain() {
        val e = editor()
        e.binding.tvCut.performClick()
        // Cropping is started for a result with UCrop's request code.
        val request = shadowOf(e).nextStartedActivityForResult
        assertEquals(UCrop.REQUEST_CROP, request.requestCode)
        val crop = Robolectric.buildActivity(UCropActivity::class.java, request.intent).setup().get()
        // The crop screen's confirm control is found by its label.
        crop.window.decorView.find("裁剪")!!.performClick()
        val result = shadowOf(crop).resultIntent
        // The crop's own result code and intent are handed back to the editor as its activity
        // result.
        shadowOf(e).receiveResult(request.intent, shadowOf(crop).resultCode, result)
        val output = UCrop.getOutput(result)!!
        val cropped = BitmapFactory.decodeFile(output.path)
        val shown = (e.binding.ivImg.drawable as BitmapDrawable).bitmap
        // The editor now shows an image the size of the cropped file.
        assertEquals(cropped.width to cropped.height, shown.width to shown.height)
        // The filters start from the crop: 原图 shows the square crop, not the 4:3 photo.
        shadowOf(e.getSystemService(ActivityManager::class.java)).setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
        e.binding.tvFilter.performClick()
        waitFor { e.binding.rvFilter.childCount > 0 }
        e.binding.rvFilter.getChildAt(0).performClick()
        // The wait is for a bitmap other than the one shown before, so it ends only when the
        // filter result has replaced it.
        waitFor { e.binding.ivImg.drawable.let { it is BitmapDrawable && it.bitmap !== shown } }
        val original = (e.binding.ivImg.drawable as BitmapDrawable).bitmap
        assertEquals(original.width, original.height)
        e.binding.tb.getChildAt(0).performClick()

        e.binding.tvCut.performClick()
        val again = shadowOf(e).nextStartedActivityForResult.intent
        // The second crop starts from the first crop's output, so crops build on each other.
        assertEquals(output, again.getParcelableExtra<Uri>(UCrop.EXTRA_INPUT_URI))
        // An error result with an exception in EXTRA_ERROR makes the editor show its crop error
        // tip.
        shadowOf(e).receiveResult(again, UCrop.RESULT_ERROR, Intent().putExtra(UCrop.EXTRA_ERROR, IllegalStateException()))
        // The tip goes to DialogX's top activity, which under Robolectric is not the editor here.
        waitFor { WaitDialog.getMessage() == "裁剪出错" }
    }

    @Test
    fun saveWritesPicturesThenDialog() {
        val e = editor()
        val resolver = shadowOf(e.contentResolver)
        val pictures = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // The first save finds the storage failing: the error tip, no dialog.
        resolver.setNextDatabaseIdForInserts(0)
        resolver.registerOutputStreamSupplier(Uri.parse("$pictures/1")) { throw IOException("storage full") }
        e.binding.tvSave.performClick()
        waitFor { e.window.decorView.find("保存失败!") != null }
        // A failed save opens no dialog, so its OK button is absent.
        assertNull(e.window.decorView.findViewById(R.id.tv_ok))

        val jpeg = ByteArrayOutputStream()
        resolver.registerOutputStream(Uri.parse("$pictures/2"), jpeg)
        e.binding.tvSave.performClick()
        waitFor { e.window.decorView.find("保存成功!") != null }
        // The last insert shows where the picture went: the external images collection under
        // Pictures.
        val row = resolver.insertStatements.last()
        assertEquals(pictures, row.uri)
        assertEquals("Pictures", row.contentValues.getAsString(MediaStore.Images.Media.RELATIVE_PATH))
        val saved = BitmapFactory.decodeByteArray(jpeg.toByteArray(), 0, jpeg.size())
        // The saved JPEG has the size of the image layout, so what is saved is the rendered layout
        // rather than the original photo.
        assertEquals(e.binding.imgLayout.width to e.binding.imgLayout.height, saved.width to saved.height)

        e.window.decorView.findViewById<View>(R.id.tv_go_diary)!!.performClick()
        // The dialog's diary button opens WriteDiaryActivity, and its OK button finishes the
        // editor.
        assertEquals(WriteDiaryActivity::class.java.name, shadowOf(e).nextStartedActivity.component!!.className)
        e.window.decorView.findViewById<View>(R.id.tv_ok)!!.performClick()
        assertTrue(e.isFinishing)
    }

    @Test
    fun writeDiaryTakesTheEditedImage() {
        val e = editor()
        val right = e.binding.tb.getChildAt(2) as TextView
        assertEquals("写日记", right.text)
        right.performClick()
        var next: Intent? = null
        // nextStartedActivity removes the start from the queue, so it is kept in next when found.
        waitFor { shadowOf(e).nextStartedActivity?.also { next = it } != null }
        assertEquals(WriteDiaryActivity::class.java.name, next!!.component!!.className)
        val image = BitmapFactory.decodeFile(next!!.getStringExtra(WriteDiaryActivity.IMAGE))
        // The diary receives a file of the rendered layout, the same size the save test checks.
        assertEquals(e.binding.imgLayout.width to e.binding.imgLayout.height, image.width to image.height)
    }
}

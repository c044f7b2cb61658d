package com.lansadex.module_home.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import java.io.File

/** Takes a photo with the system camera into cacheDir, then opens it in PictureEditeActivity. */
class CameraActivity : AppCompatActivity() {
    private lateinit var photo: File

    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { ok ->
        if (ok) {
            startActivity(Intent(this, PictureEditeActivity::class.java)
                .putExtra(PictureEditeActivity.IMAGE_PATH, photo.absolutePath))
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The name survives a recreation while the camera is open, so the result finds the file.
        photo = File(cacheDir, savedInstanceState?.getString(PHOTO) ?: "camera_${System.currentTimeMillis()}.jpg")
        if (savedInstanceState == null) {
            takePicture.launch(FileProvider.getUriForFile(this, "com.lansadex.app.fileprovider", photo))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(PHOTO, photo.name)
    }

    companion object {
        private const val PHOTO = "photo"
    }
}

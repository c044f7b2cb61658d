/*
 * Lets the user type feedback and, on the send button, offers it as plain text to any app that
 * handles ACTION_SEND.
 */
package com.lansadex.module_setting

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/setting/route/FEEDBACK_PAGE")
class FeedbackActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
        val input = findViewById<EditText>(R.id.et_feedback)
        findViewById<Button>(R.id.btn_feedback_send).setOnClickListener {
            // The field is read at click time, so the latest edit is sent; an empty field sends an
            // empty string.
            val send = Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, input.text.toString())
            // The chooser, titled with setting_feedback, lets the user pick the target app each
            // time.
            startActivity(Intent.createChooser(send, getString(R.string.setting_feedback)))
        }
    }
}

/*
 * Shows the activity_test layout and nothing more; it holds no permission logic of its own.
 */
package com.garsalix.teleprompter.permission.test

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garsalix.teleprompter.R

class TestActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test)
    }
}

/*
 * Shows the services layout and does nothing else.
 */
package com.sellero.corporatemephi

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

class ServicesActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_services)
    }
}

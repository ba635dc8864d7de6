/*
 * Shows a logo for about one second and then opens MainActivity. While Glide loads the logo, a
 * coroutine on the IO dispatcher touches AccountData so that its initialisation runs off the main
 * thread. A plain background thread waits and then starts the next activity. onStop cancels the
 * Glide request for the image view.
 */
package com.sellero.corporatemephi

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.ContentFrameLayout

import com.sellero.AccountData
import com.sellero.GlideApp
import com.sellero.corporatemephi.databinding.SplashBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class Splash : AppCompatActivity() {
    private lateinit var binding: SplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.splash)

        // Binds the splash layout by finding its root under the content frame, without inflating
        // it a second time.
        binding = SplashBinding.bind(
            findViewById<ContentFrameLayout>(
                android.R.id.content
            ).rootView.findViewById<View>(R.id.splash_layout)
        )

        // Обращение к AccountData запускает его инициализацию в фоне
        GlobalScope.launch(Dispatchers.IO) {
            AccountData
        }

        GlideApp.with(this).load(R.drawable.logo_2).into(binding.imageView8)

        val splashThread: Thread = object : Thread() {
            override fun run() {
                try {
                    // An interruption during this wait goes to the catch block, and MainActivity
                    // is then never started.
                    sleep(1000)
                    val i = Intent(baseContext, MainActivity::class.java)
                    startActivity(i)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        splashThread.start()
    }

    override fun onStop() {
        super.onStop()
        // Clearing here releases the loaded image once the screen is no longer visible.
        GlideApp.with(this).clear(binding.imageView8)
    }
}

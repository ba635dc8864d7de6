/*
 * Shows the stored notification records in a list and can post a system notification that also
 * adds a record. onCreate must run first, because it sets notificationManager and db, which
 * refreshData and onNotify use. refreshData reloads the records from DbNtf and attaches a new
 * ListNtfAdapter, so the list follows the database. onNotify saves an empty Ntf, refreshes the
 * list, builds and posts the notification, and hands the builder to AccountData.builder.
 */
package com.sellero.corporatemephi

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.widget.Button
import android.widget.ListView

import androidx.appcompat.app.AppCompatActivity

import com.sellero.AccountData
import com.sellero.MyApp

class NotificationsActivity : AppCompatActivity() {
    /**
     * Replaced as a whole on each refreshData call with whatever getAllNtf returned.
     */
    internal var stNtf = mutableListOf<Ntf>()
    private val channelId = "i.apps.notifications"
    private val description = "Test notification"
    /**
     * Assigned only on API 26 and above, inside onNotify.
     */
    lateinit var notificationChannel : NotificationChannel
    lateinit var builder : Notification.Builder
    internal lateinit var db: DbNtf
    lateinit var notificationManager: NotificationManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notifications)
        val refresh = (findViewById(R.id.refresh) as Button)
        notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        db = DbNtf(this)
        refreshData()
    }
    private fun refreshData() {
        stNtf = db.getAllNtf()
        val ntfListAdapter = ListNtfAdapter(this, stNtf)
        val ntfList: ListView = findViewById(R.id.ntfs)
        ntfList.adapter = ntfListAdapter
    }


    fun onNotify() {
        val intent = Intent(this, NotificationsActivity::class.java)
        // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls reuse one pending intent,
        // which reopens this activity when the notification is tapped.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        val ntf = Ntf()
        db.addNtf(ntf)

        refreshData()
        // Android 8.0 and later need a channel for every notification, so the channel is
        // registered before the builder is created with its id; older versions use the constructor
        // without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationChannel = NotificationChannel(channelId, description, NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.enableVibration(false)
            notificationManager.createNotificationChannel(notificationChannel)
            builder = Notification.Builder(MyApp.instance, channelId)
                .setContentTitle("")
                .setContentText("Расписание обновлено!")
                .setSmallIcon(android.R.drawable.ic_dialog_email)
                .setLargeIcon(BitmapFactory.decodeResource(MyApp.instance.resources, R.mipmap.ic_logo))
                .setSubText("НИЯУ МИФИ")
                .setContentIntent(pendingIntent)
            AccountData.builder = builder
        }
        else {
            builder = Notification.Builder(MyApp.instance)
                .setContentTitle("")
                .setContentText("Расписание обновлено!")
                .setSmallIcon(android.R.drawable.ic_dialog_email)
                .setLargeIcon(BitmapFactory.decodeResource(MyApp.instance.resources, R.mipmap.ic_logo))
                .setSubText("НИЯУ МИФИ")
                .setContentIntent(pendingIntent)
            AccountData.builder = builder
        }
        // The fixed id 1234 makes each call replace the previous notification instead of adding
        // another one.
        notificationManager.notify(1234, builder.build()) // Отправить уведомление

    }
}

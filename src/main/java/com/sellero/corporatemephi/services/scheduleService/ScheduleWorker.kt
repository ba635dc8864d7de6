/*
 * Schedules, reschedules and cancels the periodic schedule refresh through WorkManager, always
 * under one unique work name, so at most one such job exists at a time. Each request needs a
 * connected network and takes its interval from SettingsActivity at the moment it is built.
 */
package com.sellero.corporatemephi.services.scheduleService

import android.content.Context
import android.util.Log
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.sellero.MyApp
import com.sellero.corporatemephi.SettingsActivity
import java.util.concurrent.TimeUnit

object ScheduleWorker {
    /**
     * This value is both the unique work name and the tag, and all three methods must use the same
     * value to find the job.
     */
    val periodicWorkerTag = "ScheduleLoaderWorker"
    private val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

    /**
     * Built on each read, so it takes the interval set at that moment. The flex is one hour shorter
     * than the period: with 24, a run may happen anywhere in the last 23 hours of each period.
     */
    val work get() = PeriodicWorkRequest.Builder(ScheduleLoaderWorker::class.java,
            SettingsActivity.PREFERENCES_AUTO_UPDATE_INTERVAL.toLong(), TimeUnit.HOURS,
            SettingsActivity.PREFERENCES_AUTO_UPDATE_INTERVAL.toLong() - 1, TimeUnit.HOURS)
            .setConstraints(constraints)
            .addTag(periodicWorkerTag)
            .build()
    /**
     * Enqueues only when auto update is on. KEEP leaves an already scheduled job and its timing
     * untouched, so calling this on every start does not reset the period.
     */
    fun workManagerKeep() {
        Log.d("ScheduleWorker", "workManagerKeep")
        if (SettingsActivity.PREFERENCES_AUTO_UPDATE) {
            WorkManager.getInstance(MyApp.instance)
                    .enqueueUniquePeriodicWork(periodicWorkerTag, ExistingPeriodicWorkPolicy.KEEP, work)
        }
    }


    /**
     * REPLACE cancels any existing job and schedules a new one, so a changed interval takes
     * effect. Unlike workManagerKeep, it does not check the auto-update flag.
     */
    fun workManagerChange() {
        Log.d("ScheduleWorker", "workManagerChange")
        WorkManager.getInstance(MyApp.instance)
                .enqueueUniquePeriodicWork(periodicWorkerTag, ExistingPeriodicWorkPolicy.REPLACE, work)
    }

    fun workManagerDelete(){
        Log.d("ScheduleWorker", "workManagerDelete")
        WorkManager.getInstance(MyApp.instance)
                .cancelUniqueWork(periodicWorkerTag)
    }
}

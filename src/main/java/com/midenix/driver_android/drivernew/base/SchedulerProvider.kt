/*
 * Production scheduler pair: RxJava's shared IO pool for blocking work and the Android main thread
 * for results.
 */
package com.midenix.driver_android.drivernew.base

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SchedulerProvider : BaseSchedulerProvider {

    override fun io(): Scheduler = Schedulers.io()

    override fun ui(): Scheduler = AndroidSchedulers.mainThread()
}

/*
 * Supplies the two RxJava schedulers, one for background work and one for delivering results.
 */
package com.midenix.driver_android.drivernew.base

import io.reactivex.Scheduler

interface BaseSchedulerProvider {

    fun io(): Scheduler

    fun ui(): Scheduler
}

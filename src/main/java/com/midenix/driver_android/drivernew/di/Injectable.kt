package com.midenix.driver_android.drivernew.di

/**
 * Marks a fragment that AppInjector injects when it is created.
 */
interface Injectable

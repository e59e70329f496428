package com.midenix.driver_android.drivernew.features.login

import com.midenix.driver_android.drivernew.AppTest
import org.junit.Test

class LoginTest : AppTest() {
    @Test
    fun rightPasswordOpensHome() {
        logIn()
    }
}

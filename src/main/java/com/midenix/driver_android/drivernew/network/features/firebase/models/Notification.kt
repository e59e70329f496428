/*
 * Plain mutable holder for a notification's title, body and mobile, each starting empty.
 */
package com.midenix.driver_android.drivernew.network.features.firebase.models

class Notification {
    var title = ""
    var body = ""
    var mobile = ""

}

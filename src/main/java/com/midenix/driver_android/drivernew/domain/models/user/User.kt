/*
 * Holds a user's type, id and attributes; Session keeps one while signed in.
 */
package com.midenix.driver_android.drivernew.domain.models.user

class User(
    val type: String,
    val id: String,
    val attributes: UserAttributes
)

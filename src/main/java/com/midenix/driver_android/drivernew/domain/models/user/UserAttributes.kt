/*
 * Holds the profile fields of a user. status is the only property declared var, so code can change
 * it on a held instance without rebuilding the object.
 */
package com.midenix.driver_android.drivernew.domain.models.user

class UserAttributes(
    val createdAt: String,
    val updatedAt: String,
    val name: String,
    var status: String,
    val token: String,
    val username: String,
    val concepts: List<UserConcept>,
    val employeeId: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val mobile: String,
    val ordersCount: Int,
    val roles: List<String>,
    val isDriverAppActive: Boolean
)

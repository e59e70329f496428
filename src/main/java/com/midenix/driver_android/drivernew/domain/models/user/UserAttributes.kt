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
) {
    /**
     * The duty status seen as a flag: "active" is true, and setting it writes status.
     */
    var isActive: Boolean
        get() = status == "active"
        set(value) {
            status = if (value) "active" else "inactive"
        }
}

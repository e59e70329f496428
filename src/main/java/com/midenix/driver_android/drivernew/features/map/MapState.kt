/*
 * States emitted to MapActivity, which acts only on IntervalFetch and ignores GetUser.
 */
package com.midenix.driver_android.drivernew.features.map

import com.midenix.driver_android.drivernew.domain.models.user.User

sealed class MapState {

	data class IntervalFetch(
			val interval: Long
	) : MapState()

	data class GetUser(
			val user: User
	) : MapState()
}

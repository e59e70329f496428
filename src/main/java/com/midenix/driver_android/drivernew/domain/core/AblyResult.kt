/*
 * Wraps an optional order payload; it is null when no order is given.
 */
package com.midenix.driver_android.drivernew.domain.core

import com.midenix.driver_android.drivernew.domain.models.order.OrderAblyAttributes

data class AblyResult(
  val order: OrderAblyAttributes? = null,
)

/*
 * Holds either a success value or an Error in one untyped field, and the kind depends only on
 * whether that field is an Error.
 */
package com.midenix.driver_android.drivernew.domain.core

class Result<T>(private val value: Any) {

  val isSuccessful
    get() = value !is Error

  val isError
    get() = value is Error

  companion object {

      fun <T : Any> success(value: T): Result<T> {
          return Result(value)
      }

      fun <T> error(error: Error): Result<T> {
          return Result(error)
      }


      /**
       * Re-wraps another result's Error under a new type; on a success result, error() throws
       * ClassCastException.
       */
      fun <R, T> error(result: Result<out T>): Result<R> {
          return Result(result.error())
      }
  }

  @Suppress("UNCHECKED_CAST")
  fun value(): T {
      return value as T
  }

  fun error(): Error {
      return value as Error
  }
}

/*
 * Maps a thrown exception to an Error with a user-facing message, in English or, for "ar" and
 * "ar-sa", the alternative text. HTTP failures try the server's error body first, network failures
 * get a connection message, and anything else gets a retry message.
 */
package com.midenix.driver_android.drivernew.domain.core

import com.google.gson.Gson
import java.io.IOException
import retrofit2.HttpException

class ErrorHandler {
    companion object {

        fun handleError(error: Throwable, lang: String): Error {
            return when (error) {
                is HttpException -> {
                    try {
                        // A null response or body, or a failed read, throws into the outer catch,
                        // which gives the retry message.
                        val errorBody = error.response()!!.errorBody()!!.string()
                        try {
                            val errors = Gson().fromJson(errorBody, Errors::class.java)
                            // An empty list makes error[0] throw, so the body is reparsed as
                            // SingleError; a blank first detail gives the connection message.
                            Error(if (errors.error[0].detail.isNotEmpty()) errors.error[0].detail else internetConnectionError(lang))
                        } catch (e: Exception) {
                            val singleError = Gson().fromJson(errorBody, SingleError::class.java)
                            Error(if (singleError.error!!.detail.isNotEmpty()) singleError.error.detail else internetConnectionError(lang))
                        }
                    } catch (e: Exception) {
                        Error(tryAgainError(lang))
                    }
                }

                is IOException -> {
                    // A cancelled OkHttp call fails with the message "Canceled" and gets the retry
                    // text instead of the connection text.
                    if (error.message == "Canceled") {
                        Error(tryAgainError(lang))
                    } else
                        Error(internetConnectionError(lang))
                }

                else -> {
                    Error(tryAgainError(lang))
                }
            }
        }

        private fun internetConnectionError(lang: String): String {
            return if (lang == "ar-sa" || lang == "ar") {
                "الرجاء التحقق من اتصال الانترنت الخاص بك."
            } else
                "Please check your internet connection."
        }

        fun tryAgainError(lang: String): String {
            return if (lang == "ar-sa" || lang == "ar") {
                "حدث خطأ غير متوقع. حاول مرة اخرى"
            } else
                "An unexpected error occurred. Please try again"
        }
    }

}

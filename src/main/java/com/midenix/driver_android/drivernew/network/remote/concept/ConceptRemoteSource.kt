/*
 * Declares the remote calls that fetch one concept in a language and download a translations file
 * from a URL, each wrapped in Result.
 */
package com.midenix.driver_android.drivernew.network.remote.concept

import com.midenix.driver_android.drivernew.domain.core.Result
import com.midenix.driver_android.drivernew.domain.models.concept.Concept

import io.reactivex.Single

import okhttp3.ResponseBody

interface ConceptRemoteSource {

    fun concept(conceptId: String, lang: String): Single<Result<Concept>>

    fun getTranslationsUrl(url: String): Single<Result<ResponseBody>>
}

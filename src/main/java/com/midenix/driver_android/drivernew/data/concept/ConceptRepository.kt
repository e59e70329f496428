/*
 * Declares how callers fetch a concept by id and language, or a raw response body from a given
 * URL, each as a Single of Result.
 */
package com.midenix.driver_android.drivernew.data.concept

import com.midenix.driver_android.drivernew.domain.core.Result
import com.midenix.driver_android.drivernew.domain.models.concept.Concept
import io.reactivex.Single
import okhttp3.ResponseBody

interface ConceptRepository {

    fun getTranslationsUrl(url: String): Single<Result<ResponseBody>>

    fun concept(
        conceptId: String,
        lang: String
    ): Single<Result<Concept>>
}

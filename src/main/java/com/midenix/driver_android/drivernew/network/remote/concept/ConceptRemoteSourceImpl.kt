package com.midenix.driver_android.drivernew.network.remote.concept

import com.midenix.driver_android.drivernew.domain.core.Error
import com.midenix.driver_android.drivernew.domain.core.ErrorHandler
import com.midenix.driver_android.drivernew.domain.core.Result
import com.midenix.driver_android.drivernew.domain.models.concept.Concept
import com.midenix.driver_android.drivernew.network.api.ApiServices
import com.midenix.driver_android.drivernew.network.base.BaseRemoteSource
import com.midenix.driver_android.drivernew.network.features.concept.models.ConceptDTO

import io.reactivex.Single

import javax.inject.Inject

import okhttp3.ResponseBody

class ConceptRemoteSourceImpl
@Inject constructor(
    private val apiServices: ApiServices
) : BaseRemoteSource(), ConceptRemoteSource {
    override fun concept(conceptId: String, lang: String): Single<Result<Concept>> {
        return apiServices.getConcept(conceptId, conceptId)
            .map {
                // A response with no data counts as a failure and is reported with the try-again
                // message for lang.
                if (it.data != null) {
                    val concept = ConceptDTO.toDomain(it.data)
                    Result.success(concept)
                } else {
                    Result.error(Error(ErrorHandler.tryAgainError(lang)))
                }
            }
            .onErrorReturn { Result.error(ErrorHandler.handleError(it, lang)) }
    }

    // Returns the raw body on success. Any failure becomes an error result built from a bare
    // Error(), which drops the cause.
    override fun getTranslationsUrl(url: String): Single<Result<ResponseBody>> {
        return apiServices.getTranslationsURL(url)
            .map { Result.success(it) }
            .onErrorReturn { Result.error(Error()) }
    }
}

/*
 * Forwards each concept request unchanged to the injected remote source. It adds no caching, no
 * stored language and no session data, so errors arrive as Result values only in the form the
 * remote source builds them.
 */
package com.midenix.driver_android.drivernew.data.concept

import com.midenix.driver_android.drivernew.domain.core.Result
import com.midenix.driver_android.drivernew.domain.models.concept.Concept
import com.midenix.driver_android.drivernew.network.remote.concept.ConceptRemoteSource
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.ResponseBody

class ConceptRepositoryImpl @Inject constructor(

    private val conceptRemoteSource: ConceptRemoteSource
) : ConceptRepository {

    /**
     * The url goes to the remote source exactly as given, and the raw body is returned without any
     * parsing here.
     */
    override fun getTranslationsUrl(url: String): Single<Result<ResponseBody>> =
        this.conceptRemoteSource.getTranslationsUrl(
            url
        )

    override fun concept(
        conceptId: String,
        lang: String
    ): Single<Result<Concept>> =
        this.conceptRemoteSource.concept(
            conceptId,
            lang
        )


}

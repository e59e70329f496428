/*
 * Stores driver app settings and session data in SharedPreferences and returns every read and
 * write as an RxJava Single. Each write opens a new editor and calls commit, so the Single carries
 * whether that write succeeded. Because Single.just takes a value that is already computed, the
 * storage work runs when the method is called, not when the Single is subscribed. Session and
 * order statuses are kept as JSON text handled by Gson, and the other entries are plain strings or
 * booleans. clearSession writes an empty string, and getSession reads that as a default Session.
 */
package com.midenix.driver_android.drivernew.local.users

import android.content.SharedPreferences
import com.google.gson.Gson
import com.midenix.driver_android.drivernew.domain.models.session.Session
import com.midenix.driver_android.drivernew.domain.models.statuses.OrderDataStatus
import com.midenix.driver_android.drivernew.domain.models.statuses.OrderStatus
import io.reactivex.Single
import javax.inject.Inject

class UsersLocalSourceImpl @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    private val gson: Gson
) : UsersLocalSource {

    /**
     * Each key names one stored preference, so changing a value here leaves data already saved
     * under the old key unreachable.
     */
    companion object {
        const val SERVER_KEY = "SERVER_KEY"
        const val LANGUAGE_KEY = "LANGUAGE_KEY"
        const val ONBOARDING_KEY = "ONBOARDING_KEY"
        const val PRE_LANGUAGE_KEY = "PRE_LANGUAGE_KEY"
        const val SESSION_KEY = "SESSION_KEY"
        const val STATUSES_KEY = "STATUSES_KEY"
        const val FIREBASE_TOKEN = "FIREBASE_TOKEN"
        const val LATEST_ORDER = "LATEST_ORDER"
    }

    /**
     * commit writes synchronously and returns true on success. The flatMap only re-wraps the
     * value, so the result is exactly the commit outcome, and the same holds for every setter
     * below.
     */
    override fun setFirebaseToken(firebaseToken: String): Single<Boolean> {
        val editor = sharedPreferences.edit()
        editor.putString(FIREBASE_TOKEN, firebaseToken)
        return Single.just(editor.commit()).flatMap { Single.just(it) }
    }

    /**
     * A token that was never stored comes back as an empty string rather than null or an error.
     */
    override fun getFirebaseToken(): Single<String> {
        return Single.just(sharedPreferences.getString(FIREBASE_TOKEN, ""))
            .flatMap { Single.just(it) }
    }

    override fun setServerKey(serverKey: String): Single<Boolean> {
        val editor = sharedPreferences.edit()
        editor.putString(SERVER_KEY, serverKey)
        return Single.just(editor.commit()).flatMap { Single.just(it) }
    }

    override fun getServerKey(): Single<String> {
        return Single.just(sharedPreferences.getString(SERVER_KEY, ""))
            .flatMap { Single.just(it) }
    }

    override fun setStatuses(statuses: String): Single<Boolean> {
        val editor = sharedPreferences.edit()
        editor.putString(STATUSES_KEY, statuses)
        return Single.just(editor.commit()).flatMap { Single.just(it) }
    }

    /**
     * The raw JSON saved by setStatuses is parsed into OrderDataStatus, and its data list is
     * returned. An empty or missing entry returns emptyList without calling Gson. Malformed JSON
     * makes fromJson throw inside flatMap, so the Single fails with that error.
     */
    override fun getStatuses(): Single<List<OrderStatus>> {
        return Single.just(sharedPreferences.getString(STATUSES_KEY, ""))
            .flatMap { if (it.isNotEmpty()) Single.just(gson.fromJson(it, OrderDataStatus::class.java).data) else Single.just(emptyList()) }
    }

    override fun setSession(session: Session): Single<Boolean> {
        val editor = sharedPreferences.edit()
        editor.putString(SESSION_KEY, gson.toJson(session))
        return Single.just(editor.commit()).flatMap { Single.just(it) }
    }

    /**
     * An empty value, whether the key is unset or was cleared by clearSession, yields a new
     * default Session instead of a parse.
     */
    override fun getSession(): Single<Session> {
        return Single.just(sharedPreferences.getString(SESSION_KEY, ""))
            .flatMap { if (it.isNotEmpty()) Single.just(gson.fromJson(it, Session::class.java)) else Single.just(Session()) }
    }

    /**
     * The entry is overwritten with an empty string rather than removed, which relies on the empty
     * check in getSession.
     */
    override fun clearSession(): Single<Boolean> {
        val editor = sharedPreferences.edit()
        editor.putString(SESSION_KEY, "")
        return Single.just(editor.commit()).flatMap { Single.just(it) }
    }

    override fun setLanguage(language: String): Single<Boolean> {
        val editor = sharedPreferences.edit()
        editor.putString(LANGUAGE_KEY, language)
        return Single.just(editor.commit()).flatMap { Single.just(it) }
    }

    override fun getLanguage(): Single<String> {
        // Reading the language before any setLanguage call returns "ar".
        return Single.just(sharedPreferences.getString(LANGUAGE_KEY, "ar"))
            .flatMap { Single.just(it) }
    }

    override fun setOnboardingDone(isDone: Boolean): Single<Boolean> {
        val editor = sharedPreferences.edit()
        editor.putBoolean(ONBOARDING_KEY, isDone)
        return Single.just(editor.commit()).flatMap { Single.just(it) }
    }

    /**
     * Both this flag and the pre-language flag read false until they are explicitly stored as
     * true.
     */
    override fun getOnboardingDone(): Single<Boolean> {
        return Single.just(sharedPreferences.getBoolean(ONBOARDING_KEY, false))
            .flatMap { Single.just(it) }
    }

    override fun setPreLanguageChangeDone(isDone: Boolean): Single<Boolean> {
        val editor = sharedPreferences.edit()
        editor.putBoolean(PRE_LANGUAGE_KEY, isDone)
        return Single.just(editor.commit()).flatMap { Single.just(it) }
    }

    override fun getPreLanguageChangeDone(): Single<Boolean> {
        return Single.just(sharedPreferences.getBoolean(PRE_LANGUAGE_KEY, false))
            .flatMap { Single.just(it) }
    }

    /**
     * The order is stored as the given string with no JSON encoding, so getLatestOrder returns it
     * unchanged, or an empty string if nothing was stored.
     */
    override fun setLatestOrder(latestOrder: String): Single<Boolean> {
        val editor = sharedPreferences.edit()
        editor.putString(LATEST_ORDER, latestOrder)
        return Single.just(editor.commit()).flatMap { Single.just(it) }
    }

    override fun getLatestOrder(): Single<String> {
        return Single.just(sharedPreferences.getString(LATEST_ORDER, ""))
            .flatMap { Single.just(it) }
    }
}

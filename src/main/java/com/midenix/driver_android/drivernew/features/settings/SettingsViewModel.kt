/*
 * Runs a settings screen by turning local-session and backend calls into SettingsState events on
 * one subject, which the UI observes through state. Each call runs on the io scheduler and
 * delivers its result on the ui scheduler. The cached user, filled by getSession, gates the remote
 * paths: logout, status updates and unregistering do nothing while it is null, and changeLanguage
 * then only saves the cached language locally. Logout chains an employee update to "inactive",
 * then device unregistering, then clearing of the local session.
 */
package com.midenix.driver_android.drivernew.features.settings

import android.os.Bundle
import com.midenix.driver_android.drivernew.base.BaseViewModel
import com.midenix.driver_android.drivernew.data.user.AuthRepository
import com.midenix.driver_android.drivernew.domain.models.user.User
import com.midenix.driver_android.drivernew.ext.bearerToken
import com.midenix.driver_android.drivernew.ext.properLanguageSave
import com.midenix.driver_android.drivernew.ext.toSaveLanguage
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class SettingsViewModel @Inject constructor(private val usersLocalSource: UsersLocalSource, private val authRepository: AuthRepository) : BaseViewModel() {
    /**
     * A PublishSubject replays nothing, so any state emitted before the UI subscribes to state is
     * lost.
     */
    private val _state: PublishSubject<SettingsState> by lazy { PublishSubject.create<SettingsState>() }
    /**
     * Set only by getSession; while null, updateEmployee and unregisterDevice return without doing
     * anything.
     */
    var user : User?=null
     val state: Observable<SettingsState> = _state
    /**
     * Emits LogoutSuccess once the session is cleared, or GenericError on failure; the callers in
     * unregisterDevice ignore the returned Disposable.
     */
    internal fun clearSession() = usersLocalSource.clearSession()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy(onError = { _state.onNext(SettingsState.GenericError)}, onSuccess = { _state.onNext(SettingsState.LogoutSuccess)})


    /**
     * Emits GetUser only when the stored session holds a user; a session without one leaves the
     * cached user unchanged and emits nothing.
     */
    fun getSession() = usersLocalSource.getSession()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy{ session -> session.user?.let{user ->
                this.user = user
                _state.onNext(SettingsState.GetUser(user))
            } }

    /**
     * Reads the session again to get registerDeviceId. A successful API response leads to
     * clearSession, while an unsuccessful one emits Error with the response's detail and keeps the
     * local session.
     */
    internal fun unregisterDevice() {
        user?.let {
            usersLocalSource.getSession()
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.ui())
                    .subscribeBy(onSuccess = { session ->
                        session.registerDeviceId?.let {
                            // doOnSuccess and doOnError run before the subscriber's callbacks, so
                            // HideProgressLoading is emitted before Error or GenericError.
                            disposables.add(authRepository
                                    .unregisterDevice(it)
                                    .subscribeOn(schedulers.io())
                                    .observeOn(schedulers.ui())
                                    .doOnSubscribe { _state.onNext(SettingsState.ShowProgressLoading) }
                                    .doOnSuccess { _state.onNext(SettingsState.HideProgressLoading)}
                                    .doOnError { _state.onNext(SettingsState.HideProgressLoading)}
                                    .subscribeBy(
                                            onError = {_state.onNext(SettingsState.GenericError)},
                                            onSuccess = {
                                                if (it.isSuccessful) {
                                                    clearSession()
                                                } else {
                                                    _state.onNext(SettingsState.Error(it.error().detail))
                                                }
                                            }
                                    )
                            )

                        }?: run{
                            // No registered device: only the local session has to be cleared
                            _state.onNext(SettingsState.HideProgressLoading)
                            clearSession()
                        }
                    })
        }

    }
    /**
     * Read-modify-write: the stored session's user is replaced by the given one and the whole
     * session is written back.
     */
    internal fun saveNewStatus(user: User) = usersLocalSource
            .getSession()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy(onSuccess = {
                it.user = user
                usersLocalSource
                        .setSession(it)
                        .subscribeOn(schedulers.io())
                        .observeOn(schedulers.ui())
                        .subscribeBy(onSuccess = { })
            })
    /**
     * The value stored is language, while ChangeLanguageSuccess carries original first;
     * changeLanguage passes toSaveLanguage(x) as language and x as original.
     */
    internal fun saveNewLanguage(language: String, original: String) = usersLocalSource.setLanguage(language)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy(onError = { _state.onNext(SettingsState.GenericError)}) {
                                                    _state.onNext(SettingsState.ChangeLanguageSuccess(original, language))
            }

    /**
     * The fallback value used by changeLanguage when no user is cached, until getLanguage replaces
     * it.
     */
    var language = "ar"
    /**
     * The var above already compiles to a JVM getter getLanguage() with no parameters, so this
     * function is renamed to loadLanguage to avoid a clashing signature; Kotlin callers still
     * write getLanguage().
     */
    @JvmName("loadLanguage")
    fun getLanguage() = usersLocalSource.getLanguage()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy{language = it
                _state.onNext(SettingsState.GetLanguage(it))}

    override fun isFirstTimeUiCreate(bundle: Bundle?) {

    }
    /**
     * A checked switch sends "active" and an unchecked one sends "inactive". Because fromLogout is
     * false, the result is reported as NewStatusSuccess or NewStatusError.
     */
    fun update(isChecked: Boolean) {
        updateEmployee(fromLogout = false, status = if (isChecked) "active" else "inactive")
    }

    /**
     * With a cached user, the stored language is patched on the backend for the registered device
     * and saved locally only after a successful response. If the session has no registerDeviceId,
     * nothing happens and no state is emitted.
     */
    fun changeLanguage() {
        user?.let { user ->
            usersLocalSource.getSession()
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.ui())
                    .subscribeBy(onSuccess = {
                        session-> session.registerDeviceId?.let{ deviceId ->
                            usersLocalSource.getLanguage()
                                    .subscribeOn(schedulers.io())
                                    .observeOn(schedulers.ui())
                                    .subscribeBy(onSuccess = { language ->
                                        disposables.add(
                                        authRepository
                                                .patchLanguage(deviceId, properLanguageSave(language))
                                                .subscribeOn(schedulers.io())
                                                .observeOn(schedulers.ui())
                                                .doOnSubscribe { _state.onNext(SettingsState.ShowProgressLoading)}
                                                .doOnSuccess { _state.onNext(SettingsState.HideProgressLoading)}
                                                .doOnError { _state.onNext(SettingsState.HideProgressLoading)}
                                                .subscribeBy(onError = {_state.onNext(SettingsState.GenericError)},
                                                        onSuccess = {
                                                            if (it.isSuccessful){
                                                                // Saving happens only after the backend has accepted
                                                                // the change, so a failed patch leaves the local
                                                                // language unchanged.
                                                                saveNewLanguage(toSaveLanguage(language), language)
                                                            }else{
                                                                _state.onNext(SettingsState.Error(it.error().detail))
                                                            }
                                                        })
                                        )

                                    })
                        }
                    })
        }?: run{
            // Without a cached user, no backend call is made and the cached language is saved as
            // is.
            saveNewLanguage(toSaveLanguage(this@SettingsViewModel.language), this@SettingsViewModel.language)

        }

    }
    /**
     * This requires concepts to be non-empty, otherwise the lookup throws.
     */
    fun updateEmployee(fromLogout: Boolean, status : String) {
    // On failure of a status change, NewStatusError gets true when "inactive" was requested. A
    // failed switch-off, for example, reports true so the UI can restore the toggle. Logout
    // failures emit only the error states.
    user?.let { user->
    disposables.add(
            authRepository.updateEmployee(
                    user.attributes.concepts[0].key,
                    user.id, status, bearerToken(user.attributes.token))
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.ui())
                    .doOnSubscribe {_state.onNext(SettingsState.ShowProgressLoading)}
                    .doOnSuccess { _state.onNext(SettingsState.HideProgressLoading)}
                    .doOnError{_state.onNext(SettingsState.HideProgressLoading)}
                    .subscribeBy(onError = {_state.onNext(SettingsState.GenericError)
                                           if (!fromLogout){
                                               _state.onNext(SettingsState.NewStatusError(status == "inactive"))}
                                            },
                            onSuccess = {
                                if (it.isSuccessful) {
                                    // This user is the same object as the cached user field, so
                                    // the cache sees the new status even before it is persisted.
                                    user.attributes.status = status
                                    if (!fromLogout)
                                        // Persisting is skipped on logout, because the session is
                                        // cleared afterwards anyway.
                                        saveNewStatus(user)
                                    // Only a logout unregisters the device; a clock change shows the new status.
                                    if (fromLogout) unregisterDevice() else _state.onNext(SettingsState.NewStatusSuccess(user))

                                } else {
                                    if (!fromLogout){
                                        _state.onNext(SettingsState.NewStatusError(status == "inactive"))
                                    }
                                    // An unsuccessful response emits NewStatusError before Error,
                                    // while a thrown error emits GenericError first.
                                    _state.onNext(SettingsState.Error(it.error().detail))

                                }
                            })
    )
    }}
    /**
     * Logout happens in three steps: mark the employee inactive, unregister the device, then clear
     * the session. It stops at the first failure, and with no cached user it does nothing at all.
     */
    fun logout() = updateEmployee(fromLogout = true, status = "inactive")

}

/*
 * Runs sign-in as a chain of repository calls and reports each step as a LoginState through one
 * PublishSubject. signIn checks the fields and logs in. A successful login goes to updateEmployee,
 * then loadConcept fetches the concept in the chosen language, and saveSessionConcept stores the
 * concept and user in the local session before SuccessfulLogin is emitted. Each network step emits
 * ShowProgressLoading on subscribe and HideProgressLoading on success or error. Work runs on the
 * io scheduler and results arrive on the ui scheduler. An unsuccessful result emits Error with its
 * detail, a thrown error emits GenericError, and the chain stops at that step.
 */
package com.midenix.driver_android.drivernew.features.login

import android.os.Bundle

import com.midenix.driver_android.R
import com.midenix.driver_android.drivernew.base.BaseViewModel
import com.midenix.driver_android.drivernew.data.concept.ConceptRepository
import com.midenix.driver_android.drivernew.data.user.AuthRepository
import com.midenix.driver_android.drivernew.domain.models.concept.Concept
import com.midenix.driver_android.drivernew.domain.models.user.User
import com.midenix.driver_android.drivernew.ext.bearerToken
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource
import com.midenix.driver_android.drivernew.utils.ResourceManager

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class LoginViewModel @Inject constructor(
  private val authRepository: AuthRepository,
  private val usersLocalSource: UsersLocalSource,
  private val resourceManager: ResourceManager,
  private val conceptRepository: ConceptRepository
) : BaseViewModel() {

  /**
   * Events reach only observers subscribed when they are emitted, so one sent before anything
   * subscribes is lost. The lazy delegate is read at once by state below, during construction.
   */
  private val _state: PublishSubject<LoginState> by lazy { PublishSubject.create<LoginState>() }


  /**
   * Set by signIn and later sent with the concept request, so the concept comes back in the
   * language chosen at sign-in; it stays "ar" until signIn runs.
   */
  var language: String = "ar"

  val state: Observable<LoginState> = _state

  fun signIn(username: String, password: String, lang: String) {
    // The language is stored even when validation fails. Invalid input emits one Error and makes
    // no network call.
    language = lang
    if (!validateFields(username, password, lang)) {
      return
    }
    disposables.add(
        authRepository.login(username, password).subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe { _state.onNext(LoginState.ShowProgressLoading) }
            .doOnSuccess { _state.onNext(LoginState.HideProgressLoading) }
            .doOnError { _state.onNext(LoginState.HideProgressLoading) }
            .subscribeBy(
                onSuccess = {
                  if (it.isSuccessful) {
                    // The returned user moves on to the status update, and each later step shows
                    // and hides progress again on its own.
                    updateEmployee(it.value())
                  } else {
                    _state.onNext(LoginState.Error(it.error().detail))
                  }
                },
                onError = {
                  _state.onNext(LoginState.GenericError)
                })
    )
  }

  /**
   *
   * Change Language //
   *
   */

  fun saveNewLanguage(lang: String): Disposable {
    // The returned Disposable isn't added to disposables, so the caller holds it. LanguageSuccess
    // carries back the same lang once it is stored.
    return usersLocalSource.setLanguage(lang)
        .subscribeOn(schedulers.io())
        .observeOn(schedulers.ui())
        .subscribeBy(onError = {
          _state.onNext(LoginState.GenericError)
        }, onSuccess = {
          _state.onNext(LoginState.LanguageSuccess(lang))
        })

  }

  /**
   *
   * Save Concept //
   *
   */

  internal fun saveSessionConcept(concept: Concept, user: User): Disposable {
    // Reads the stored session, sets its concept and user, and writes it back, so the other fields
    // it held stay as they were. SuccessfulLogin is emitted only after that write succeeds.
    return usersLocalSource.getSession()
        .flatMap {
          it.concept = concept
          it.user = user
          usersLocalSource.setSession(it)
        }
        .subscribeOn(schedulers.io())
        .observeOn(schedulers.ui())
        .subscribeBy(onError = {
          _state.onNext(LoginState.GenericError)
        }, onSuccess = {
          _state.onNext(LoginState.SuccessfulLogin)
        })
  }

  /**
   * Nothing happens on first creation; the flow starts only from signIn.
   */
  override fun isFirstTimeUiCreate(bundle: Bundle?) {

  }

  /**
   *
   * Update Employ Status //
   *
   */
  private fun updateEmployee(user: User) {
    // A user with no concept can neither be marked active nor load a concept, so sign-in stops
    // with an error.
    if (user.attributes.concepts.isEmpty()) {
      _state.onNext(LoginState.GenericError)
      return
    }
    // Only the first concept's key is sent, with the user id and the status "active"; loadConcept
    // later fetches the same first concept.
    disposables.add(authRepository.updateEmployee(user.attributes.concepts[0].key,
        user.id,
        "active",
        user.attributes.token.bearerToken())
        .subscribeOn(schedulers.io())
        .observeOn(schedulers.ui())
        .doOnSubscribe { _state.onNext(LoginState.ShowProgressLoading) }
        .doOnSuccess { _state.onNext(LoginState.HideProgressLoading) }
        .doOnError { _state.onNext(LoginState.HideProgressLoading) }
        .subscribeBy(
            onError = {
              _state.onNext(LoginState.GenericError)
            },
            onSuccess = {
              if (it.isSuccessful) {
                // The local user is marked active only after the server accepts the change, so the
                // user saved into the session carries that status.
                user.attributes.status = "active"
                loadConcept(user)
              } else {
                _state.onNext(LoginState.Error(it.error().detail))
              }
            }
        ))
  }

  /**
   *
   * Get Concept //
   *
   */

  private fun loadConcept(user: User?) {
    user?.let {

      // updateEmployee has already stopped a user with no concepts.
      if (user.attributes.concepts.isNotEmpty()) {
        disposables.add(conceptRepository.concept(user.attributes.concepts[0].key,
            language)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe { _state.onNext(LoginState.ShowProgressLoading) }
            .doOnSuccess { _state.onNext(LoginState.HideProgressLoading) }
            .doOnError { _state.onNext(LoginState.HideProgressLoading) }
            .subscribeBy(
                onError = {
                  _state.onNext(LoginState.GenericError)
                },
                onSuccess = {
                  if (it.isSuccessful) {
                    // SaveConcept goes out before the session write runs; SuccessfulLogin follows
                    // only if that write succeeds.
                    _state.onNext(LoginState.SaveConcept(it.value()))
                    saveSessionConcept(it.value(), user)
                  } else {
                    _state.onNext(LoginState.Error(it.error().detail))
                  }
                })
        )
      }
    }
  }

  /**
   * Checks the username first, then the password, and emits at most one Error. The _ar string is
   * used only when lang is exactly "ar". For example, an empty username and password with lang
   * "en" yields just the please_enter_your_username text.
   */
  private fun validateFields(username: String, password: String, lang: String): Boolean {

    if (username.isEmpty()) {

      if (lang == "ar") {
        _state.onNext(
            LoginState.Error(resourceManager.getString(R.string.please_enter_your_username_ar)))
      } else {
        _state.onNext(
            LoginState.Error(resourceManager.getString(R.string.please_enter_your_username)))
      }

      return false
    }

    if (password.isEmpty()) {

      if (lang == "ar") {
        _state.onNext(
            LoginState.Error(resourceManager.getString(R.string.please_enter_your_password_ar)))
      } else {
        _state.onNext(
            LoginState.Error(resourceManager.getString(R.string.please_enter_your_password)))
      }
      return false
    }

    return true
  }
}

package com.midenix.driver_android.drivernew.local.users;

import com.midenix.driver_android.drivernew.domain.models.session.Session;
import com.midenix.driver_android.drivernew.domain.models.statuses.OrderStatus;

import java.util.List;

import io.reactivex.Single;

/**
 * The app's stored settings and session. Java, so that Kotlin callers may read getSession() and
 * getFirebaseToken() as properties too. Every setter emits whether the write was committed.
 */
public interface UsersLocalSource {

  Single<Boolean> setFirebaseToken(String firebaseToken);

  Single<String> getFirebaseToken();

  Single<Boolean> setServerKey(String serverKey);

  Single<String> getServerKey();

  Single<Boolean> setStatuses(String statuses);

  Single<List<OrderStatus>> getStatuses();

  Single<Boolean> setSession(Session session);

  Single<Session> getSession();

  Single<Boolean> clearSession();

  Single<Boolean> setLanguage(String language);

  Single<String> getLanguage();

  Single<Boolean> setOnboardingDone(boolean isDone);

  Single<Boolean> getOnboardingDone();

  Single<Boolean> setPreLanguageChangeDone(boolean isDone);

  Single<Boolean> getPreLanguageChangeDone();

  Single<Boolean> setLatestOrder(String latestOrder);

  Single<String> getLatestOrder();
}

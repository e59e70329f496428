/*
 * Base for data-bound activities. onCreate reads the saved language, defaulting to "ar", inflates
 * getLayoutId() into binding and runs translate over the view tree. The class also supplies
 * fragment injection, hiding the keyboard, and opening navigation to a coordinate with a browser
 * fallback. It also stores and looks up a JSON translation table in shared preferences. Injected
 * fields must be set before super.onCreate returns, because sharedPreferences is read straight
 * after it.
 */
package com.midenix.driver_android.drivernew.base

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.SharedPreferences
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import com.google.android.gms.maps.model.LatLng
import com.midenix.driver_android.R
import com.midenix.driver_android.drivernew.ext.translate

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import org.apache.commons.lang3.StringUtils
import org.json.JSONException
import org.json.JSONObject

abstract class BaseActivity<B : ViewDataBinding, T> : AppCompatActivity(), HasSupportFragmentInjector {

    lateinit var binding: B

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var schedulers: BaseSchedulerProvider

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    protected val disposables = CompositeDisposable()

    var pageLanguage: String = ""
    private val TRANSLATIONS = "Translations"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getTranslations uses Arabic only when this equals "ar"; any other value selects English.
        pageLanguage = sharedPreferences.getString("LANGUAGE_KEY", "ar").toString()

        binding = DataBindingUtil.setContentView(this, getLayoutId())
        // Lets LiveData bound in the layout update while this activity is in an active state.
        binding.lifecycleOwner = this

        // Runs after setContentView, so binding.root already holds the inflated views.
        translate(binding.root, pageLanguage)

    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    open fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val currentFocusedView = currentFocus
        // If no view has focus, the keyboard is left as it is.
        if (currentFocusedView != null) {
            imm.hideSoftInputFromWindow(
                currentFocusedView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return dispatchingAndroidInjector
    }

    /**
     * A null latLng does nothing at all.
     */
    open fun googleMaps(latLng: LatLng?) {
        if(latLng != null) {
            val lat = latLng.latitude.toString()
            val lon = latLng.longitude.toString()
            if(StringUtils.isBlank(lat) || StringUtils.isBlank(lon)) {
                Toast.makeText(this, this.getString(R.string.cannot_locate_address_from_maps), Toast.LENGTH_SHORT).show()
            } else {
                // This URI asks the Maps app for turn-by-turn navigation, and setPackage limits
                // the intent to that app.
                val gmmIntentUri = Uri.parse("google.navigation:q=$lat, $lon")
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                mapIntent.setPackage("com.google.android.apps.maps")
                // resolveActivity returns null when the Maps app is missing, so a web maps link
                // opens in any handler; if none exists, the caught exception shows a toast.
                if (mapIntent.resolveActivity(packageManager) != null) {
                    startActivity(mapIntent)
                } else {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://maps.google.com/maps?q=loc:$lat,$lon")
                    )
                    try {
                        startActivity(intent)
                    } catch (innerEx: ActivityNotFoundException) {
                        innerEx.printStackTrace()
                        Toast.makeText(this, this.getString(R.string.error_opening_link_to_maps), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * Check if translations are stored in shared preferences
     *
     * @return boolean
     */
    open fun ifHasTranslations(): Boolean {
        // Only presence is checked, so an empty or malformed string still counts as having
        // translations.
        return sharedPreferences.getString(TRANSLATIONS, null) != null
    }

    open fun saveTranslations(translations: String?) {
        val editor = sharedPreferences.edit()
        // Passing null removes the key, after which ifHasTranslations returns false.
        editor.putString(TRANSLATIONS, translations)
        editor.apply()
    }

    /**
     * Expects an object keyed by translation key, each entry holding "ar_SA" and "en_US" strings.
     * For example, {"ok":{"ar_SA":"…","en_US":"OK"}} with key "ok" and a non-Arabic language
     * returns "OK". The default is returned when nothing is stored, the key is absent or parsing
     * fails.
     */
    open fun getTranslations(key: String?, defaultValue: String?): String? {
        var defaultValue: String? = defaultValue
        val data = sharedPreferences.getString(TRANSLATIONS, null)
        if (data != null) {
            try {
                val language = pageLanguage

                val translations = JSONObject(data)
                if (translations.has(key)) {
                    val translationKey = translations.getJSONObject(key)
                    // An entry missing the needed locale makes getString throw JSONException,
                    // which the catch absorbs, so defaultValue is returned.
                    if (language == "ar") {
                        defaultValue = translationKey.getString("ar_SA")
                    } else {
                        defaultValue = translationKey.getString("en_US")
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return defaultValue
    }

}

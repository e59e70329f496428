/*
 * Runs the driver sign-in screen. onCreate wires the view-model state stream, the login button,
 * the views and the translated labels. A login tap sends the username, password and pageLanguage
 * to viewModel.signIn, and the LoginState values that come back are handled on the UI thread to
 * show loading, open the home screen, show errors, save a concept or relaunch after a language
 * change. A two-finger hold on the root opens a password dialog, then an environment chooser that
 * writes through EnvUtil and restarts the process. longPressTime is shared between the touch
 * listener and the activity.
 */
package com.midenix.driver_android.drivernew.features.login

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.method.HideReturnsTransformationMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.midenix.driver_android.R
import com.midenix.driver_android.databinding.LoginActivityBinding
import com.midenix.driver_android.drivernew.EnvUtil
import com.midenix.driver_android.drivernew.base.BaseViewModelActivity
import com.midenix.driver_android.drivernew.ext.inF
import com.midenix.driver_android.drivernew.ext.inS
import com.midenix.driver_android.drivernew.ext.outF
import com.midenix.driver_android.drivernew.ext.outS
import com.midenix.driver_android.drivernew.ext.gone
import com.midenix.driver_android.drivernew.ext.safeTap
import com.midenix.driver_android.drivernew.ext.showAlertDialog
import com.midenix.driver_android.drivernew.ext.tN
import com.midenix.driver_android.drivernew.ext.updateLanguage
import com.midenix.driver_android.drivernew.ext.visible
import com.midenix.driver_android.drivernew.features.home.HomeActivity
import com.midenix.driver_android.drivernew.javadoc.ConceptSetting
import com.midenix.driver_android.drivernew.logs.AppLogger
import io.reactivex.BackpressureStrategy
import io.reactivex.rxkotlin.subscribeBy
import java.util.Locale
import kotlin.system.exitProcess

class LoginActivity : BaseViewModelActivity<LoginActivityBinding, LoginViewModel>() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// The state subscription is set up before the button that makes the view model emit.
		setupVmObservers()
		setupButton()
		setupViews()
		setupTranslations()
	}

	override fun getLayoutId(): Int {
		return R.layout.login_activity
	}

	override fun onBackPressed() {
		super.onBackPressed()
		// The exit animations are picked from pageLanguage by outF and outS.
		overridePendingTransition(outF(pageLanguage), outS(pageLanguage))
	}
	private fun setupTranslations() {
		binding.apply {
			// Each label takes the translation for its key, with the bundled string, upper-cased,
			// as the second argument; Locale.ROOT keeps upper-casing the same on every device
			// locale.
			loginButton.text = getTranslations("login_caps",resources.getString(R.string.login_caps).toUpperCase(Locale.ROOT))
			usernameLabel.text = getTranslations("username_caps",resources.getString(R.string.username_caps).toUpperCase(Locale.ROOT))
			passwordLabel.text = getTranslations("password_caps",resources.getString(R.string.password_caps).toUpperCase(Locale.ROOT))
			titleDriver.text = getTranslations("welcome_to_foodics_driver",resources.getString(R.string.welcome_to_solo_driver).toUpperCase(Locale.ROOT))
			description.text = getTranslations("we_hope_our_app_can_help_you_deliver_faster",resources.getString(R.string.we_hope_our_app_can_help_you_deliver_faster).toUpperCase(Locale.ROOT))
		}
	}


	private fun setupButton() {
		// The disposable returned by safeTap joins disposables, so it is released with the
		// activity's other subscriptions.
		disposables.add(
			binding.loginButton.safeTap {
				hideKeyboard()
				viewModel.signIn(
					binding.username.text.toString(),
					binding.password.text.toString(),
					pageLanguage
				)
			}
		)

		// The keyboard's Done action runs the same path as a tap; returning true consumes every
		// editor action, not only Done.
		binding.password.setOnEditorActionListener { _, actionId, _ ->
			if (actionId == EditorInfo.IME_ACTION_DONE) {
				binding.loginButton.performClick()
			}
			true
		}

	}

	private fun setupViews() {
		binding.apply {
			username.transformationMethod = HideReturnsTransformationMethod.getInstance()
			root.setOnTouchListener(EnvSwitchTouchListener(this@LoginActivity))

			// Any position change flips the language from pageLanguage: "ar" saves "en", and every
			// other value saves "ar". The outcome returns as LanguageSuccess.
			clockInOrOutSegmented.setOnPositionChangedListener {
				if (pageLanguage == "ar") {
					viewModel.saveNewLanguage("en")
				} else {
					viewModel.saveNewLanguage("ar")

				}
			}

			// If the package lookup throws, the error is only printed and versionBuild keeps its
			// layout text.
			try {
				val pInfo = this@LoginActivity.packageManager.getPackageInfo(
					this@LoginActivity.packageName,
					0
				)
				val versionName = pInfo.versionName
				versionBuild.text =
					"${this@LoginActivity.resources.getString(R.string.version)} ${
						versionName.tN(
							pageLanguage
						)
					}"

			} catch (e: Exception) {
				e.printStackTrace()
			}

		}
	}

	// A second finger held for at least four seconds opens the environment switch warning.
	private class EnvSwitchTouchListener(private val activity: LoginActivity) :
		View.OnTouchListener {
		/**
		 * A second finger going down stamps the time, and lifting it checks the hold. Down at
		 * 10,000 ms and up at 14,500 ms gives 4,500 ≥ 4000, so the warning opens and the stamp
		 * resets to 0. Returning true consumes all touches on the root.
		 */
		override fun onTouch(view: View, event: MotionEvent): Boolean {
			if (event.actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
				activity.longPressTime = System.currentTimeMillis()
			}

			if (event.actionMasked == MotionEvent.ACTION_POINTER_UP
				&& System.currentTimeMillis() - activity.longPressTime >= 4000
			) {
				activity.showEnvSwitchWarningDialog()
				activity.longPressTime = 0L
			}
			return true
		}
	}

	/**
	 * Written only by EnvSwitchTouchListener; it is 0 until a second finger touches.
	 */
	internal var longPressTime: Long = 0L

	/**
	 * getButton returns buttons only after show(). Replacing their click listeners there drops the
	 * default auto-dismiss, so each listener dismisses the dialog itself.
	 */
	private fun showEnvSwitchDialog() {
		val dialog = AlertDialog.Builder(this)
			.setNegativeButton("Staging", null)
			.setPositiveButton("Production", null)
			.show()
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(EnvSwitchStagingListener(this, dialog, true))
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(EnvSwitchProductionListener(this, dialog, false))
	}

	/**
	 * The dialog can't be cancelled, so only Cancel or a matching password closes it. A wrong
	 * entry shows a toast and leaves the dialog open. Any exception during setup is logged and no
	 * dialog appears.
	 */
	internal fun showEnvSwitchWarningDialog() {
		try {
			val dialog = Dialog(this)
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
			dialog.setCancelable(false)

			val root = LayoutInflater.from(this)
				.inflate(R.layout.dialog_env_switch_warning, null, false)
			dialog.setContentView(root)

			val btnCancel = root.findViewById<TextView>(R.id.btn_cancel)
			val btnContinue = root.findViewById<TextView>(R.id.btn_continue)
			val password = root.findViewById<EditText>(R.id.password)

			btnCancel.setOnClickListener {
				dialog.dismiss()
			}
			btnContinue.setOnClickListener {
				if (password.text.toString() == "<ENV_SWITCH_PASSWORD>") {
					showEnvSwitchDialog()
					dialog.dismiss()
				} else {
					Toast.makeText(
						this,
						"Wrong password, could not continue.",
						Toast.LENGTH_LONG
					).show()
				}
			}

			// The transparent window background lets only the inflated layout show.
			dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
			dialog.show()
		} catch (ex: Exception) {
			Log.e("ADADAAAA", "Asdasdasd", ex)
			ex.printStackTrace()
		}
	}

	/**
	 * After one second the app's launch intent is started, every activity in the task is finished
	 * and the process exits, so nothing held in memory carries into the restart.
	 */
	internal fun triggerRebirth() {
		Handler().postDelayed({
			val mStartActivity = packageManager.getLaunchIntentForPackage(packageName)
			finishAffinity()
			startActivity(mStartActivity)
			exitProcess(0)
		}, 1000L)
	}

	private class EnvSwitchStagingListener(
		private val activity: LoginActivity,
		private val dialog: Dialog,
		private val isStaging: Boolean
	) : View.OnClickListener {
		/**
		 * Built with isStaging = true, so the check holds and setCustomEnvironment gets false.
		 */
		override fun onClick(view: View) {
			dialog.dismiss()
			if (isStaging) {
				EnvUtil.setCustomEnvironment(activity.sharedPreferences, false)
				activity.triggerRebirth()
			}
		}
	}

	private class EnvSwitchProductionListener(
		private val activity: LoginActivity,
		private val dialog: Dialog,
		private val isStaging: Boolean
	) : View.OnClickListener {
		/**
		 * Built with isStaging = false, so the check holds and setCustomEnvironment gets true.
		 */
		override fun onClick(view: View) {
			dialog.dismiss()
			if (!isStaging) {
				EnvUtil.setCustomEnvironment(activity.sharedPreferences, true)
				activity.triggerRebirth()
			}
		}
	}

	private fun setupVmObservers() {
		// BUFFER keeps every state emission, and the ui scheduler puts handleState on the main
		// thread. An error is only logged and ends the subscription, so later states are not seen.
		disposables.add(
			viewModel.state
				.toFlowable(BackpressureStrategy.BUFFER)
				.observeOn(schedulers.ui())
				.subscribeBy(
					onError = { AppLogger.error(it.message) },
					onNext = { handleState(it) }

				)
		)
	}

	private fun handleState(state: LoginState) {
		// States that arrive while the screen is not resumed are queued for the next resume.
		if (heldUntilResumed(state, ::handleState)) return

		// Singleton states are matched by equality; states that carry data are matched with is.
		if (state == LoginState.ShowProgressLoading) {
			binding.loading.visible()

		} else if (state == LoginState.HideProgressLoading) {
			binding.loading.gone()

		} else if (state == LoginState.SuccessfulLogin) {
			goToHome()

		} else if (state == LoginState.GenericError) {
			showAlertDialog(this, resources.getString(R.string.generic_error))

		} else if (state is LoginState.SaveConcept) {
			ConceptSetting.saveConcept(this, state.concept)

		} else if (state is LoginState.LanguageSuccess) {
			// The new locale is applied, then after 350 ms LoginActivity starts again and the old
			// task's activities finish, so the screen is rebuilt in the new language.
			updateLanguage(this, state.language)
			Handler().postDelayed({
				val intent = Intent(this, LoginActivity::class.java)
				startActivity(intent)
				finishAffinity()
			}, 350L)

		} else if (state is LoginState.Error) {
			showAlertDialog(this, state.message)
		}


	}

	/**
	 * finish() takes login off the back stack, so Back from home does not return here.
	 */
	private fun goToHome() {
		startActivity(Intent(this, HomeActivity::class.java))
		finish()
		overridePendingTransition(inF(pageLanguage), inS(pageLanguage))
	}
}

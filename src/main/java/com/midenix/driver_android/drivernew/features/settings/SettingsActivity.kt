/*
 * Settings screen that shows the driver, lets them clock in or out on a two-position segmented
 * control, open the closed orders page, switch language and log out. Taps go to SettingsViewModel,
 * and its results come back as SettingsState values that handleState applies on the UI thread.
 * Control positions and driver statuses are converted through actualChecked, which mirrors them
 * for "ar" pages, and the dontLoad flag separates programmatic position changes from user taps. A
 * two-finger hold on the root view opens a password dialog and then a dialog whose listeners
 * change the stored environment.
 */
package com.midenix.driver_android.drivernew.features.settings

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.midenix.driver_android.R
import com.midenix.driver_android.databinding.SettingsActivityBinding
import com.midenix.driver_android.drivernew.base.BaseViewModelActivity
import com.midenix.driver_android.drivernew.ext.inF
import com.midenix.driver_android.drivernew.ext.inS
import com.midenix.driver_android.drivernew.ext.outF
import com.midenix.driver_android.drivernew.ext.outS
import com.midenix.driver_android.drivernew.ext.showAlertDialog
import com.midenix.driver_android.drivernew.ext.updateLanguage
import com.midenix.driver_android.drivernew.ext.safeTap
import com.midenix.driver_android.drivernew.ext.visible
import com.midenix.driver_android.drivernew.ext.gone
import com.midenix.driver_android.drivernew.ext.translate
import com.midenix.driver_android.drivernew.ext.tN
import com.midenix.driver_android.drivernew.ext.toStatusInt
import com.midenix.driver_android.drivernew.features.corders.ClosedOrdersActivity
import com.midenix.driver_android.drivernew.features.home.HomeActivity
import com.midenix.driver_android.drivernew.features.login.LoginActivity
import com.midenix.driver_android.drivernew.logs.AppLogger
import io.reactivex.BackpressureStrategy
import io.reactivex.rxkotlin.subscribeBy

class SettingsActivity : BaseViewModelActivity<SettingsActivityBinding, SettingsViewModel>() {

    /**
     * Milliseconds at which a second finger last touched the root view; written by
     * SettingsLongPressListener and reset to 0 there once the warning dialog opens.
     */
    internal var longPressTime: Long = 0
    /**
     * True while a loaded or reset status is being applied to the segmented control, so the
     * position listener does not send it back as an update.
     */
    var dontLoad = false

    override fun getLayoutId(): Int = R.layout.settings_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The state observer is attached before setupVm requests the language, so the states that
        // follow from getLanguage reach handleState.
        setupVmObservers()
        setupVm()
        setupButton()
        setupView()
        setupTranslations()
    }

    private fun setupTranslations() {
        // Each label passes a translation key plus the bundled string resource as the second
        // argument to getTranslations.
        binding.description.text = getTranslations("we_hope_you_have_a_safe_day_today", resources.getString(R.string.we_hope_you_have_a_safe_day_today))
        binding.statusLabel.text = getTranslations("clock_in_or_out", resources.getString(R.string.clock_in_or_out))
        binding.closedOrdersLabel.text = getTranslations("closed_orders_today", resources.getString(R.string.closed_orders_today))
        binding.languageToggle.text = getTranslations("language_toggle", resources.getString(R.string.language_toggle))
        binding.logoutLabel.text = getTranslations("logout", resources.getString(R.string.logout))
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume and reloads the driver shown on the screen.
        viewModel.getSession()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Same inF/inS transition pair as goToClosedOrdersPage, chosen by the view model's current
        // language.
        overridePendingTransition(
            inF(viewModel.language),
            inS(viewModel.language)
        )
    }

    private fun setupVm() {
        viewModel.getLanguage()
    }

    private fun setupButton() {
        // onClicks
        disposables.add(binding.close.safeTap {
            onBackPressed()
        })
        disposables.add(binding.closedOrders.safeTap {
            goToClosedOrdersPage()
        })
        disposables.add(binding.logout.safeTap {
            viewModel.logout()
        })
        disposables.add(binding.languageLabel.safeTap {
            viewModel.changeLanguage()
        })
    }

    private fun setupView() {
        // set the data for the template
        binding.welcome = getTranslations("settings_name", "Welcome")
        // The root view's touch listener times a two-finger hold and opens the environment warning
        // dialog after 4 seconds.
        binding.root.setOnTouchListener(SettingsLongPressListener(this))
        // segmented action
        binding.clockInOrOutSegmented.setOnPositionChangedListener { position: Int ->
            if (!dontLoad) {
                // The position is turned into a status first; on an "ar" page position 1 gives
                // status 0, so update receives false and the clocked-out color is painted.
                val newStatus = actualChecked(position)
                setSegmentedColor(newStatus)
                viewModel.update(newStatus == 1)
            }
        }
        // ---------- set up the info about the versionName ----------
        try {
            // Reads the app's own package info; any failure is only printed and the version label
            // keeps its layout text.
            val versionName = packageManager.getPackageInfo(packageName, 0).versionName
            binding.versionBuild.text = "${resources.getString(R.string.version)} ${tN(
                    versionName, pageLanguage)}"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    internal fun showEnvSwitchWarningDialog() {
        try {
            // Not cancelable, so back or an outside touch cannot close it; only its two buttons
            // do.
            val alertDialog = Dialog(this)
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            alertDialog.setCancelable(false)
            val convertView = LayoutInflater.from(this).inflate(R.layout.dialog_env_switch_warning, null, false)
            alertDialog.setContentView(convertView)
            val btnCancel = convertView.findViewById<TextView>(R.id.btn_cancel)
            val btnContinue = convertView.findViewById<TextView>(R.id.btn_continue)
            val editText = convertView.findViewById<EditText>(R.id.password)
            btnCancel.setOnClickListener { alertDialog.dismiss() }
            btnContinue.setOnClickListener {
                // The typed text must equal a fixed string; on a match the environment choice
                // opens before this dialog is dismissed, otherwise a toast shows and the dialog
                // stays open for another try.
                if (editText.text.toString() == "ENV_SWITCH_PASSWORD") {
                    showEnvSwitchDialog()
                    alertDialog.dismiss()
                } else {
                    Toast.makeText(this@SettingsActivity, "Wrong password, could not continue.", Toast.LENGTH_LONG).show()
                }
            }
            // A transparent window background leaves only the inflated layout visible.
            alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            alertDialog.show()
        } catch (e: Exception) {
            Log.e("ADADAAAA", "Asdasdasd", e)
            e.printStackTrace()
        }
    }

    private fun showEnvSwitchDialog() {
        // Buttons are created with null listeners and rebound after show(), because getButton
        // returns them only once the dialog is shown; handlers set this way do not auto-dismiss,
        // so both listeners dismiss the dialog themselves.
        val dialog = AlertDialog.Builder(this)
            .setNegativeButton("Staging", null)
            .setPositiveButton("Production", null)
            .show()
        // The isStaging values are fixed here, true for Staging and false for Production, and each
        // listener acts only with its own value, so each button changes the environment.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(StagingSwitchListener(this, dialog, true))
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(ProductionSwitchListener(this, dialog, false))
    }

    /**
     * Swaps 0 and 1 when pageLanguage is "ar" and returns the value unchanged otherwise; being its
     * own inverse, it maps a position to a status and a status back to a position, e.g. status 1
     * shows at position 0 on an "ar" page.
     */
    private fun actualChecked(checked: Int) = if (pageLanguage == "ar") {
        if (checked == 1) 0
        else 1
    } else {
        checked
    }

    private fun setSegmentedPosition(checked: Int) {
        // checked is a status; it is mirrored into a position before setPosition, and dontLoad is
        // cleared after that so later user taps reach update again.
        val newChecked = actualChecked(checked)
        binding.clockInOrOutSegmented.setPosition(newChecked)
        dontLoad = false
    }

    private fun setSegmentedColor(checked: Int) {
        // Takes a status, not a position: 1 paints app_orange, any other value paints ddd.
        if (checked == 1) {
            binding.clockInOrOutSegmented.setBackgroundColor(resources.getColor(R.color.app_orange))
        } else {
            binding.clockInOrOutSegmented.setBackgroundColor(resources.getColor(R.color.ddd))
        }
        binding.clockInOrOutSegmented.requestLayout()
    }

    private fun goToClosedOrdersPage() {
        startActivity(Intent(this, ClosedOrdersActivity::class.java))
        overridePendingTransition(
            inF(viewModel.language),
            inS(viewModel.language)
        )
    }

    private fun setupVmObservers() {
        // BUFFER keeps every state if the UI thread falls behind; an error from the stream is only
        // logged, and after it no further states arrive.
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

    private fun handleState(state: SettingsState) {
        // States arriving while the screen is not resumed are queued for the next resume.
        if (heldUntilResumed(state, ::handleState)) return
        when (state) {
            is SettingsState.ShowProgressLoading -> {
                binding.loading.visible()
            }
            is SettingsState.HideProgressLoading -> {
                binding.loading.gone()
            }
            is SettingsState.GenericError -> {
                showAlertDialog(this, resources.getString(R.string.generic_error))
            }
            is SettingsState.ChangeLanguageSuccess -> {
                // kill the activity
                updateLanguage(this, state.new)
                // The new language is applied before Home starts; finishAffinity then finishes
                // this screen and the ones below it with the same affinity, and the transition
                // uses the language carried by the state.
                val intent = Intent(this, HomeActivity::class.java)
                startActivity(intent)
                finishAffinity()
                overridePendingTransition(
                    inF(state.language),
                    inS(state.language)
                )
            }
            is SettingsState.GetLanguage -> {
                binding.language = state.language
                // translate is applied to the whole root view with the loaded language.
                translate(binding.root, state.language)
            }
            is SettingsState.GetUser -> {
                // This blocks the position listener until setSegmentedPosition clears it, so showing
                // the loaded status sends no update.
                dontLoad = true
                // data is a status; the color takes it directly while setSegmentedPosition mirrors
                // it into a position.
                val data = toStatusInt(state.user.attributes.status)
                setSegmentedColor(data)
                setSegmentedPosition(data)
                binding.welcome = getTranslations("settings_name", "Welcome")
                // Status 1 shows the clocked-in text, any other value the clocked-out text;
                // NewStatusSuccess makes the same choice.
                if (toStatusInt(state.user.attributes.status) == 1) {
                    binding.statusDescription.text =
                        getTranslations("you_are_now_clocked_in", resources.getString(R.string.you_are_now_clocked_in))
                } else {
                    binding.statusDescription.text =
                        getTranslations("you_are_now_clocked_out", resources.getString(R.string.you_are_now_clocked_out))
                }
                binding.user = state.user
            }
            is SettingsState.NewStatusSuccess -> {
                binding.welcome = getTranslations("settings_name", "Welcome")
                if (toStatusInt(state.user.attributes.status) == 1) {
                    binding.statusDescription.text =
                        getTranslations("you_are_now_clocked_in", resources.getString(R.string.you_are_now_clocked_in))
                } else {
                    binding.statusDescription.text =
                        getTranslations("you_are_now_clocked_out", resources.getString(R.string.you_are_now_clocked_out))
                }
                binding.user = state.user
                try {
                    // After a successful clock-in, the Home screen's location button is clicked
                    // through HomeActivity's static activity reference, only when that activity
                    // and its binding exist; any exception is printed and ignored.
                    if (toStatusInt(state.user.attributes.status) == 1) {
                        if (HomeActivity.activity != null) {
                            if (HomeActivity.activity?.binding != null) {
                                HomeActivity.activity?.binding?.locationTap?.performClick()
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            is SettingsState.NewStatusError -> {
                // put the segmented control back to the status the refused change left
                val data = if (state.isChecked) 1 else 0
                // data is a status, so in "ar" this is mirrored to the other position. dontLoad
                // keeps the position listener from sending this reset as a new update.
                val newChecked = actualChecked(data)
                dontLoad = true
                binding.clockInOrOutSegmented.setPosition(newChecked)
                dontLoad = false
                // The color takes the status data, not the mirrored newChecked.
                setSegmentedColor(data)
            }
            is SettingsState.Error -> {
                // Unlike GenericError, shows the message carried by the state.
                showAlertDialog(this, state.message)
            }
            is SettingsState.LogoutSuccess -> {
                // Logout leaves with the outF/outS pair, while forward navigation on this screen
                // uses inF/inS.
                val language = viewModel.language
                // go to the login page
                val intent = Intent(this, LoginActivity::class.java)
                startActivity(intent)
                // finishAffinity finishes this screen and those below it with the same affinity,
                // so back from login does not return into them.
                finishAffinity()
                overridePendingTransition(
                    outF(language),
                    outS(language)
                )
            }
        }
    }

}

/*
 * Shows one order's details for the driver: translated labels, branch and customer addresses, plus
 * codes, items, totals and ways to reach the customer by phone call or WhatsApp. Loading starts in
 * onCreate: the view model's state stream is subscribed first, then the user is requested, and a
 * GetUser state triggers the order fetch whose OrderFetch state fills the bindings and the items
 * list. Editing the address opens another screen with request code 101; a successful return
 * refetches the order and sets a flag that onBackPressed reports to the caller as RESULT_OK. Calls
 * go through the CALL_PHONE runtime permission using request code 103.
 */
package com.midenix.driver_android.drivernew.features.detail.close

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.midenix.driver_android.R
import com.midenix.driver_android.databinding.OrderDetailsBinding
import com.midenix.driver_android.drivernew.base.BaseViewModelActivity
import com.midenix.driver_android.drivernew.ext.gone
import com.midenix.driver_android.drivernew.ext.inF
import com.midenix.driver_android.drivernew.ext.inS
import com.midenix.driver_android.drivernew.ext.processVatType
import com.midenix.driver_android.drivernew.ext.outF
import com.midenix.driver_android.drivernew.ext.outS
import com.midenix.driver_android.drivernew.ext.safeTap
import com.midenix.driver_android.drivernew.ext.showAlertDialog
import com.midenix.driver_android.drivernew.ext.visible
import com.midenix.driver_android.drivernew.features.address.UpdateAddressActivity
import com.midenix.driver_android.drivernew.features.detail.adapter.ItemsAdapter
import com.midenix.driver_android.drivernew.features.map.MapActivity
import com.midenix.driver_android.drivernew.logs.AppLogger
import io.reactivex.BackpressureStrategy
import io.reactivex.rxkotlin.subscribeBy

class CloseOrderDetailsActivity :
    BaseViewModelActivity<OrderDetailsBinding, CloseOrderDetailsViewModel>() {
    /**
     * Set only after a successful address update; onBackPressed turns it into RESULT_OK so the
     * previous screen knows the order changed.
     */
    private var needToUpdatePreviousPage = false

    /**
     * Lazy so the same instance serves both the list set up in setupViews and the submitList calls
     * in handleState.
     */
    private val  itemsAdapter by lazy { ItemsAdapter(this) }

    override fun getLayoutId() = R.layout.order_details

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is subscribed before setupVm starts loading, so a state emitted right away
        // is not missed by a stream that does not replay.
        setupVmObservers()
        setupVm()
        setupButton()
        setupViews()
        setupTranslations()
    }

    /**
     * Each label gets a lookup key plus the bundled string resource, passed to getTranslations
     * together.
     */
    private fun setupTranslations() {
        binding.titlePage.text = getTranslations(
            "order_details_caps", resources.getString(R.string.order_details_caps)
        )
        binding.branchNameLabel.text = getTranslations(
            "branch_name", resources.getString(R.string.branch_name_caps)
        )
        binding.copyStoreAddress.text = getTranslations(
            "store_address", resources.getString(R.string.store_address)
        )

        binding.copyCustomerAddress.text = getTranslations(
            "customer_address", resources.getString(R.string.customer_address)
        )
        binding.editThis.text =
            getTranslations("edit_this", resources.getString(R.string.edit_this))

        binding.customerNameLabel.text = getTranslations(
            "customer_name", resources.getString(R.string.customer_name)
        )
        binding.customerPhoneNumberLabel.text = getTranslations(
            "customer_phone_number", resources.getString(R.string.customer_phone_number)
        )


        binding.callNow.text = getTranslations(
            "call_now", resources.getString(R.string.call_now)
        )


        binding.noteToDriverLabel.text = getTranslations(
            "notes", resources.getString(R.string.note_to_driver)
        )

        binding.orderIdLabel.text = getTranslations(
            "order_id_caps", resources.getString(R.string.order_id_caps)
        )
        binding.paymentMethodLabel.text = getTranslations(
            "payment_method_caps", resources.getString(R.string.payment_method_caps)
        )
        binding.orderTimeLabel.text = getTranslations(
            "order_time_caps", resources.getString(R.string.order_time_caps)
        )
        binding.promisedTimeLabel.text = getTranslations(
            "promised_time_caps", resources.getString(R.string.promised_time_caps)
        )


        binding.orderedItemsLabel.text = getTranslations(
            "ordered_items_caps", resources.getString(R.string.ordered_items_caps)
        )
        binding.itemsQuantityLabel.text = getTranslations(
            "items_and_quantity", resources.getString(R.string.items_and_quantity)
        )
        binding.priceLabel.text = getTranslations(
            "price_caps", resources.getString(R.string.price_caps)
        )

        binding.deliveryChargeLabel.text = getTranslations(
            "delivery_charge", resources.getString(R.string.delivery_charge)
        )
        binding.totalLabel.text = getTranslations(
            "total_new", resources.getString(R.string.total_new)
        )
        binding.totalAmountDueLabel.text = getTranslations(
            "total_amount_due", resources.getString(R.string.total_amount_due)
        )
        binding.googleMaps.text =
            getTranslations("navigation", resources.getString(R.string.navigation))

        binding.statusUpdate.text =
            getTranslations("status_update", resources.getString(R.string.status_update))
    }

    /**
     * Each safeTap subscription is added to disposables; the other views use plain click
     * listeners.
     */
    private fun setupButton() {
        disposables.add(safeTap(binding.closeLayout) {
            onBackPressed()
        })
        disposables.add(safeTap(binding.callNow) {
            handleCall()
        })
        disposables.add(safeTap(binding.editThis) {
            goToUpdateAddress()
        })
        disposables.add(safeTap(binding.whatsAppButton) {
            viewModel.order?.apply {
                // The customer address telephone and the order mobile are both candidates; either
                // may be empty.
                val orderNumber = customerAddress?.attributes?.telephone.orEmpty()
                val orderMobile = order?.attributes?.mobile.orEmpty()
                // With "+491" and "+491" WhatsApp opens directly; with "+491" and "+492" the
                // driver gets a chooser dialog showing both.
                if (orderNumber.isNotEmpty() && orderMobile.isNotEmpty()) {
                    if (orderNumber == orderMobile) {
                        openWhatsApp(orderNumber)
                    } else {
                        // Let the driver pick which of the two numbers to message
                        try {
                            val dialog = Dialog(this@CloseOrderDetailsActivity)
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                            dialog.setCancelable(true)
                            dialog.setContentView(
                                LayoutInflater.from(this@CloseOrderDetailsActivity)
                                    .inflate(R.layout.dialog_call, null, false)
                            )
                            val title = dialog.findViewById<TextView>(R.id.title)
                            val mobileAddress = dialog.findViewById<TextView>(R.id.mobileAddress)
                            val mobile = dialog.findViewById<TextView>(R.id.orderMobile)
                            title.text = resources.getString(R.string.select_now)
                            // Every "+" is stripped and one is put in front, so "491" and "+491"
                            // both display as "+491".
                            mobileAddress.text = "+" + orderNumber.replace("+", "")
                            mobile.text = "+" + orderMobile.replace("+", "")

                            mobileAddress.setOnClickListener {
                                dialog.dismiss()
                                openWhatsApp(orderNumber)
                            }
                            mobile.setOnClickListener {
                                dialog.dismiss()
                                openWhatsApp(orderMobile)
                            }

                            // The transparent window background means only the inflated layout is
                            // drawn.
                            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            dialog.show()
                        } catch (e: Exception) {
                            // If the dialog cannot be built or shown, the error is only printed
                            // and no chat opens.
                            e.printStackTrace()
                        }


                    }
                } else if (orderNumber.isNotEmpty()) {
                    // Only the address telephone exists.
                    openWhatsApp(orderNumber)
                } else {
                    // Reached when the telephone is empty, so the order mobile is used even if it
                    // is empty too.
                    openWhatsApp(orderMobile)
                }
            }
        })
        // These views are hidden unconditionally on this screen.
        binding.bottomPaddingCard.gone()
        binding.totalAmountDueLabel.gone()
        binding.fullyPaidLabel.gone()
        // Copies the branch location's first address line to the clipboard.
        binding.ivBranchAddressCopy.setOnClickListener {
            viewModel.order?.apply {
                copy(location?.attributes?.line1.toString())
            }
        }
        binding.ivcCustomerAddressCopy.setOnClickListener {
            viewModel.order?.apply {
                copy(customerAddress?.attributes?.line1.toString())
            }
        }
        // The customer plus code can be copied from any of three views; when no code has arrived
        // yet the tap does nothing.
        binding.ivGooglePlusCustomer.setOnClickListener {
            viewModel.plusCodeCustomer?.apply {
                copy(this)
            }
        }
        binding.ivGooglePlusCustomerCopy.setOnClickListener {
            viewModel.plusCodeCustomer?.apply {
                copy(this)
            }
        }
        binding.googlePlusCodeCustomer.setOnClickListener {
            viewModel.plusCodeCustomer?.apply {
                copy(this)
            }
        }

        // Same three-view copy behaviour for the branch plus code.
        binding.ivGooglePlusBranch.setOnClickListener {
            viewModel.plusCodeBranch?.apply {
                copy(this)
            }
        }
        binding.ivGooglePlusBranchCopy.setOnClickListener {
            viewModel.plusCodeBranch?.apply {
                copy(this)
            }
        }
        binding.googlePlusCodeBranch.setOnClickListener {
            viewModel.plusCodeBranch?.apply {
                copy(this)
            }
        }

        binding.customerAddress.setOnClickListener {
            try {
                // The whole order is passed to MapActivity as Gson JSON; isCustomer selects which
                // address it shows, true here and false for the store.
                val intent = Intent(this@CloseOrderDetailsActivity, MapActivity::class.java)
                intent.putExtra("order", Gson().toJson(viewModel.order))
                intent.putExtra("isCustomer", true)
                startActivity(intent)
                // The transition animations depend on pageLanguage.
                overridePendingTransition(inF(pageLanguage), inS(pageLanguage))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.storeAddress.setOnClickListener {
            try {
                val intent = Intent(this@CloseOrderDetailsActivity, MapActivity::class.java)
                intent.putExtra("order", Gson().toJson(viewModel.order))
                intent.putExtra("isCustomer", false)
                startActivity(intent)
                overridePendingTransition(inF(pageLanguage), inS(pageLanguage))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The phone number goes into the URL unchanged, so "+491" becomes send?phone=+491.
     */
    internal fun openWhatsApp(orderNumber: String) {
        try {
            val url = "https://api.whatsapp.com/send?phone=$orderNumber"
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            startActivity(i)
        } catch (e: Exception) {
            // WhatsApp is not available: open its store page instead
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp")
            startActivity(i)
        }
    }

    //update order
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 101 is the request code used by goToUpdateAddress; other results are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            needToUpdatePreviousPage = true
            // Refetches so the screen shows the edited address through a new OrderFetch state.
            viewModel.getOrderDetails()
        }
    }

    /**
     * Opens the address editor for a result; the number sent follows the same order as calls,
     * address telephone first, then order mobile.
     */
    private fun goToUpdateAddress() {
        val intent = Intent(this, UpdateAddressActivity::class.java)
        var number = viewModel.order?.customerAddress?.attributes?.telephone.orEmpty()
        if (number.isEmpty()) {
            number = viewModel.order?.order?.attributes?.mobile.orEmpty()
        }
        intent.putExtra("orderId", viewModel.orderId)
        intent.putExtra("customerNumber", number)
        intent.putExtra(
            "customerId", viewModel.order?.order?.attributes?.customerId.toString()
        )
        intent.putExtra(
            "addressId", viewModel.order?.customerAddress?.id.toString()
        )
        startActivityForResult(intent, 101)
        overridePendingTransition(inF(pageLanguage), inS(pageLanguage))
    }

    /**
     * Puts the text on the system clipboard with an empty label and confirms with a short toast.
     */
    private fun copy(string: String) {
        val clipboard: ClipboardManager =
            getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        val clip: ClipData = ClipData.newPlainText("", string)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, resources.getString(R.string.copy_text), Toast.LENGTH_SHORT).show()
    }

    /**
     * Before API 23 the permission is granted at install, so the call proceeds directly; otherwise
     * a missing grant asks for it with request code 103 and the call continues in
     * onRequestPermissionsResult.
     */
    private fun handleCall() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(
                this, Manifest.permission.CALL_PHONE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Marshmallow+
            requestPermissions(
                arrayOf(Manifest.permission.CALL_PHONE), 103
            )

        } else {
            proceedToCallUser()
        }
    }

    /**
     * Picks the address telephone, or the order mobile when that is empty; with both empty nothing
     * happens.
     */
    private fun proceedToCallUser() {
        viewModel.order?.apply {
            val number = customerAddress?.attributes?.telephone.orEmpty()
            val orderNumber =
                when (number.isEmpty()) {
                    false -> {
                        number
                    }
                    true -> {
                        order?.attributes?.mobile.orEmpty()
                    }
                }
            val callIntent = Intent(Intent.ACTION_CALL)

            callIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            if (orderNumber.isNotEmpty()) {
                // Normalised like the dialog numbers: "491" and "+491" both dial tel:+491.
                callIntent.data = Uri.parse("tel:+" + orderNumber.replace("+", ""))
                // The permission is checked again right before ACTION_CALL; without it the method
                // returns silently.
                if (ActivityCompat.checkSelfPermission(
                        this@CloseOrderDetailsActivity, Manifest.permission.CALL_PHONE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return
                }
                startActivity(callIntent)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        // Only the code sent by handleCall is handled.
        if (requestCode != 103) return
        // An empty result array, as when the request is interrupted, is treated as a denial and no
        // call is made.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            proceedToCallUser()
        }
    }

    /**
     * Leaves without setting a result unless an address update succeeded.
     */
    override fun onBackPressed() {
        if (needToUpdatePreviousPage) {
            setResult(Activity.RESULT_OK)
        }
        finish()
        overridePendingTransition(outF(pageLanguage), outS(pageLanguage))
    }

    private fun setupViews() {
        // Passes translated paid and unpaid texts to the layout as binding variables.
        binding.setFullyPaid(
            getTranslations(
                "fully_paid",
                resources.getString(R.string.fully_paid)
            )
        )
        binding.setUnPaid(
            getTranslations(
                "unpaid",
                resources.getString(R.string.unpaid)
            )
        )
        binding.list.layoutManager = LinearLayoutManager(this)
        // The adapter and its language are assigned in a post, after the list view is laid out;
        // submitList may already have run on the lazy instance before that.
        binding.list.post {
            binding.list.adapter = itemsAdapter
            itemsAdapter.language = pageLanguage
        }
        // OR keeps the existing paint flags and adds underlining to the tappable address texts.
        binding.customerAddress.paintFlags =
            binding.customerAddress.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.storeAddress.paintFlags =
            binding.storeAddress.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    private fun setupVm() {
        binding.hideType = 2
        binding.language = pageLanguage
        // Starts the chain: GetUser in handleState triggers getOrderDetails.
        viewModel.getUser()
        viewModel.passContext(this)
    }

    private fun setupVmObservers() {
        // States are buffered, not dropped, and delivered on the UI scheduler; an error is only
        // logged and, as with any Rx stream, ends the subscription, so no later states arrive.
        disposables.add(
            viewModel.state.toFlowable(BackpressureStrategy.BUFFER)
                .observeOn(schedulers.ui()).subscribeBy(onError = {
                    AppLogger.error(it.message)
                }, onNext = {
                    handleState(it)
                })
        )
    }

    /**
     * States are handled while the activity exists, also when it is paused or stopped, so a user or
     * order that arrives while the driver is briefly away still loads; only after onDestroy are
     * they dropped.
     */
    private fun handleState(state: CloseOrderDetailsState) {
        // A destroyed activity has a state below CREATED, so states arriving after onDestroy are
        // ignored.
        if (!this.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            return
        }

        // States not listed here fall into the empty else branch and are ignored.
        when (state) {
            CloseOrderDetailsState.ShowProgressLoading -> {
                binding.loading.visible()
            }
            CloseOrderDetailsState.HideProgressLoading -> {
                binding.loading.gone()
            }
            CloseOrderDetailsState.GenericError -> {
                showAlertDialog(
                    this,
                    resources.getString(R.string.generic_error),
                )
            }
            is CloseOrderDetailsState.GetUser -> {
                binding.user = state.user
                // The order is fetched only after the user is bound, so the layout has the user
                // when the order arrives.
                viewModel.getOrderDetails()
            }
            is CloseOrderDetailsState.OrderFetch -> {


                // The VAT type is computed before finalOrder is set, so the order fields and the
                // VAT display update together; a missing order or attributes passes null to
                // processVatType.
                binding.vatType = processVatType(state.fOrder.order?.attributes?.vatType)

                binding.finalOrder = state.fOrder
                // The item rows come from the fetched order's list.
                itemsAdapter.submitList(state.fOrder.list)
            }
            is CloseOrderDetailsState.Error -> {
                showAlertDialog(
                    this,
                    state.message,
                )
            }
            is CloseOrderDetailsState.GooglePlusCodeBranch -> {
                // Stored in the binding for display; the copy handlers read the code from
                // viewModel, not from here.
                binding.plusCodeBranch = state.code
            }
            is CloseOrderDetailsState.GooglePlusCodeCustomer -> {
                binding.plusCodeCustomer = state.code
            }
            else -> {}
        }
    }
}

/*
 * Shows one open delivery order to the driver and lets them call or message the customer, copy
 * addresses and plus codes, navigate, edit the address, chat and advance the order status. The
 * activity subscribes to the view model's state stream first, then asks it to load the user; the
 * GetUser state opens the realtime connection and requests the order, whose OrderFetch state fills
 * the binding and item list. Status changes go tap, getStatus, a GetStatuses state, the picker
 * dialog, then postOrderDetails. Realtime messages for this driver reload the order, and
 * refreshMain decides whether the caller gets RESULT_OK when the screen closes.
 */
package com.midenix.driver_android.drivernew.features.detail.open

import android.Manifest
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.midenix.driver_android.R
import com.midenix.driver_android.databinding.OrderDetailsBinding
import com.midenix.driver_android.drivernew.ably.Connection
import com.midenix.driver_android.drivernew.ably.interfaces.AblyCallback
import com.midenix.driver_android.drivernew.base.BaseViewModelActivity
import com.midenix.driver_android.drivernew.domain.core.AblyResult
import com.midenix.driver_android.drivernew.domain.models.statuses.OrderStatus
import com.midenix.driver_android.drivernew.domain.models.statuses.OrderStatusType
import com.midenix.driver_android.drivernew.ext.gone
import com.midenix.driver_android.drivernew.ext.inF
import com.midenix.driver_android.drivernew.ext.inS
import com.midenix.driver_android.drivernew.ext.outF
import com.midenix.driver_android.drivernew.ext.outS
import com.midenix.driver_android.drivernew.ext.processVatType
import com.midenix.driver_android.drivernew.ext.safeTap
import com.midenix.driver_android.drivernew.ext.showAlertDialog
import com.midenix.driver_android.drivernew.ext.visible
import com.midenix.driver_android.drivernew.features.address.UpdateAddressActivity
import com.midenix.driver_android.drivernew.features.chat.ChatActivity
import com.midenix.driver_android.drivernew.features.chat.ChatService
import com.midenix.driver_android.drivernew.features.detail.adapter.ItemsAdapter
import com.midenix.driver_android.drivernew.features.map.MapActivity
import com.midenix.driver_android.drivernew.logs.AppLogger
import io.ably.lib.realtime.ChannelStateListener
import io.ably.lib.types.Message
import io.reactivex.BackpressureStrategy
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import org.json.JSONObject

class OpenOrderDetailsActivity :
    BaseViewModelActivity<OrderDetailsBinding, OpenOrderDetailsViewModel>(), AblyCallback {


    /**
     * Built on first use; setupViews attaches it to the list inside a post, and OrderFetch fills
     * it with submitList.
     */
    val itemsAdapter by lazy {
        ItemsAdapter(this@OpenOrderDetailsActivity)
    }

    /**
     * Assigned only in the GetUser branch of handleState, so every use first checks isInitialized;
     * onDestroy unsubscribes this activity from it.
     */
    lateinit var mConn: Connection


    /**
     * Set when an OrderFetch state has fromStatusUpdate set; onMessageReceived reads it into
     * showStatusAgain and clears it.
     */
    private var isFromStatus: Boolean = false
    private var showStatusAgain: Boolean = false
    /**
     * lateinit and assigned only inside refreshStatus, at the same moment isDialogShown becomes
     * true, which is why onMessageReceived checks isDialogShown before dismissing it.
     */
    private lateinit var statusUpdateDialog: StatusUpdateDialog
    /**
     * Keeps a second status picker from opening; set when a picker is shown and cleared on each
     * status-update tap.
     */
    private var isDialogShown: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.order_details
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are attached before setupVm starts the loads, so the states those calls emit
        // reach handleState.
        setupVmObservers()
        setupVm()
        setupButton()
        setupViews()
        setupTranslations()
    }

    /**
     * Each label gets a translation key together with its bundled string resource through
     * getTranslations.
     */
    private fun setupTranslations() {
        binding.titlePage.text =
            getTranslations(
                "order_details_caps",
                resources.getString(R.string.order_details_caps)
            )
        binding.branchNameLabel.text =
            getTranslations("branch_name", resources.getString(R.string.branch_name_caps))
        binding.copyStoreAddress.text =
            getTranslations("store_address", resources.getString(R.string.store_address))
        binding.copyCustomerAddress.text =
            getTranslations("customer_address", resources.getString(R.string.customer_address))
        binding.editThis.text =
            getTranslations("edit_this", resources.getString(R.string.edit_this))
        binding.customerNameLabel.text =
            getTranslations("customer_name", resources.getString(R.string.customer_name))
        binding.customerPhoneNumberLabel.text = getTranslations(
            "customer_phone_number",
            resources.getString(R.string.customer_phone_number)
        )
        binding.callNow.text = getTranslations("call_now", resources.getString(R.string.call_now))
        binding.noteToDriverLabel.text =
            getTranslations("notes", resources.getString(R.string.note_to_driver))
        binding.orderIdLabel.text =
            getTranslations("order_id_caps", resources.getString(R.string.order_id_caps))
        binding.paymentMethodLabel.text = getTranslations(
            "payment_method_caps",
            resources.getString(R.string.payment_method_caps)
        )
        binding.orderTimeLabel.text =
            getTranslations("order_time_caps", resources.getString(R.string.order_time_caps))
        binding.promisedTimeLabel.text =
            getTranslations("promised_time_caps", resources.getString(R.string.promised_time_caps))
        binding.orderedItemsLabel.text =
            getTranslations("ordered_items_caps", resources.getString(R.string.ordered_items_caps))
        binding.itemsQuantityLabel.text =
            getTranslations("items_and_quantity", resources.getString(R.string.items_and_quantity))
        binding.priceLabel.text = getTranslations("price_caps", resources.getString(R.string.price_caps))
        binding.deliveryChargeLabel.text =
            getTranslations("delivery_charge", resources.getString(R.string.delivery_charge))
        binding.totalLabel.text = getTranslations("total_new", resources.getString(R.string.total_new))
        binding.totalAmountDueLabel.text =
            getTranslations("total_amount_due", resources.getString(R.string.total_amount_due))
        binding.googleMaps.text = getTranslations("navigation", resources.getString(R.string.navigation))
        binding.statusUpdate.text =
            getTranslations("status_update", resources.getString(R.string.status_update))
    }

    /**
     * Channel attach changes and connection errors from the realtime callback lead to no action on
     * this screen.
     */
    override fun onAttach(stateChange: ChannelStateListener.ChannelStateChange) {
    }

    override fun onError(e: Exception) {
    }

    /**
     * Unsubscribing happens only if GetUser ever ran, because mConn is lateinit; any exception
     * from the call is printed and swallowed.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            if (::mConn.isInitialized) {
                mConn.unSubscribe(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the chat thread each time the screen returns; the unseen-chat icon relies on
        // this refresh, since ChatUnseen is ignored while not resumed.
        viewModel.getThread()
    }

    /**
     * Cleared while the status-success animation plays so onBackPressed does nothing during that
     * time.
     */
    private var allowedToBack: Boolean = true
    private fun setupButton() {
        disposables.add(binding.closeLayout.safeTap {
            onBackPressed()
        })

        // Marks the chat as seen before opening it and passes the order id, customer name and
        // mobile the chat screen reads as extras.
        disposables.add(binding.chat.safeTap {
            val intent = Intent(this, ChatActivity::class.java)
            binding.chatIcon.setImageResource(R.drawable.chat_seen)
            intent.putExtra("deliveryProgressId", viewModel.orderId)
            intent.putExtra("customerName", viewModel.customerName)
            intent.putExtra("customerMobile", viewModel.customerMobile)
            startActivity(intent)
            overridePendingTransition(inF(pageLanguage), inS(pageLanguage))
        })


        disposables.add(binding.callNow.safeTap {
            handleCall()
        })

        // Chooses which number to open in the messaging app, in the same way proceedToCallUser
        // chooses which number to call: the address telephone and the order mobile are both used
        // only when they differ.
        disposables.add(binding.whatsAppButton.safeTap {
            val order = viewModel.order ?: return@safeTap
            val phone = (order.customerAddress?.attributes?.telephone).orEmpty()
            val mobile = (order.order?.attributes?.mobile).orEmpty()
            // When both numbers are present and equal, the chooser is skipped; for example "+123"
            // and "+123" go straight to openWhatsApp.
            if (phone.isNotEmpty() && mobile.isNotEmpty()) {
                if (phone == mobile) {
                    openWhatsApp(phone)
                } else {
                    try {
                        val dialog = Dialog(this)
                        dialog.apply {
                            requestWindowFeature(Window.FEATURE_NO_TITLE)
                            setCancelable(true)
                        }
                        val view = LayoutInflater.from(this)
                            .inflate(R.layout.dialog_call, null, false)
                        dialog.setContentView(view)

                        val title = view.findViewById<TextView>(R.id.title)
                        val mobileAddress = view.findViewById<TextView>(R.id.mobileAddress)
                        val orderMobile = view.findViewById<TextView>(R.id.orderMobile)
                        title.text = getTranslations(
                            "select_number",
                            resources.getString(R.string.select_now)
                        )
                        // Each number is shown with exactly one leading plus, so both "123" and
                        // "+123" display as "+123".
                        mobileAddress.text = "+" + phone.replace("+", "")
                        orderMobile.text = "+" + mobile.replace("+", "")

                        mobileAddress.setOnClickListener {
                            dialog.dismiss()
                            openWhatsApp(phone)
                        }

                        orderMobile.setOnClickListener {
                            dialog.dismiss()
                            openWhatsApp(mobile)
                        }

                        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        dialog.show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else if (phone.isNotEmpty()) {
                openWhatsApp(phone)
            } else {
                // Reached when the telephone is empty, so the order mobile is passed even if it is
                // empty too.
                openWhatsApp(mobile)
            }
        })

        disposables.add(binding.googleMaps.safeTap {
            goToGoogle()
        })

        // Resets isDialogShown first so refreshStatus may open a fresh picker; nothing happens
        // until the order has loaded.
        disposables.add(binding.statusUpdate.safeTap {
            isDialogShown = false
            viewModel.order?.let {
                if (viewModel.hasDeliveryProgress) {
                    // With an active delivery in progress, statuses are offered only when it
                    // belongs to this order; otherwise an alert is shown and getStatus is not
                    // called.
                    if (viewModel.deliveryProgressId != it.order?.id) {
                        showAlertDialog(
                            this,
                            resources.getString(R.string.no_update_message)
                        )
                    } else {
                        viewModel.getStatus()
                    }
                } else {
                    viewModel.getStatus()
                }
            }
        })


        disposables.add(binding.editThis.safeTap {
            goToUpdateAddress()
        })

        // Copies the branch address line; the plus-code listeners below each copy their code only
        // once the view model holds a non-null one.
        binding.ivBranchAddressCopy.setOnClickListener {
            viewModel.order?.let {
                copy(it.location?.attributes?.line1.toString())
            }
        }

        binding.ivcCustomerAddressCopy.setOnClickListener {
            viewModel.order?.let {
                copy(it.customerAddress?.attributes?.line1.toString())
            }
        }

        binding.ivGooglePlusCustomer.setOnClickListener {
            viewModel.plusCodeCustomer?.let { code ->
                copy(code)
            }
        }

        binding.ivGooglePlusCustomerCopy.setOnClickListener {
            viewModel.plusCodeCustomer?.let { code ->
                copy(code)
            }
        }

        binding.googlePlusCodeCustomer.setOnClickListener {
            viewModel.plusCodeCustomer?.let { code ->
                copy(code)
            }
        }

        binding.ivGooglePlusBranch.setOnClickListener {
            viewModel.plusCodeBranch?.let { code ->
                copy(code)
            }
        }

        binding.ivGooglePlusBranchCopy.setOnClickListener {
            viewModel.plusCodeBranch?.let { code ->
                copy(code)
            }
        }

        binding.googlePlusCodeBranch.setOnClickListener {
            viewModel.plusCodeBranch?.let { code ->
                copy(code)
            }
        }

        // The whole order is serialised to JSON for the map screen, and isCustomer tells it which
        // of the two addresses to show; failures are printed and the tap is ignored.
        binding.customerAddress.setOnClickListener {
            try {
                val intent = Intent(this, MapActivity::class.java)
                intent.putExtra("order", Gson().toJson(viewModel.order))
                intent.putExtra("isCustomer", true)
                startActivity(intent)
                overridePendingTransition(inF(pageLanguage), inS(pageLanguage))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.storeAddress.setOnClickListener {
            try {
                val intent = Intent(this, MapActivity::class.java)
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
     * Opens the number through a view intent on the messaging service's send link; if no activity
     * can handle it, the catch opens the app's store listing instead.
     */
    fun openWhatsApp(number: String) {
        try {
            val url = "https://api.whatsapp.com/send?phone=$number"
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            startActivity(i)
        } catch (e: Exception) {
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp")
            startActivity(i)
        }
    }

    /**
     * Puts the text on the system clipboard as plain text and confirms with a short toast.
     */
    private fun copy(text: String) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("", text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this@OpenOrderDetailsActivity, resources.getString(R.string.copy_text), Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * Uses request code 101 so onActivityResult can recognise the address screen's result and
     * reload the order.
     */
    private fun goToUpdateAddress() {
        val intent = Intent(this@OpenOrderDetailsActivity, UpdateAddressActivity::class.java)
        // Falls back to the order mobile when the address telephone is empty, matching the call
        // and message pickers.
        var customerNumber: String = viewModel.order?.customerAddress?.attributes?.telephone.orEmpty()
        if (customerNumber.isEmpty()) {
            customerNumber = viewModel.order?.order?.attributes?.mobile.orEmpty()
        }
        intent.putExtra("orderId", viewModel.orderId)
        intent.putExtra("customerNumber", customerNumber)
        intent.putExtra("customerId", viewModel.order?.order?.attributes?.customerId.toString())
        intent.putExtra("addressId", viewModel.order?.customerAddress?.id.toString())
        startActivityForResult(intent, 101)
        overridePendingTransition(inF(pageLanguage), inS(pageLanguage))
    }


    /**
     * When true, onBackPressed returns RESULT_OK to the caller; it is set after a successful
     * address update and once the status-success animation finishes.
     */
    private var refreshMain: Boolean = false
    /**
     * Only the customer address is used; lat and lng are turned into strings and parsed as
     * doubles, and a parse failure is printed so no navigation opens.
     */
    private fun goToGoogle() {
        val customerAddress = viewModel.order?.customerAddress
        customerAddress?.let {
            try {
                googleMaps(
                    LatLng(
                        customerAddress.attributes.lat.toString().toDouble(),
                        customerAddress.attributes.lng.toString().toDouble()
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Asks for the call permission under request code 103 if it is missing;
     * onRequestPermissionsResult resumes with proceedToCallUser once granted.
     */
    private fun handleCall() {
        if (ContextCompat.checkSelfPermission(
                this@OpenOrderDetailsActivity,
                Manifest.permission.CALL_PHONE
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(arrayOf(Manifest.permission.CALL_PHONE), 103)

        } else {
            proceedToCallUser()
        }
    }


    /**
     * Builds a tel URI with a single leading plus, so "123" and "+123" both dial "tel:+123"; if
     * the permission is still missing it returns without calling.
     */
    fun call(mobile: String) {
        val intent = Intent(Intent.ACTION_CALL)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.data = Uri.parse("tel:+" + mobile.replace("+", ""))
        if (ActivityCompat.checkSelfPermission(
                this@OpenOrderDetailsActivity,
                Manifest.permission.CALL_PHONE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        startActivity(intent)
    }

    /**
     * Same choice as the message button: equal numbers call directly, differing numbers open a
     * chooser, and a lone number is called straight away, with the mobile used whenever the
     * telephone is empty.
     */
    private fun proceedToCallUser() {
        viewModel.order?.let {
            val phone = (it.customerAddress?.attributes?.telephone).orEmpty()
            val mobile = (it.order?.attributes?.mobile).orEmpty()
            if (phone.isNotEmpty() && mobile.isNotEmpty()) {
                if (phone == mobile) {
                    call(phone)
                } else {
                    try {
                        val dialog = Dialog(this)
                        dialog.apply {
                            requestWindowFeature(Window.FEATURE_NO_TITLE)
                            setCancelable(true)
                        }
                        val view = LayoutInflater.from(this)
                            .inflate(R.layout.dialog_call, null, false)
                        dialog.setContentView(view)

                        val mobileAddress = view.findViewById<TextView>(R.id.mobileAddress)
                        val orderMobile = view.findViewById<TextView>(R.id.orderMobile)
                        mobileAddress.text = "+" + phone.replace("+", "")
                        orderMobile.text = "+" + mobile.replace("+", "")

                        mobileAddress.setOnClickListener {
                            dialog.dismiss()
                            call(phone)
                        }

                        orderMobile.setOnClickListener {
                            dialog.dismiss()
                            call(mobile)
                        }

                        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        dialog.show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else if (phone.isNotEmpty()) {
                call(phone)
            } else {
                call(mobile)
            }
        }
    }


    /**
     * Only a successful result from the address screen, request 101, reloads the order and marks
     * the caller for refresh.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 101) {
            refreshMain = true
            viewModel.getOrderDetails()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An interrupted request returns no results and counts as a denial.
        if (requestCode == 103 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            proceedToCallUser()
        }
    }

    /**
     * The chat listener is removed on every pause; onResume fetches the thread again.
     */
    override fun onPause() {
        super.onPause()
        viewModel.removeChatListener()
    }

    /**
     * Ignored while allowedToBack is false during the success animation; otherwise it removes the
     * chat listener, reports RESULT_OK if refreshMain is set, and finishes with the
     * language-specific exit animation.
     */
    override fun onBackPressed() {
        if (allowedToBack) {
            viewModel.removeChatListener()
            if (refreshMain) setResult(RESULT_OK)
            finish()
            overridePendingTransition(outF(pageLanguage), outS(pageLanguage))
        }
    }


    /**
     * Passes the translated fully-paid and unpaid labels to the binding, sets up the item list,
     * underlines both addresses and adds the scroll listener.
     */
    private fun setupViews() {
        binding.setFullyPaid(
            getTranslations(
                "fully_paid",
                resources.getString(R.string.fully_paid)
            )
        )
        binding.setUnPaid(getTranslations("unpaid", resources.getString(R.string.unpaid)))

        val manager = LinearLayoutManager(this)
        binding.list.apply {
            layoutManager = manager
            // Adapter and language are assigned in a post callback, so they take effect after the
            // current layout pass rather than during onCreate.
            post {
                adapter = itemsAdapter
                itemsAdapter.language = pageLanguage
            }
        }

        binding.customerAddress.paintFlags =
            binding.customerAddress.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.storeAddress.paintFlags =
            binding.storeAddress.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // Shrinks the bottom card's margin as the page scrolls towards its end and hides it below a threshold
        binding.scrollableView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            try {

                val child: View = binding.scrollableView.getChildAt(0)

                // diff is how far the content can scroll; when it ends, scrollY equals diff.
                val diff = (child.measuredHeight - binding.scrollableView.measuredHeight)

                val topValue = resources.getDimensionPixelSize(R.dimen.dimen_card_bottom)

                var currentScroll = topValue

                val start = resources.getDimensionPixelSize(R.dimen.desired_bottom_padding)
                val end = resources.getDimensionPixelSize(R.dimen.hide_threshold)

                // Integer pixels per step of margin; for example diff 1000, topValue 100 and start
                // 20 give 1000 / 80 = 12.
                val percent = diff / (topValue - start)

                // The margin falls towards start as scrollY nears diff; with the numbers above,
                // scrollY 0 gives 20 + 1000 / 12 = 103, and scrollY 1000 gives 20.
                currentScroll = start + (diff - scrollY) / percent

                // Caps the margin at topValue, so 103 in the example becomes 100 at the top of the
                // page.
                if (currentScroll > topValue) {
                    currentScroll = topValue
                }
                if (currentScroll <= end) {
                    binding.bottomPaddingCard.gone()
                } else {
                    // The card comes back only while the amount-due label is shown, so a finished
                    // order, which hides that label, keeps the card gone.
                    if (binding.totalAmountDueLabel.isVisible) {
                        binding.bottomPaddingCard.visible()
                    }
                }
                setBottomMargin(binding.bottomPaddingCard, currentScroll)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
    }


    /**
     * Keeps page_padding on the left and right and a zero top while setting the bottom margin;
     * views without margin parameters are left unchanged.
     */
    private fun setBottomMargin(v: View, bottom: Int) {
        try {
            if (v.layoutParams is ViewGroup.MarginLayoutParams) {
                val p: ViewGroup.MarginLayoutParams = v.layoutParams as ViewGroup.MarginLayoutParams
                p.setMargins(
                    resources.getDimensionPixelSize(R.dimen.page_padding),
                    0,
                    resources.getDimensionPixelSize(R.dimen.page_padding),
                    bottom
                )
                v.requestLayout()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Starts with hideType 1, which OrderFetch keeps for unfinished orders, then asks the view
     * model for the token, server key and user; the user result drives the order load.
     */
    private fun setupVm() {
        binding.setHideType(1)
        binding.setLanguage(pageLanguage)
        viewModel.getFirebaseToken()
        viewModel.getServerKey()
        viewModel.getUser()
        viewModel.passContext(this)
    }

    /**
     * Opens the status picker only when there are statuses to offer and no picker is already open,
     * and not once the stopped screen has saved its state (a fragment can no longer be shown then).
     * isDialogShown is cleared again on each status-update tap.
     */
    private fun refreshStatus(orderCurrentSequence: Int, list: List<OrderStatus>) {
        if (list.isNotEmpty() && !isDialogShown && !supportFragmentManager.isStateSaved) {
            isDialogShown = true
            // onSubmit compares the chosen sequence with the current one, so submitting the
            // current status posts nothing.
            statusUpdateDialog = StatusUpdateDialog.newInstance(pageLanguage,
                orderCurrentSequence, list,
                object : StatusUpdateDialog.OnSubmit {
                    override fun onSubmit(orderSequence: Int, isUpdate: Boolean) {

                        if (orderCurrentSequence != orderSequence) {
                            var status = ""
                            // Looks up the status name for the chosen id; the last match wins, and
                            // the name stays empty if no item has that id.
                            for (i in 0 until list.size) {
                                val item = list[i]
                                if (item.statusId == orderSequence) {
                                    status = item.orderStatus
                                }
                            }
                            // Sends the chosen status; a success is shown through the
                            // OrderUpdateSuccess state.
                            viewModel.postOrderDetails(status)
                        }
                    }
                })
            statusUpdateDialog.show(
                supportFragmentManager,
                StatusUpdateDialog::class.java.simpleName
            )
        }
    }


    /**
     * States are buffered and delivered on the UI scheduler; errors are only logged, after which
     * the subscription receives no further states.
     */
    private fun setupVmObservers() {
        disposables += viewModel
            .state
            .toFlowable(BackpressureStrategy.BUFFER)
            .observeOn(schedulers.ui())
            .subscribeBy(
                onError = { AppLogger.error(it.message) },
                onNext = { handleState(it) }
            )
    }

    /**
     * Maps each view-model state onto views, services or further view-model calls; states without
     * a branch fall through to the empty else.
     */
    private fun handleState(state: OpenOrderDetailsState) {
        // States are handled also while the activity is paused or stopped, so a user or order that
        // arrives while the driver is briefly away still loads; after onDestroy they are dropped.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) return
        when (state) {
            OpenOrderDetailsState.ShowProgressLoading -> {
                binding.loading.visible()
            }
            OpenOrderDetailsState.HideProgressLoading -> {
                binding.loading.gone()
            }
            // Blocks back for 2000 ms while the success animation runs, then hides it, restores
            // back and marks the caller for refresh.
            OpenOrderDetailsState.OrderUpdateSuccess -> {
                allowedToBack = false
                binding.updateStatusLayout.visible()
                findViewById<LottieAnimationView>(R.id.animationView).animate()
                try {
                    Handler().postDelayed({
                        allowedToBack = true
                        refreshMain = true
                        binding.updateStatusLayout.gone()
                    }, 2000)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            is OpenOrderDetailsState.Error -> showAlertDialog(this, state.message)
            OpenOrderDetailsState.GenericError -> showAlertDialog(
                this,
                resources.getString(R.string.generic_error)
            )
            // The driverOnTheWaySent flag makes the message go out once even if the state arrives
            // again; the arrived message below uses its own flag the same way.
            OpenOrderDetailsState.SendDriverOnTheWay -> {
                if (!viewModel.driverOnTheWaySent) {
                    viewModel.sendMessage(
                        getString(R.string.driver_message),
                        getString(R.string.driver_on_the_way)
                    )
                    viewModel.driverOnTheWaySent = true
                }
            }
            OpenOrderDetailsState.SendDriverHasArrived -> {
                if (!viewModel.driverHasArrivedSent) {
                    viewModel.sendMessage(
                        getString(R.string.driver_message),
                        getString(R.string.driver_has_arrived)
                    )
                    viewModel.driverHasArrivedSent = true
                }
            }
            // Hides the amount-due, bottom card and fully-paid views, which also stops the scroll
            // listener from showing the card again.
            OpenOrderDetailsState.FinishOrder -> {
                binding.totalAmountDueLabel.gone()
                binding.bottomPaddingCard.gone()
                binding.fullyPaidLabel.gone()
            }

            is OpenOrderDetailsState.GetUser -> {
                binding.setUser(state.user)
                // The connection is opened once, with the first concept id of the user, and this
                // activity is passed in as the callback that receives onMessageReceived.
                if (!::mConn.isInitialized) {
                    mConn = Connection.instance
                    mConn.init(this, state.user.attributes.concepts[0].id)
                }
                // Order details are requested only after the user is known, so a repeated GetUser
                // reloads the order without reopening the connection.
                viewModel.getOrderDetails()
            }
            // The intent action is set to the service's class name before the chat service starts.
            OpenOrderDetailsState.StartChatService -> {
                Intent(this, ChatService::class.java).apply {
                    action = ChatService::class.java.name
                    startService(this)
                }
            }
            OpenOrderDetailsState.StopChatService -> {
                stopService(Intent(this, ChatService::class.java))
            }


            is OpenOrderDetailsState.OrderFetch -> {
                binding.setVatType(processVatType(state.fOrder.order?.attributes?.vatType))

                // A missing status counts as sequence 0; any sequence at or past FINISHED switches
                // to hideType 2 and hides the payment views and bottom card.
                val sequence = state.fOrder.order?.attributes?.currentStatus?.sequence ?: 0
                if (sequence >= OrderStatusType.FINISHED.value) {
                    binding.setHideType(2)
                    binding.totalAmountDueLabel.gone()
                    binding.fullyPaidLabel.gone()
                    binding.bottomPaddingCard.gone()
                } else {
                    binding.setHideType(1)
                }
                binding.setFinalOrder(state.fOrder)
                itemsAdapter.submitList(state.fOrder.list)
                // Only sets the flag; a later fetch without fromStatusUpdate leaves it true until
                // onMessageReceived clears it.
                if (state.fromStatusUpdate) isFromStatus = true
            }
            OpenOrderDetailsState.ChatUnseen -> {
                // While the screen is away the chat may be on top and mark the message seen, so
                // this is left to the thread refresh that onResume runs.
                if (lifecycle.currentState != Lifecycle.State.RESUMED) return
                // Chat is shown only while a delivery is in progress; ShowChat below instead marks
                // the chat as seen and follows its own show flag.
                binding.chatIcon.setImageResource(R.drawable.chat_unseen)
                binding.chatLayout.visibility =
                    if (viewModel.hasDeliveryProgress) View.VISIBLE else View.GONE
            }
            is OpenOrderDetailsState.GetStatuses -> {
                refreshStatus(state.orderSequence, state.list)
            }
            is OpenOrderDetailsState.ShowChat -> {
                binding.chatIcon.setImageResource(R.drawable.chat_seen)
                binding.chatLayout.visibility = if (state.show) View.VISIBLE else View.GONE
            }

            is OpenOrderDetailsState.GooglePlusCodeBranch -> {
                binding.setPlusCodeBranch(state.code)
            }

            is OpenOrderDetailsState.GooglePlusCodeCustomer -> {
                binding.setPlusCodeCustomer(state.code)
            }
            else -> {}
        }


    }


    /**
     * Realtime callback from mConn: the message data is parsed into AblyResult, and only an order
     * whose driverId, as text, equals the current user's id is acted on.
     */
    override fun onMessageReceived(message: Message?) {
        if (message == null) return
        val obj = JSONObject(message.data.toString())
        val ablyResult = Gson().fromJson(obj.toString(), AblyResult::class.java)
        val order = ablyResult.order

        order?.let {
            if (it.driverId.toString()
                == viewModel.user?.id
            ) {

                // Closes a picker that is still open, since the order's status may have changed
                // underneath it.
                if (isDialogShown) {
                    statusUpdateDialog.dismiss()
                }
                // showStatusAgain ends up true only when the last fetch did not come from a status
                // update, and isFromStatus is reset for the next message.
                showStatusAgain = !isFromStatus
                isFromStatus = false
                // Reloads the order, passing false to getOrderDetails, so the screen shows the
                // updated status.
                viewModel.getOrderDetails(false)


            }
        }
    }
}

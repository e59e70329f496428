/*
 * Shows the user's closed orders in a list and reloads them when needed. onCreate subscribes to
 * the view model's state stream before asking for the user. The GetUser state then stores the
 * user's branch on the adapter and requests the orders, and the OrderList state hands them to the
 * adapter. Tapping a row opens the order detail screen for a result, and a RESULT_OK answer
 * triggers another getOrders(), as does the refresh button. Screen transitions and translated
 * labels depend on pageLanguage.
 */
package com.midenix.driver_android.drivernew.features.corders

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.midenix.driver_android.R
import com.midenix.driver_android.databinding.ClosedOrdersActivityBinding
import com.midenix.driver_android.drivernew.base.BaseViewModelActivity
import com.midenix.driver_android.drivernew.base.OnItemClickListener
import com.midenix.driver_android.drivernew.base.OnTransListener
import com.midenix.driver_android.drivernew.domain.models.order.FinalOrder
import com.midenix.driver_android.drivernew.ext.gone
import com.midenix.driver_android.drivernew.ext.inF
import com.midenix.driver_android.drivernew.ext.inS
import com.midenix.driver_android.drivernew.ext.outF
import com.midenix.driver_android.drivernew.ext.outS
import com.midenix.driver_android.drivernew.ext.safeTap
import com.midenix.driver_android.drivernew.ext.showAlertDialog
import com.midenix.driver_android.drivernew.ext.visible
import com.midenix.driver_android.drivernew.features.detail.close.CloseOrderDetailsActivity
import com.midenix.driver_android.drivernew.logs.AppLogger
import io.reactivex.BackpressureStrategy
import io.reactivex.rxkotlin.subscribeBy

class ClosedOrdersActivity : BaseViewModelActivity<ClosedOrdersActivityBinding, ClosedOrdersViewModel>(),
    OnItemClickListener<FinalOrder>, OnTransListener {

    /**
     * Lazy, so whichever comes first creates the one shared instance: the posted wiring in
     * setupViews or a GetUser state setting the branch.
     */
    private val closedOrdersAdapter by lazy { ClosedOrdersAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The state subscription is made before setupVm() issues the first request, so states
        // produced in reply to getUser() have a subscriber.
        setupVmObservers()
        setupVm()
        setupButton()
        setupViews()
        setupTranslations()
    }

    private fun setupTranslations() {
        binding.title.text = getTranslations("closed_orders", resources.getString(R.string.closed_orders))
        // These labels live inside the included empty-state layout, so they are found by id under
        // binding.emptyState rather than through generated binding fields.
        binding.emptyState.findViewById<TextView>(R.id.labelNo).text = getTranslations("no_order_found", this.resources.getString(R.string.no_order_found))
        binding.emptyState.findViewById<TextView>(R.id.customerAddress).text = getTranslations("you_can_refresh_by_pressing_the_button_below", this.resources.getString(R.string.you_can_refresh_by_pressing_the_button_below))
        binding.emptyState.findViewById<TextView>(R.id.refreshButton).text = getTranslations("refresh_caps", this.resources.getString(R.string.refresh_caps))
    }

    private fun setupButton() {
        disposables.add(binding.close.safeTap {
            onBackPressed()
        })
        // Looked up across the whole activity view, which returns the first view with this id.
        // Here that is the refresh button of the empty state, and tapping it reloads the orders
        // without fetching the user again.
        disposables.add(findViewById<TextView>(R.id.refreshButton).safeTap {
            viewModel.getOrders()
        })
    }

    private fun setupViews() {
        val layoutManager = LinearLayoutManager(this)
        binding.language = pageLanguage
        binding.list.layoutManager = layoutManager
        // The adapter and its listeners are attached in one posted block. transListener is read
        // when row holders are created, and that happens only after the adapter is attached, so
        // the listener is already set by then.
        binding.list.post {
            binding.list.adapter = closedOrdersAdapter
            closedOrdersAdapter.transListener = this
            closedOrdersAdapter.itemClickListener = this
            closedOrdersAdapter.language = pageLanguage
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 101 is the request code used in onItemClick. Only a detail screen that finishes with
        // RESULT_OK causes a reload; a plain back press does not.
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            viewModel.getOrders()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The exit animations are chosen from the page language, mirroring the inF/inS pair used
        // when the detail screen opens.
        overridePendingTransition(outF(pageLanguage), outS(pageLanguage))
    }

    private fun setupVm() {
        viewModel.getUser()
    }

    private fun setupVmObservers() {
        // BUFFER keeps every state if the UI thread falls behind. An error is only logged, and
        // after onError the subscription ends, so no further states are handled.
        disposables.add(viewModel.state.toFlowable(BackpressureStrategy.BUFFER)
            .observeOn(schedulers.ui()).subscribeBy(onNext = {
                handleState(it)
            }, onError = {
                AppLogger.error(it.message)
            }))
    }

    private fun handleState(state: ClosedOrdersState) {
        // States are handled while the screen exists, also when it is paused or stopped, so none is
        // lost (a lost GetUser would never trigger getOrders()); only after onDestroy are they dropped.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        when (state) {
            is ClosedOrdersState.ShowProgressLoading -> {
                binding.loading.visible()
            }
            is ClosedOrdersState.HideProgressLoading -> {
                binding.loading.gone()
            }
            is ClosedOrdersState.EmptyOrders -> {
                binding.emptyLayout.visible()
            }
            is ClosedOrdersState.GenericError -> {
                showAlertDialog(this, resources.getString(R.string.generic_error))
            }
            is ClosedOrdersState.GetUser -> {
                binding.user = state.user
                // The label of the first concept becomes the branch shown on every row. Orders are
                // requested only after this is set, so rows bind with the branch already in place.
                val branch = state.user.attributes.concepts[0]
                closedOrdersAdapter.branch = branch.label
                viewModel.getOrders()
            }
            is ClosedOrdersState.OrderList -> {
                // The empty layout is hidden only when a list arrives. The EmptyOrders state shows
                // it but leaves the adapter's current list as it is.
                binding.emptyLayout.gone()
                closedOrdersAdapter.submitList(state.orders)
            }
            is ClosedOrdersState.Error -> {
                showAlertDialog(this, state.message)
            }
            else -> {
            }
        }
    }

    override fun getLayoutId() = R.layout.closed_orders_activity

    override fun onItemClick(v: View, item: FinalOrder, position: Int) {
        val order = item.order
        // Rows whose FinalOrder carries no nested order do nothing when tapped.
        if (order != null) {
            val intent = Intent(this, CloseOrderDetailsActivity::class.java)
            intent.putExtra("id", order.id)
            startActivityForResult(intent, 101)
            overridePendingTransition(inF(pageLanguage), inS(pageLanguage))
        }
    }

    override fun getTrans(key: String, default: String): String {
        // A null translation becomes an empty string, so the adapter always receives non-null
        // text.
        return getTranslations(key, default) ?: ""
    }

}

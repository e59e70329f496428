/*
 * Runs the chat screen between the driver and a customer. The view model's state stream drives the
 * loading indicator, the error dialogs and the message list, and the buttons send messages,
 * refresh the list or phone the customer. Observers are set up first in onCreate. Each onResume
 * then asks the view model for the token and the user. An OrderFetch state copies the customer
 * name and user id into the adapter and then requests the messages. onPause calls removeListeners
 * on the view model. A call needs CALL_PHONE, which is requested with code 103 and finished in
 * onRequestPermissionsResult.
 */
package com.midenix.driver_android.drivernew.features.chat

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.midenix.driver_android.R
import com.midenix.driver_android.databinding.ActivityChatBinding
import com.midenix.driver_android.drivernew.base.BaseViewModelActivity
import com.midenix.driver_android.drivernew.ext.gone
import com.midenix.driver_android.drivernew.ext.outF
import com.midenix.driver_android.drivernew.ext.outS
import com.midenix.driver_android.drivernew.ext.safeTap
import com.midenix.driver_android.drivernew.ext.showAlertDialog
import com.midenix.driver_android.drivernew.ext.visible
import com.midenix.driver_android.drivernew.logs.AppLogger
import io.reactivex.BackpressureStrategy
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class ChatActivity : BaseViewModelActivity<ActivityChatBinding, ChatViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_chat
    
    private val chatAdapter by lazy { ChatAdapter() }
    
    /**
     * When true, onBackPressed reports RESULT_OK to the calling screen before finishing.
     */
    private var needToUpdatePreviousPage: Boolean = false
    
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Subscribed before the other setup steps, so states that those steps trigger reach
        // handleState.
        setupVmObservers()
        setupVm()
        setupButton()
        setupViews()
        setupTranslations()
    }
    
    private fun setupTranslations() {
        binding.customerChatLabel.text =
            getTranslations("customer_chat_caps", resources.getString(R.string.customer_chat_caps))
        binding.call.text =
            getTranslations("call", resources.getString(R.string.call_caps))
        binding.content.hint =
            getTranslations("type_your_message_here", resources.getString(R.string.type_your_message_here))
    }
    
    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on creation, as the counterpart of removeListeners in
        // onPause.
        viewModel.getFirebaseToken()
        viewModel.getUser()
    }
    
    override fun onPause() {
        super.onPause()
        viewModel.removeListeners()
    }
    
    private fun setupButton() {
        binding.closeLayout.safeTap {
            onBackPressed()
        }.addTo(disposables)
        
        binding.call.safeTap {
            handleCall()
        }.addTo(disposables)
        
        // Allow to pull to refresh messages
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.getMessages()
        }
        
        // Send Message
        binding.send.safeTap {
            val str = binding.content.text.toString()
            // Only a fully empty field is ignored; text made only of spaces is still sent.
            if (str.isEmpty()) return@safeTap
            // The input is cleared before the send is handed to the view model.
            binding.content.setText("")
            viewModel.sendMessage(getString(R.string.driver_message), str)
        }.addTo(disposables)
    }
    
    private fun handleCall() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
            != PackageManager.PERMISSION_GRANTED
        ) {
            // 103 is the request code that onRequestPermissionsResult matches to resume the call.
            requestPermissions(arrayOf(Manifest.permission.CALL_PHONE), 103)
        } else {
            proceedToCallUser()
        }
    }
    
    override fun onBackPressed() {
        if (needToUpdatePreviousPage) {
            setResult(Activity.RESULT_OK)
        }
        finish()
        // pageLanguage is passed to outF and outS to pick the exit transition resources.
        overridePendingTransition(outF(pageLanguage), outS(pageLanguage))
    }
    
    
    private fun proceedToCallUser() {
        val mobile = viewModel.customerMobile
        val intent = Intent(Intent.ACTION_CALL)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // Any plus signs are removed and a single one is put in front, so "+123" and "123" both
        // become "tel:+123".
        val uri = "tel:+${mobile.replace("+", "")}"
        intent.data = Uri.parse(uri)
        // Make sure permission is granted for this feature
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.CALL_PHONE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // The permission is checked again because this method is reached both from handleCall
            // and from the permission result; if it is not granted, nothing happens.
            startActivity(intent)
        }
    }
    
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only the call request is handled, and only the first result is checked, since a single
        // permission was asked for.
        if (requestCode == 103) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                proceedToCallUser()
            }
        }
    }
    
    private fun setupViews() {
        val layoutManager = LinearLayoutManager(this)
        
        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            // Deferred with post; viewModel.user may not be loaded yet, so OrderFetch sets the id
            // again before the messages are loaded.
            post {
                adapter = chatAdapter
                chatAdapter.language = pageLanguage
                // The current user's id tells the adapter which messages are the driver's
                chatAdapter.userId = viewModel.user?.id ?: ""
                // customerName may not be known yet either; OrderFetch sets it again.
                chatAdapter.customerName = viewModel.customerName
            }
        }
        
    }
    
    private fun setupVm() {
        binding.language = pageLanguage
    }
    
    private fun setupVmObservers() {
        // BUFFER keeps every state instead of dropping any in a burst. Handling runs on the UI
        // thread because every branch touches views. An error is only logged, and it ends this
        // subscription.
        viewModel.state
            .toFlowable(BackpressureStrategy.BUFFER)
            .observeOn(schedulers.ui())
            .subscribeBy(
                onError = { AppLogger.error(it.message) },
                onNext = ::handleState
            ).addTo(disposables)
    }
    
    
    /**
     * Used as an expression, so the else branch is needed for any state not listed here.
     */
    private fun handleState(state: ChatState) = when (state) {
        
        ChatState.ShowProgressLoading -> {
            binding.loading.visible()
        }
        
        ChatState.HideProgressLoading -> {
            binding.loading.gone()
        }
        
        ChatState.GenericError -> {
            showAlertDialog(
                this@ChatActivity,
                resources.getString(R.string.generic_error)
            )
        }
        
        is ChatState.GetMessages -> {
            // Clears both the progress view and the pull-to-refresh spinner, whichever started the
            // load.
            binding.loading.visibility = View.GONE
            binding.swipeRefreshLayout.isRefreshing = false
            // The adapter's setter replaces the list and already notifies the adapter.
            chatAdapter.messages = state.messages
            chatAdapter.notifyDataSetChanged()
            // Scroll to the bottom after data was set
            binding.recyclerView.scrollToPosition(state.messages.size - 1)
        }
        
        
        is ChatState.Error -> {
            showAlertDialog(this, state.message)
        }
        
        is ChatState.OrderFetch -> {
            chatAdapter.customerName = viewModel.customerName
            chatAdapter.userId = viewModel.user?.id ?: ""
            // The messages are requested only after the adapter knows the user id, so each row is
            // sorted to the right side when it is bound.
            viewModel.getMessages()
        }
        else -> {}
        
    }
    
    
}

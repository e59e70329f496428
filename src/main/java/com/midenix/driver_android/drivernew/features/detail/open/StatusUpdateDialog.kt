/*
 * A bottom sheet that lists order statuses, lets the driver pick one and reports the choice
 * through OnSubmit. newInstance stores the language, list, current sequence and listener in
 * fields. onCreateView translates the layout, and onViewCreated wires the RecyclerView and both
 * buttons. onItemClick limits which rows may become the adapter's selectedSequence. Cancel reports
 * the original sequence with false, update reports the selected sequence with true, and both then
 * dismiss the sheet.
 */
package com.midenix.driver_android.drivernew.features.detail.open

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.midenix.driver_android.R
import com.midenix.driver_android.drivernew.base.OnItemClickListener
import com.midenix.driver_android.drivernew.domain.models.statuses.OrderStatus
import com.midenix.driver_android.drivernew.domain.models.statuses.OrderStatusType
import com.midenix.driver_android.drivernew.ext.translate
import com.midenix.driver_android.drivernew.features.detail.adapter.StatusAdapter

class StatusUpdateDialog : BottomSheetDialogFragment(),
        OnItemClickListener<OrderStatus> {

    private var list: List<OrderStatus> = listOf()
    /**
     * It stays null unless newInstance sets it; the ?. calls then skip the callback, and the sheet
     * still dismisses.
     */
    private var onSubmit: OnSubmit? = null
    /**
     * This default applies only when newInstance does not overwrite it; the same value goes to
     * translate and to the adapter.
     */
    private var language: String = "ar"
    /**
     * This is the order's current status sequence. It seeds the adapter selection, is what cancel
     * reports, and is the base for the tap rules.
     */
    private var sequence: Int = 0


    /**
     * Built on first use in setupViews; requireActivity throws if the fragment is not attached at
     * that point.
     */
    private val statusAdapter: StatusAdapter by lazy {
        StatusAdapter(requireActivity())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        // A sheet the system rebuilt (rotation, restored process) has lost its list, sequence and
        // caller, so it closes; the driver opens it again from the details screen.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.status_dialog, container, false)
        translate(view, language)
        return view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        val behavior = dialog.behavior
        // Opens fully expanded, so the whole status list shows without dragging the sheet up.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        val layoutManager = LinearLayoutManager(requireActivity())
        statusAdapter.language = language
        // Selection starts at the current sequence, so pressing update without any tap sends that
        // same sequence back with true.
        statusAdapter.selectedSequence = sequence
        requireView().findViewById<RecyclerView>(R.id.recyclerList).apply {
            this.layoutManager = layoutManager
            // The adapter and click listener are attached in a posted runnable, so taps are
            // handled only after that runs; submitList below still fills the adapter before then.
            post {
                adapter = statusAdapter
                statusAdapter.setItemClickListener(this@StatusUpdateDialog)
            }
        }
        statusAdapter.submitList(list)

        requireView().findViewById<TextView>(R.id.cancelUpdate)
                .setOnClickListener {
                    onSubmit?.onSubmit(sequence, false)
                    dismiss()
                }
        requireView().findViewById<TextView>(R.id.updateNow)
                .setOnClickListener {
                    // selectedSequence changes only in onItemClick, so this is either the original
                    // sequence or a row that method accepted.
                    onSubmit?.onSubmit(statusAdapter.selectedSequence, true)
                    dismiss()
                }
    }

    override fun onItemClick(v: View, item: OrderStatus, position: Int) {
        Log.e("==ADADADADAD", "ADADADAD1:" + sequence)
        Log.e("==ADADADADAD", "ADADADAD2:" + item.statusId)

        // Below 7 only status 7 can be picked; otherwise only the next status
        val condition = if (sequence < OrderStatusType.DELIVERY_IN_PROGRESS.value) {
            ((item.statusId == OrderStatusType.DELIVERY_IN_PROGRESS.value))
        } else {
            sequence + 1 == item.statusId
        }
        // Tapping the current status keeps it selected. Example: with sequence 9, assuming 9 is
        // not below DELIVERY_IN_PROGRESS, only rows 9 and 10 are accepted; a tap on 11 leaves the
        // selection as it was.
        if (sequence == item.statusId || condition) {
            statusAdapter.selectedSequence = item.statusId
            // The whole list rebinds, so every row is drawn against the new selectedSequence, not
            // only the tapped one.
            statusAdapter.notifyDataSetChanged()
        }
    }

    companion object {
        fun newInstance(
                language: String,
                orderSequence: Int,
                status: List<OrderStatus>,
                listener: OnSubmit
        ): StatusUpdateDialog {
            // The values go into plain fields, not fragment arguments, so they exist only on this
            // instance.
            return StatusUpdateDialog().apply {
                this.language = language
                this.list = status
                this.onSubmit = listener
                this.sequence = orderSequence
            }
        }
    }

    /**
     * The caller tells the two outcomes apart by isUpdate; orderSequence is then the unchanged or
     * the chosen sequence.
     */
    interface OnSubmit {
        fun onSubmit(orderSequence: Int, isUpdate: Boolean)
    }
}

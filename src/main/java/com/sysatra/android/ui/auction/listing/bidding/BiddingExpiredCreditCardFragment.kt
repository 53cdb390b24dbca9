/*
 * Shows a two-button screen inside a flow run by a BiddingViewModel shared through the host
 * activity. One button posts MODE_UPDATE_ACCOUNT_INFO to the view model's next value and the other
 * calls dismiss. Each resume rewrites the shared title and the back and close flags.
 */
package com.sysatra.android.ui.auction.listing.bidding

import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.sysatra.android.R
import com.sysatra.android.ui.components.Button
import com.sysatra.android.utilities.ViewUtil

class BiddingExpiredCreditCardFragment : Fragment() {

    private lateinit var buttonDone: Button
    private lateinit var buttonOpenMore: Button
    /**
     * Shadows the fragment's own context property, so the base context is read through
     * getContext() when the themed one is built.
     */
    private lateinit var context: Context
    private lateinit var viewModel: BiddingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().apply {
            // Scoped to the activity, so this fragment and any other fragment in the same activity
            // get the same instance.
            viewModel = ViewModelProvider(this).get(BiddingViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        context = ContextThemeWrapper(ViewUtil.getNightContext(getContext()), R.style.Theme_SysaTra)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_bidding_expired_card, container, false)
        buttonOpenMore = view.findViewById(R.id.buttonOpenMore)
        buttonOpenMore.setOnClickListener {
            viewModel.next.postValue(BiddingViewModel.MODE_UPDATE_ACCOUNT_INFO)
        }
        buttonDone = view.findViewById(R.id.buttonDone)
        buttonDone.setOnClickListener {
            viewModel.dismiss()
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, so the header is restored when this screen comes back after another
        // step has changed it.
        viewModel.title.value = "Place Bid"
        viewModel.showBack.value = false
        viewModel.showClose.value = true
    }
}

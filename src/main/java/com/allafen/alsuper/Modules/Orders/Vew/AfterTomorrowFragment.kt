/*
 * Shows time slots in a RecyclerView and stores the tapped slot in TimePickUpActivity's shared
 * fields. The adapter, empty view and slot list live in the companion object, so updateStores
 * works without a fragment reference. It rebuilds the list from HourService entries, formats hours
 * by the stored order type, toggles the empty view and pushes the list to the adapter. Before
 * onViewCreated runs, updateStores only refills the list, and the adapter picks that list up when
 * it is created.
 */
package com.allafen.alsuper.Modules.Orders.Vew

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.allafen.alsuper.R
import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Common.BaseFragment
import com.allafen.alsuper.Common.Extension.isVisible
import com.allafen.alsuper.Common.Extension.setInitRecycler
import com.allafen.alsuper.Common.Helper.Methods
import com.allafen.alsuper.Modules.Orders.Adapter.PickupAdapter
import com.allafen.alsuper.Modules.Orders.TimePickUpActivity
import com.allafen.alsuper.Modules.Shops.TypeLocation
import com.allafen.alsuper.Network.Models.Pickup.TimePickupModel
import com.allafen.alsuper.Network.Models.Shop.HourService

class AfterTomorrowFragment : BaseFragment() {

    companion object {
        /**
         * These companion fields are shared by every instance, so whichever view was created last
         * owns them.
         */
        var timePickupAdapter: PickupAdapter? = null
        private var emptyView: LinearLayout? = null
        private var newListSet = arrayListOf<TimePickupModel>()


        fun newInstance(): AfterTomorrowFragment {
            val args = Bundle()
            val fragment = AfterTomorrowFragment()
            fragment.arguments = args
            return fragment

        }

        fun updateStores(context: Context, newList: ArrayList<HourService>?) {

            // A fresh list is built on each call, so slots from an earlier call never carry over.
            newListSet = arrayListOf()
            // Only an exact SHIPPING match uses the shipping hour format; any other value,
            // including a null preference helper, uses the pickup format.
            if (AlsuperApplication.preferenceHelper?.orderType == TypeLocation.SHIPPING.toString()) {
                newList?.forEach {
                    newListSet.add(
                        TimePickupModel(
                            Methods.parseHourShippingAvailability(it.hour) ?: "",
                            Methods.parseStatusAvailability(context,it.status ?: ""),
                            apply90minutes = it.apply90minutes ?: false,
                            express = it.express ?: false,
                            minutes = it.minutes ?: 0
                        )
                    )
                }

            } else {
                newList?.forEach {
                    newListSet.add(
                        TimePickupModel(
                            Methods.parseHourPickupAvailability(it.hour) ?: "",
                            Methods.parseStatusAvailability(context,it.status ?: ""),
                            apply90minutes = it.apply90minutes ?: false,
                            express = it.express ?: false,
                            minutes = it.minutes ?: 0

                        )
                    )
                }
            }

            // For example, a null list skips the loop, shows the empty view and sends an empty
            // list to the adapter.
            emptyView?.isVisible(newList.isNullOrEmpty())

            timePickupAdapter?.updateListStore(newListSet)
        }

    }




    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The view reuses the fragment_today layout, so it must contain empty_times_ll and
        // time_pickup_rv.
        return inflater.inflate(R.layout.fragment_today, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        emptyView = requireView().findViewById(R.id.empty_times_ll)

        context?.run {
            requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.time_pickup_rv)?.setInitRecycler(
                this,
                orientation = 1
            )

        }
        // The adapter starts with the current newListSet, so slots loaded before the view existed
        // show up at once; with a null context the adapter stays null.
        timePickupAdapter = context?.run {
            PickupAdapter(
                this, newListSet
            )
        }

        requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.time_pickup_rv)?.adapter =
            timePickupAdapter
        // A tap enables the next button, copies time, express and minutes into TimePickUpActivity,
        // and then highlights the tapped row.
        timePickupAdapter?.setOnClickTimeItem { item,position ->
            TimePickUpActivity.enblaedNextButton()
            TimePickUpActivity.time = item.time

                    TimePickUpActivity.express = item.express
                    TimePickUpActivity.minutes = item.minutes

            timePickupAdapter?.updateSelectedPosition(position)
        }






    }

    override fun onDestroyView() {
        // Drops the shared references only when they still point at this fragment's view.
        if (emptyView != null && emptyView == view?.findViewById<LinearLayout>(R.id.empty_times_ll)) {
            emptyView = null
            // The adapter is cleared together with emptyView because onViewCreated sets both for
            // the same view.
            timePickupAdapter = null
        }
        super.onDestroyView()
    }





}

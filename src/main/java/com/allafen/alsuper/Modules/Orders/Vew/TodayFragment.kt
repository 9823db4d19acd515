/*
 * Turns a list of service hours into selectable time slots for today and shows them in a list,
 * with an empty-state view when there are none. The slot list, the empty view and the adapter live
 * in the companion object, so every instance shares them and updateStores can run before or after
 * a view exists. onViewCreated binds the current list to a new adapter. A click on a slot copies
 * its values into static fields on TimePickUpActivity.
 */
package com.allafen.alsuper.Modules.Orders.Vew

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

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

/**
 *
 * TodayFragment
 *
 * Muestra las horas disponibles par ael día de hoy
 *
 */

class TodayFragment: BaseFragment() {

    companion object {
        /**
         * updateStores replaces this list instead of clearing it, so an existing adapter sees new
         * entries only through updateListStore or when onViewCreated rebuilds it.
         */
        private var newListSet = ArrayList<TimePickupModel>()
        private var emptyView: LinearLayout? = null

        fun newInstance(): TodayFragment {
            val args = Bundle()
            val fragment = TodayFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Null until onViewCreated runs, and null again after onDestroyView clears it.
         */
        var timePickupAdapter: PickupAdapter? = null


        fun updateStores(context: Context, newList: ArrayList<HourService>?) {
            newListSet = ArrayList()
            // Any other order type takes the pickup branch, including when preferenceHelper is
            // null; the two branches differ only in the hour parser.
            if ( AlsuperApplication.preferenceHelper?.orderType == TypeLocation.SHIPPING.toString()) {
                newList?.let{
                    for ( list in newList) {
                        // Null fields fall back to defaults: a null status is parsed as "", the
                        // flags become false and minutes becomes 0.
                        newListSet.add(
                            TimePickupModel(Methods.parseHourShippingAvailability(list.hour) ?: "",
                                            Methods.parseStatusAvailability(context, list.status ?: ""),
                                            list.apply90minutes ?: false,
                                            list.express ?: false,
                                            list.minutes ?: 0)
                        )
                    }
                }
            } else {
                newList?.let{
                    for ( list in newList) {
                        newListSet.add(
                            TimePickupModel(Methods.parseHourPickupAvailability(list.hour) ?: "",
                                            Methods.parseStatusAvailability(context, list.status ?: ""),
                                            list.apply90minutes ?: false,
                                            list.express ?: false,
                                            list.minutes ?: 0)
                        )
                    }
                }
            }
            // If no view exists yet, both calls are skipped and only newListSet is kept for
            // onViewCreated to bind.
            emptyView?.isVisible( newList == null || newList.isEmpty())
            timePickupAdapter?.updateListStore(newListSet)
        }
    }

    /*--------------------------------------------------*/
    // MARK: - Lifecycle
    /*--------------------------------------------------*/

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_today, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Views
        emptyView = requireView().findViewById(R.id.empty_times_ll)

        // The recycler setup is skipped when there is no Context, which happens when the fragment
        // is detached.
        context?.let { ctx ->
            requireView().findViewById<RecyclerView>(R.id.time_pickup_rv)?.setInitRecycler(ctx,
                1
            )
        }

        // Adapter
        timePickupAdapter = context?.let{ PickupAdapter(it, newListSet) }
        requireView().findViewById<RecyclerView>(R.id.time_pickup_rv)?.adapter = timePickupAdapter

        //Click listeners
        timePickupAdapter?.setOnClickTimeItem{ time, position ->
            TimePickUpActivity.enblaedNextButton()
            // The activity fields are set before the adapter gets the new position; a later click
            // overwrites them.
            TimePickUpActivity.time = time.time
            TimePickUpActivity.express = time.express
            TimePickUpActivity.minutes = time.minutes
            timePickupAdapter?.updateSelectedPosition(position)
        }
    }

    override fun onDestroyView() {
        // Drops the shared references only when they still point at this fragment's view.
        if (emptyView != null && emptyView == view?.findViewById<LinearLayout>(R.id.empty_times_ll)) {
            // If a newer instance has already replaced these references, the check fails and that
            // instance's view keeps its adapter.
            emptyView = null
            timePickupAdapter = null
        }
        super.onDestroyView()
    }

}

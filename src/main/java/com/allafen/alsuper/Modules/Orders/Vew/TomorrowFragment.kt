/*
 * Builds the next day's selectable time slots from service hours and shows them in a list, or
 * shows an empty-state view when there are none. The converted list, the empty view and the
 * adapter are static companion state shared by all instances. updateStores may fill the list
 * before the view is created, and onViewCreated then wraps it in a new adapter. Choosing a slot
 * stores its time, express flag and minutes on TimePickUpActivity.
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
 * TomorrowFragment
 *
 * Muestra las horas disponibles par ael siguiente día de hoy
 *
 */

class TomorrowFragment: BaseFragment() {

    companion object {

        /**
         * Swapped for a fresh list on every update, not emptied in place, so the adapter depends
         * on updateListStore to get the new contents.
         */
        private var newListSet = ArrayList<TimePickupModel>()
        private var emptyView: LinearLayout? = null

        fun newInstance(): TomorrowFragment {
            val args = Bundle()
            val fragment = TomorrowFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Set in onViewCreated and cleared in onDestroyView, so callers must allow for null.
         */
        var timePickupAdapter: PickupAdapter? = null


        fun updateStores(context: Context, newList: ArrayList<HourService>?) {
            newListSet = ArrayList()
            // The shipping hour parser is used only when orderType equals the SHIPPING string;
            // every other value, or a null preferenceHelper, uses the pickup parser.
            if ( AlsuperApplication.preferenceHelper?.orderType == TypeLocation.SHIPPING.toString()) {
                newList?.let{
                    for ( list in newList) {
                        // Missing values are replaced before the model is built: an unparsed hour
                        // becomes "", and null flags and minutes become false and 0.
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
            // This check tests the raw input, so null and empty lists both ask for the empty view;
            // without a view, both calls do nothing.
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

        // The recycler is configured only while a Context is available.
        context?.let { ctx ->
            requireView().findViewById<RecyclerView>(R.id.time_pickup_rv)?.setInitRecycler(ctx,
                1
            )
        }

        // Adapter
        timePickupAdapter = context?.let{ PickupAdapter(it, newListSet) }
        requireView().findViewById<RecyclerView>(R.id.time_pickup_rv)?.adapter = timePickupAdapter

        timePickupAdapter?.setOnClickTimeItem{ time, position ->
            TimePickUpActivity.enblaedNextButton()
            // The activity's fields hold only the most recently clicked slot, and they are written
            // before the adapter receives the position.
            TimePickUpActivity.time = time.time
            TimePickUpActivity.express = time.express
            TimePickUpActivity.minutes = time.minutes
            timePickupAdapter?.updateSelectedPosition(position)
        }
    }

    override fun onDestroyView() {
        // Drops the shared references only when they still point at this fragment's view.
        if (emptyView != null && emptyView == view?.findViewById<LinearLayout>(R.id.empty_times_ll)) {
            // Skipped when another instance's view already owns these references, so that view is
            // left untouched.
            emptyView = null
            timePickupAdapter = null
        }
        super.onDestroyView()
    }
    
}

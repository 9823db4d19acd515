/*
 * Hosts the map fragment for one address. It rebuilds an AddressModel from the JSON extra under
 * LOCATION_COORDINATES and, on first creation, passes it to AddressMapFragment with the
 * SEARCH_ADRRESS and "location" flags. It also watches AddressActivity.SaveAddress.serviceAddress
 * and closes once that value turns true.
 */
package com.allafen.alsuper.Modules.Address

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.allafen.alsuper.Common.BaseActivity
import com.allafen.alsuper.Modules.Address.View.AddressMapFragment
import com.allafen.alsuper.Network.Models.Address.AddressModel
import com.allafen.alsuper.R
import com.google.gson.Gson

class MapActivity : BaseActivity() {

    private var addressModel = AddressModel()


    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_map)

        enableBack()
        goToolbarHome()

        var location = intent.getStringExtra(LOCATION_COORDINATES)

        addressModel = Gson().fromJson(location, AddressModel::class.java)


        val searchOrigin = intent.getBooleanExtra(SEARCH_ADRRESS,false)
        val boolSearch = intent?.getBooleanExtra("location",false)

        // A recreated activity gets its map fragment back from the system, with its arguments.
        if (savedInstanceState == null) openFragment(AddressMapFragment.newInstance(addressModel, searchOrigin, boolSearch!!))
        // LiveData hands its latest value to each new observer. Posting false after finishing
        // keeps the next map screen from seeing true on subscribe and closing at once.
        AddressActivity.SaveAddress.serviceAddress.observe(this) {
            if(it)
            {
                finish()
                AddressActivity.SaveAddress.serviceAddress.postValue(false)
            }
        }
    }

    private fun openFragment(fragment: Fragment){
        val transaction = supportFragmentManager.beginTransaction()
        // add, not replace: the fragment goes into frame_container_map on top of anything already
        // there.
        transaction.add(R.id.frame_container_map, fragment)
        transaction.commit()
    }


}

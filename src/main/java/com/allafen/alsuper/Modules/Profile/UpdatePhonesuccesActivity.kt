/*
 * Shows the success screen after a phone change; pressing continue writes the phone number from
 * the Intent into the user data, saves it and closes.
 */
package com.allafen.alsuper.Modules.Profile

import android.os.Bundle
import com.allafen.alsuper.Common.BaseActivity
import com.allafen.alsuper.Network.Models.Profile.UserData
import com.allafen.alsuper.R
import com.google.android.material.button.MaterialButton

class UpdatePhonesuccesActivity : BaseActivity() {

    private var cellPhone =""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_register_success)
        cellPhone =intent.getStringExtra(CELL_PHONE) ?: EMPTY
        findViewById<MaterialButton>(R.id.continue_register_btn).setOnClickListener {
            val userData: UserData? = getUserData()
            // If getUserData gives null, the safe call skips the assignment and null is passed on
            // to updateUserData.
            userData?.cellphone = cellPhone
            updateUserData(userData)
            finish()
        }
    }
}

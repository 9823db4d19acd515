/*
 * Shows one legal text, picked by the LEGAL intent extra. Terms and privacy are fetched through
 * ProfilePresenter with the stored Firebase token. The presenter answers through legalResponse,
 * which picks the entry by position in the returned list. The club text is read straight from
 * string resources, so it makes no call. In every callback the empty layout stands in when there
 * is nothing to show.
 */
package com.allafen.alsuper.Modules.Legales

import android.os.Bundle
import android.widget.LinearLayout

import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Common.BaseActivity
import com.allafen.alsuper.Common.Extension.isVisible
import com.allafen.alsuper.Modules.Profile.Presenter.ProfilePresenter
import com.allafen.alsuper.Modules.Profile.ProfileInterface
import com.allafen.alsuper.Network.Models.Legal.LegalResponse
import com.allafen.alsuper.Network.Models.ProfileModel
import com.allafen.alsuper.R

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_legal.*

class LegalActivity : BaseActivity(),
    ProfileInterface {
    // Which legal text was requested; both onCreate and legalResponse branch on it, so it must be
    // set before any response arrives.
    private var legal: String? = null
    // The presenter gets this activity as its ProfileInterface, and its results come back through
    // the overrides below.
    private val presenter = ProfilePresenter(this)
    private var token = EMPTY
    private var isRegister: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_legal)

        // Falls back to EMPTY when the preference helper or the stored token is null.
        token = AlsuperApplication.preferenceHelper?.tokenFirebase ?: EMPTY

        legal = intent.getStringExtra(LEGAL)
        isRegister = intent.getBooleanExtra(REGISTER_FRAGMENT, false)

        // If the extra matches no branch, nothing is loaded and no toolbar title is set.
        when (legal) {
            TERM_CONIDITIONS -> {
                // Only the terms path shows the loader, but both callbacks call dismisLoader.
                showLoader()
                presenter?.getLegals(token)
                initToolbar(getString(R.string.conditions))
            }
            PRIVACITY -> {
                presenter?.getLegals(token)
                initToolbar(getString(R.string.privacity))
            }
            TERMINS_CLUB_ALSUPER -> {
                initToolbar(getString(R.string.legales_club_alsuper))
                setupLegalesClubAlsuper()
            }
        }
        enableBack()
        goToolbarHome()

        // This runs after goToolbarHome, so when the screen is opened from registration the
        // toolbar home action ends up disabled.
        if (isRegister) {
            disableGoToolbarHome()
        }
    }

    // The profile list is not used on this screen.
    override fun profileResponse(profileModel: ArrayList<ProfileModel>) {}

    override fun legalResponse(legalResponse: LegalResponse) {
        when {
            legal == TERM_CONIDITIONS -> {
                // Terms use entry 0 and privacy uses entry 1. With a one-item list, terms show
                // data[0], while privacy fails the size > 1 check and shows the empty layout.
                if (legalResponse.data.size > 0) {
                    tv_title_legal.text = legalResponse.data[0].title
                    tv_content_legal.text = legalResponse.data[0].content
                } else {
                    val linearLayout: LinearLayout = empty_legales_ll
                    linearLayout.isVisible(true)
                }


            }
            legal == PRIVACITY -> {
                if (legalResponse.data.size > 1) {
                    tv_title_legal.text = legalResponse.data[1].title
                    tv_content_legal.text = legalResponse.data[1].content
                } else {
                    val linearLayout: LinearLayout = empty_legales_ll
                    linearLayout.isVisible(true)
                }

            }
        }
        // Runs whichever branch was taken, including when legal matched neither case.
        dismisLoader()
    }

    // The message is not displayed; only the empty layout is shown.
    override fun profileResponse(message: String) {
        dismisLoader()
        val linearLayout: LinearLayout = empty_legales_ll
        linearLayout.isVisible(true)
    }

    private fun setupLegalesClubAlsuper() {
        tv_title_legal.text = getString(R.string.legales_title_club_alsuper)
        tv_content_legal.text = getString(R.string.legales_content_club)
    }

}

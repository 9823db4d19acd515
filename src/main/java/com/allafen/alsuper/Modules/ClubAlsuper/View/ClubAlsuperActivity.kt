/*
 * Shows a saved loyalty card's points and walks the user through linking a card. The flow goes
 * from a card-number dialog (typed, or scanned with ZXing) to a phone dialog, then to a balance
 * request through the presenter. Results come back through the ClubAlsuperInterface callbacks. A
 * balance reply whose phone matches the typed phone is displayed, stored as JSON and sent on as a
 * membership update. The steps share state through the cardNumber, telephoneInput and numberCard
 * fields. The rewards bottom sheet loads zones first; picking a zone then loads that zone's
 * rewards into the sheet's list.
 */
package com.allafen.alsuper.Modules.ClubAlsuper.View

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.allafen.alsuper.Common.BaseActivity
import com.allafen.alsuper.Common.Extension.DateExtension
import com.allafen.alsuper.Common.Extension.lastDayMonthCurrent
import com.allafen.alsuper.Common.Extension.lastDayMonthNext
import com.allafen.alsuper.Common.Extension.monthNumberOfYear
import com.allafen.alsuper.Common.Extension.setInitRecycler
import com.allafen.alsuper.Common.Helper.EditTextCardNumberFormat
import com.allafen.alsuper.Common.Helper.Methods
import com.allafen.alsuper.Common.Helper.Validator
import com.allafen.alsuper.Modules.ClubAlsuper.Adapter.RewardsAdapter
import com.allafen.alsuper.Modules.ClubAlsuper.Adapter.ZonesSpinnerAdapter
import com.allafen.alsuper.Modules.ClubAlsuper.ClubAlsuperInterface
import com.allafen.alsuper.Modules.ClubAlsuper.Presenter.ClubAlsuperPresenter
import com.allafen.alsuper.Modules.Legales.LegalActivity
import com.allafen.alsuper.Network.Models.ClubAlsuper.RewardsModel
import com.allafen.alsuper.Network.Models.ClubAlsuper.SaldoModel
import com.allafen.alsuper.Network.Models.ClubAlsuper.ZonesRewards
import com.allafen.alsuper.Network.Models.DiscountObj
import com.allafen.alsuper.Network.Models.ProfileModel
import com.allafen.alsuper.Network.Models.UpdateMembership
import com.allafen.alsuper.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.zxing.integration.android.IntentIntegrator

class ClubAlsuperActivity : BaseActivity(), ClubAlsuperInterface {

    /**
     * Holds the inflated rewards sheet so the asynchronous zone and reward responses can reach its
     * spinner and list; while it is null, those calls do nothing through the safe calls.
     */
    private var viewRewards: View? = null
    private var bottomSheetDialog: BottomSheetDialog? = null

    /**
     * Points at the card field of the most recently opened card dialog so a scan result in
     * onActivityResult can be written into it; it is not cleared when that dialog closes.
     */
    internal var numberCard: TextInputLayout? = null

    private val presenterClubAlsuper = ClubAlsuperPresenter(this)

    /**
     * Set when the phone dialog is confirmed and later compared with the phone returned alongside
     * the balance.
     */
    private var telephoneInput = EMPTY

    /**
     * Keeps the formatted text with its spaces; every use that sends or stores it strips the
     * spaces first.
     */
    internal var cardNumber = EMPTY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_clubalsuper)
        setupTooltbar()
        intitListeners()
        prepareView()
    }

    private fun prepareView() {
        // When no card is saved, the points panel keeps its layout default and the button keeps
        // its original label; missing fields of a saved card become EMPTY.
        getCardClubAlsuper()?.let {
            showPointsClubAlsuper(
                it.mensaje ?: EMPTY,
                it.saldo ?: EMPTY,
                it.telefono ?: EMPTY,
                it.cardNumber ?: EMPTY
            )

            // Once a card exists, the same button offers an update instead of activation.
            findViewById<MaterialButton>(R.id.activate_club_asluper_btn)
                .setText(getString(R.string.update_clubalsuper))
        }
    }


    private fun intitListeners() {
        findViewById<MaterialButton>(R.id.activate_club_asluper_btn).setOnClickListener {
            dialogActivateCardClubAlsuper()
        }
        findViewById<MaterialButton>(R.id.term_condition_btn).setOnClickListener {
            val intent = Intent(this, LegalActivity::class.java).also {
                it.putExtra(LEGAL, TERMINS_CLUB_ALSUPER)
            }
            startActivity(intent)
        }
        findViewById<MaterialCardView>(R.id.container_reward_card).setOnClickListener {
            initRewards()
        }
    }

    private fun setupTooltbar() {
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
    }

    private fun dialogActivateCardClubAlsuper() {
        val dialog =  MaterialDialog(this)
            .customView(viewRes = R.layout.dialog_active_card_clubalsuper)
            .cornerRadius(literalDp = 15f)

        // Not cancelable, so only the close button or a valid confirm closes the dialog.
        dialog.cancelable(false)

        val activeCardClubAlsuperBtn = dialog.findViewById<MaterialButton>(R.id.active_card_clubalsuper)
        val close = dialog.findViewById<ImageButton>(R.id.close)
        numberCard = dialog.findViewById(R.id.card_number_til)
        val scannerButtom = dialog.findViewById<ImageView>(R.id.scannerButtom)

        // Stays disabled until the watcher finds the field non-empty.
        activeCardClubAlsuperBtn.isEnabled = false

        // The watcher passes on the formatted string and copies it into cardNumber on every edit,
        // including text set by a scan, so cardNumber always follows the field.
        numberCard?.editText?.addTextChangedListener(
            object: EditTextCardNumberFormat(getString(R.string.format_empty_card_number), numberCard?.editText) {
                override fun onAfterTextChanged(s: String) {
                    numberCard?.let {
                        fieldsComplete(activeCardClubAlsuperBtn, it, getString(R.string.msj_input_required))
                    }
                    cardNumber = s
                }
            }
        )

        activeCardClubAlsuperBtn.setOnClickListener {
            // A complete card number is 14 characters long including the formatting spaces
            if (numberCard?.editText?.text?.trim()?.length == 14){
                dialog.dismiss()
                // The phone dialog opens only after the card dialog closes; cardNumber keeps the
                // last text typed.
                dialogInputPhoneCardClubAlsuper()
            } else {
                numberCard?.setError(getString(R.string.fail_number_card))
                // After a wrong length, the button stays disabled until the next edit re-enables
                // it through fieldsComplete.
                activeCardClubAlsuperBtn.isEnabled = false
            }
        }

        // The scan result returns asynchronously through onActivityResult, not here.
        scannerButtom.setOnClickListener { initScanner() }

        close.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun initScanner() {
        IntentIntegrator(this).initiateScan()
    }

    /**
     * Shared by both dialogs. The button is enabled exactly when Validator reports the field as
     * filled, and the error is cleared by setting an empty string, otherwise the required-field
     * message is shown.
     */
    internal fun fieldsComplete(activeCardClubAlsuperBtn: MaterialButton, textInputLayout: TextInputLayout, message: String) {
        val complete = Validator.isNotEmptyTIL(textInputLayout)
        textInputLayout.setError(if(complete) "" else message )
        activeCardClubAlsuperBtn.isEnabled = complete
    }

    private fun dialogInputPhoneCardClubAlsuper() {
        val dialog =  MaterialDialog(this)
            .customView(viewRes = R.layout.dialog_phone_card_clubalsuper)
            .cornerRadius(literalDp = 15f)

        dialog.cancelable(false)

        val activeCardClubAlsuperBtn = dialog.findViewById<MaterialButton>(R.id.active_card_clubalsuper)
        val close = dialog.findViewById<ImageButton>(R.id.close)
        val numberPhone  = dialog.findViewById<TextInputLayout>(R.id.number_phone)


        activeCardClubAlsuperBtn.isEnabled = false

        numberPhone.editText?.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                // Re-checks on every edit, so clearing the field disables the button again.
                fieldsComplete(activeCardClubAlsuperBtn, numberPhone, getString(R.string.msj_input_required))
            }
        })

        // The phone is not checked for format here; it is only recorded for the later comparison.
        // The card number is sent without spaces, e.g. "1234 5678 9012" becomes "123456789012".
        // The loader shown here is closed by whichever clubAlsuperResponse overload answers.
        activeCardClubAlsuperBtn.setOnClickListener {
            dialog.dismiss()
            telephoneInput = numberPhone.editText?.text.toString()
            showLoader()
            presenterClubAlsuper.getSaldoClubAlsuper(
                token = tokenAlsuper,
                memebership = cardNumber.replace(" ", EMPTY)
            )
        }

        close.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Shows a success or failure result; it closes after 3000 ms or earlier through its close
     * button.
     */
    private fun dialogResponse(isSucces: Boolean) {
        val dialog = MaterialDialog(this)
            .customView(viewRes = R.layout.dialog_status_responser)
            .cornerRadius(literalDp = 15f)
        dialog.cancelable(false)

        val close = dialog.findViewById<ImageButton>(R.id.close)
        val statusIv = dialog.findViewById<ImageView>(R.id.status_iv)
        val titleStatusTv = dialog.findViewById<TextView>(R.id.title_status_tv)
        val descriptionStatusTv = dialog.findViewById<TextView>(R.id.description_status_tv)

        if(isSucces) {
            statusIv.setImageDrawable(getDrawable(R.drawable.ic_atoms_icons_action_check_on))
            titleStatusTv.setText(getString(R.string.success))
            descriptionStatusTv.setText(getString(R.string.car_alsuper_succes))
        } else {
            statusIv.setImageDrawable(getDrawable(R.drawable.ic_close_red))
            titleStatusTv.setText(getString(R.string.failed))
            descriptionStatusTv.setText(getString(R.string.car_alsuper_fail))
        }

        Handler().postDelayed({
            dialog.dismiss()
        }, 3000)

        close.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * The update payload carries only claims.membership, taken from cardNumber with its spaces
     * removed.
     */
    private fun getModelDataUser(): UpdateMembership {
        val membershipDst = UpdateMembership()
        membershipDst.claims.membership = cardNumber.replace(" ", EMPTY)
        return  membershipDst
    }

    // Points expire at the end of the current month in even months, otherwise at the end of the next month
    private fun expirationPoints() {
        // For example, month 4 takes the last day of the current month, while month 5 takes the
        // last day of the next month.
        if(DateExtension().monthNumberOfYear(this)%2 == 0){
            findViewById<TextView>(R.id.expired_date_tv).setText(Methods.formatCurrenDateCardAlsuper(this, DateExtension().lastDayMonthCurrent()))
        } else {
            findViewById<TextView>(R.id.expired_date_tv).setText(Methods.formatCurrenDateCardAlsuper(this, DateExtension().lastDayMonthNext()))
        }
    }

    /**
     * parseActivityResult returns null for results that are not scans, and those go to super. A
     * cancelled scan has null contents. Only a 12-character code is formatted into the card field,
     * and that write fires the watcher, which updates cardNumber and the button.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result != null) {
            if (result.contents == null) {
                Toast.makeText(this, "Cancelado", Toast.LENGTH_LONG).show()
            } else {
                val card = result.contents
                if(card.length == 12) {
                    numberCard?.editText?.setText(Methods.getCardClubFormat(card))
                } else {
                    Toast.makeText(this, getString(R.string.card_club_invalid), Toast.LENGTH_LONG).show()
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
    /**
     * Error path: it closes the loader and shows the presenter's message.
     */
    override fun clubAlsuperResponse(message: String) {
        dismisLoader()
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Each loop step overwrites the three values, so only the last entry counts; an empty list
     * leaves them EMPTY, and a null field becomes the text "null" through toString.
     */
    override fun clubAlsuperResponse(saldoList: ArrayList<SaldoModel>) {
        var telefono = EMPTY
        var saldo = EMPTY
        var mensaje = EMPTY

        saldoList.forEach{
            telefono = it.telefono.toString()
            saldo = it.saldo.toString()
            mensaje = it.mensaje.toString()
        }

        // Both sides are compared as exact trimmed strings, so any difference in phone formatting
        // counts as a mismatch.
        if(telefono.trim() == telephoneInput.trim()) {
            dialogResponse(true)
            showPointsClubAlsuper(mensaje, saldo, telefono, cardNumber)
            findViewById<MaterialButton>(R.id.activate_club_asluper_btn)
                .setText(getString(R.string.update_clubalsuper))
            // The update is sent after the card is already shown and saved locally; its reply
            // arrives in membershipResponse, which has an empty body.
            presenterClubAlsuper.updateMembership(token = tokenAlsuper, getModelDataUser())
        } else {
            dialogResponse(false)
        }
        dismisLoader()
    }

    override fun membershipResponse(profileModel: ArrayList<ProfileModel>) {}

    override fun clubAlsuperResponse(discountObj: DiscountObj) {}

    /**
     * A new adapter is bound on each reply, replacing the list of the previously picked zone.
     */
    override fun rewardsResponse(rewards: ArrayList<RewardsModel>) {
        val adapter = RewardsAdapter(this, rewards)
        viewRewards?.findViewById<RecyclerView>(R.id.zone_rewards_rv)?.adapter = adapter
        dismisLoader()
    }

    override fun zonesRewardsResponse(zoneRewards: ArrayList<ZonesRewards>) {
        setDataSppinerZones(zoneRewards, getString(R.string.select_location))
        dismisLoader()
    }

    /**
     * Fills the points panel and stores the values as a SaldoModel JSON, with the card number
     * stripped of spaces, so prepareView can restore them on the next launch; it also refreshes
     * the expiry date.
     */
    private fun showPointsClubAlsuper(mensaje: String, saldo: String, telefono: String, cardNumber: String) {
        findViewById<View>(R.id.container_points_card).visibility = View.VISIBLE
        findViewById<TextView>(R.id.points_clubalsuper_tv).setText(saldo)
        findViewById<TextView>(R.id.name_card_clubalsuper_tv).setText(mensaje)
        findViewById<TextView>(R.id.last_four_tv).setText(Methods.formatMaskLasFourClubAlsuper(cardNumber.replace(" ", EMPTY)))
        val dst = SaldoModel()
        dst.mensaje = mensaje
        dst.saldo = saldo
        dst.telefono = telefono
        dst.cardNumber = cardNumber.replace(" ", EMPTY)
        setCardClucbAlsuper(Gson().toJson(dst))
        expirationPoints()
    }

    /**
     * Each call builds a fresh sheet and view and replaces both fields, so later responses only
     * update the newest sheet. The zone request is sent before the sheet is shown.
     */
    private fun initRewards() {
        bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialogTheme)
        viewRewards = LayoutInflater.from(this)
            .inflate(
                R.layout.dialog_bottom_sheet_rewards,
                findViewById(R.id.bottom_sheet_ll)
            )

        viewRewards?.findViewById<ImageButton>(R.id.close_ib)?.setOnClickListener {
            bottomSheetDialog?.dismiss()
        }
        viewRewards?.findViewById<RecyclerView>(R.id.zone_rewards_rv)?.setInitRecycler(this, 1)

        showLoader()
        presenterClubAlsuper.getZonesRewards()

        viewRewards?.let {
            bottomSheetDialog?.setContentView(it)
        }

        // Forces the sheet to open fully instead of peeking.
        val bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = bottomSheetDialog?.behavior
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetDialog?.show()
    }

    /**
     * Position 0 holds a placeholder zone with id 0 and the prompt text, so the real zones start
     * at position 1.
     */
    private fun setDataSppinerZones(listOfApply: ArrayList<ZonesRewards>, strDefault: String) {
        val list = listOfApply.toMutableList()
        list.add(0, ZonesRewards(0, strDefault))
        val adapter = ZonesSpinnerAdapter(this, list)

        viewRewards?.findViewById<Spinner>(R.id.zone_rewards_spinner)?.onItemSelectedListener= object:
            AdapterView.OnItemSelectedListener{
            override fun onNothingSelected(parent: AdapterView<*>?) {}

            override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                // Also swallows the spinner's initial selection of position 0 when the adapter is
                // attached.
                if (position == 0) return
                showLoader()
                val rewardSelected: ZonesRewards = adapter.getItem(position)
                // A null zone is sent as EMPTY; the request asks for page 1 with 15 items.
                presenterClubAlsuper.getRewards(rewardSelected.zone ?: EMPTY, 1, 15)
            }
        }
        viewRewards?.findViewById<Spinner>(R.id.zone_rewards_spinner)?.adapter = adapter
    }


}

package com.allafen.alsuper.Common

import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.allafen.alsuper.Common.Extension.isVisible
import com.allafen.alsuper.Common.Extension.selectedOff
import com.allafen.alsuper.Common.Extension.selectedOn
import com.allafen.alsuper.Modules.RateService.Presenter.RateInterface
import com.allafen.alsuper.Modules.RateService.Presenter.RatePesenter
import com.allafen.alsuper.Modules.ShoppingCart.ShoppingCartInterface
import com.allafen.alsuper.Modules.ShoppingList.Presenter.ShoppingListInterface
import com.allafen.alsuper.Network.Models.Rate.RateModel
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.allafen.alsuper.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton

open class BaseFragment: Fragment(), AlSuperConstants, RateInterface,  ShoppingListInterface, ShoppingCartInterface {
    //region rate
    private var ratingServiceValue = 0.0f
    /**
     * The presenter is built with this fragment as its callback target when the fragment is
     * constructed.
     */
    private var presenterRate = RatePesenter(this)
    private var listTypeRate = arrayListOf<RateType>()
    private var valueRate = getEMPTY()
    // Joins the selected option texts into the rate pre-comment
    private val separator: String

    fun initListenerRateSheet(existOrigin:Boolean, orderId: Int){
        var isFour = false
        val bottomSheetView = layoutInflater.inflate(R.layout.view_sheet_rate_layout, null)
        val dialog = BottomSheetDialog(requireContext(), R.style.WideBottomSheetDialogTheme)
        dialog.setContentView(bottomSheetView)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.apply {
            // Initialize the BottomSheetBehavior
            behavior.apply {
                // The sheet opens fully expanded, so every option row is reachable without
                // dragging it up.
                state = BottomSheetBehavior.STATE_EXPANDED// Initial state of the BottomSheet
            }
        }
        dialog.show()
        val dialogSheet: BottomSheetDialog? = dialog
        // This holds the live Editable of the field, not a copy, so calling toString() when send
        // is tapped reads whatever the user has typed by then.
        val extraDescription: CharSequence = bottomSheetView.findViewById<EditText>(R.id.extra_coment_et).text


        bottomSheetView.findViewById<ImageView>(R.id.close_view).setOnClickListener {
            destroyRateSheet(dialog)
        }
        bottomSheetView.findViewById<MaterialButton>(R.id.send_rate_btn).setOnClickListener {
            val data = RateModel()
            data.setRating(ratingServiceValue)
            data.setPreComment(valueRate)
            data.setExtraComment(extraDescription.toString())
            // Both a star rating and one or more picked options are required. The extra comment is
            // optional and may be empty.
            if(ratingServiceValue > 0.0f && valueRate.isNotEmpty()){
                requesPostRate(dialogSheet,data, orderId)
            }else{
                showMessageSnackBar(bottomSheetView.rootView, getString(R.string.complete_data_msj))
            }

        }

        bottomSheetView.findViewById<TextView>(R.id.cancel_rate_tv).setOnClickListener {
            // Cancel closes the sheet without posting. Rating state held in this fragment is kept
            // for the next sheet.
            dialogSheet?.dismiss()
        }
        // RatingBar can report fractional values. toInt() truncates them, so 3.5 counts as 3 and
        // anything below 1 falls through the when with no option set loaded.
        bottomSheetView.findViewById<RatingBar>(R.id.rate_stars_rb).setOnRatingBarChangeListener { _, ratingStars, _ ->
            if(ratingStars.toInt() == 4 || ratingStars.toInt() == 5){
                valueRate = getEMPTY()
                listTypeRate.clear()
                prepareViewShepsRate(bottomSheetView,listTypeRate)
            }
            // Moving down from 4 or 5 also clears the selections. Moving between 1, 2 and 3 keeps
            // them, since all three share the same option texts.
            if(ratingStars.toInt() != 4 && ratingStars.toInt() != 5 && isFour){
                valueRate = getEMPTY()
                listTypeRate.clear()
                prepareViewShepsRate(bottomSheetView,listTypeRate)
            }
            // Clearing above must run before the labels change. prepareViewShepsRate copies each
            // selected button's text into valueRate, so stale picks would be saved under the new
            // labels.
            when(ratingStars.toInt()){
                in 1..3 -> {
                    if(ratingStars.toInt() < 3){
                        isFour = false
                        bottomSheetView.findViewById<TextView>(R.id.message_rate_tv).text = getString(R.string.msj_rate_question_one)
                        setDataRatingOneOptions(bottomSheetView)
                    }else{
                        isFour = false
                        bottomSheetView.findViewById<TextView>(R.id.message_rate_tv).text = getString(R.string.msj_rate_question_two)
                        setDataRatingOneOptions(bottomSheetView)
                    }
                }
                4 ->{
                    // isFour is true for both 4 and 5. It tells the next change whether it is
                    // leaving the 4/5 option set.
                    isFour = true
                    bottomSheetView.findViewById<TextView>(R.id.message_rate_tv).text = getString(R.string.msj_rate_question_three)
                    setDataRatingFourOption(bottomSheetView)
                }
                5 ->{
                    isFour = true
                    bottomSheetView.findViewById<TextView>(R.id.message_rate_tv).text = getString(R.string.msj_rate_question_four)
                    setDataRatingFiveOption(bottomSheetView)
                }
            }
            // A positive rating only enables the button. Sending also needs at least one option
            // picked, which the send listener checks.
            bottomSheetView.findViewById<MaterialButton>(R.id.send_rate_btn).isEnabled = ratingStars > 0.0f
            bottomSheetView.findViewById<LinearLayout>(R.id.question_two).isVisible(ratingStars > 0.0f)
            ratingServiceValue = ratingStars
        }

        // Each option button toggles its entry in listTypeRate. The list keeps tap order, and the
        // pre-comment text follows that order.
        bottomSheetView.findViewById<MaterialButton>(R.id.option_one_btn).setOnClickListener {
            if(listTypeRate.contains(RateType.OPTION_RATE_ONE)){
                listTypeRate.remove(RateType.OPTION_RATE_ONE)
            }else{
                listTypeRate.add(RateType.OPTION_RATE_ONE)
            }
            prepareViewShepsRate(bottomSheetView, listTypeRate)

        }

        bottomSheetView.findViewById<MaterialButton>(R.id.option_two_btn).setOnClickListener{
            if(listTypeRate.contains(RateType.OPTION_RATE_TWO)){
                listTypeRate.remove(RateType.OPTION_RATE_TWO)
            }else{
                listTypeRate.add(RateType.OPTION_RATE_TWO)
            }
            prepareViewShepsRate(bottomSheetView, listTypeRate)
        }

        bottomSheetView.findViewById<MaterialButton>(R.id.option_three_btn).setOnClickListener{
            if(listTypeRate.contains(RateType.OPTION_RATE_THREE)){
                listTypeRate.remove(RateType.OPTION_RATE_THREE)
            }else{
                listTypeRate.add(RateType.OPTION_RATE_THREE)
            }
            prepareViewShepsRate(bottomSheetView, listTypeRate)
        }

        bottomSheetView.findViewById<MaterialButton>(R.id.option_four_btn).setOnClickListener{
            if(listTypeRate.contains(RateType.OPTION_RATE_FOUR)){
                listTypeRate.remove(RateType.OPTION_RATE_FOUR)
            }else{
                listTypeRate.add(RateType.OPTION_RATE_FOUR)
            }
            prepareViewShepsRate(bottomSheetView, listTypeRate)
        }

        bottomSheetView.findViewById<MaterialButton>(R.id.option_five_btn).setOnClickListener{
            if(listTypeRate.contains(RateType.OPTION_RATE_FIVE)){
                listTypeRate.remove(RateType.OPTION_RATE_FIVE)
            }else{
                listTypeRate.add(RateType.OPTION_RATE_FIVE)
            }
            prepareViewShepsRate(bottomSheetView, listTypeRate)
        }

        bottomSheetView.findViewById<MaterialButton>(R.id.option_six_btn).setOnClickListener{
            if(listTypeRate.contains(RateType.OPTION_RATE_SIX)){
                listTypeRate.remove(RateType.OPTION_RATE_SIX)
            }else{
                listTypeRate.add(RateType.OPTION_RATE_SIX)
            }
            prepareViewShepsRate(bottomSheetView, listTypeRate)
        }
    }

    private fun setDataRatingOneOptions(view: View){
        view.findViewById<MaterialButton>(R.id.option_one_btn).text = getString(R.string.rate_question_option_one)
        view.findViewById<MaterialButton>(R.id.option_two_btn).text = getString(R.string.rate_question_option_two)
        view.findViewById<MaterialButton>(R.id.option_three_btn).text = getString(R.string.rate_question_option_three)
        view.findViewById<MaterialButton>(R.id.option_four_btn).text = getString(R.string.rate_question_option_four)
        view.findViewById<MaterialButton>(R.id.option_five_btn).text = getString(R.string.rate_question_option_five)
        view.findViewById<MaterialButton>(R.id.option_six_btn).text = getString(R.string.rate_question_option_six)
        view.findViewById<MaterialButton>(R.id.option_six_btn).visibility = View.VISIBLE
    }

    private fun setDataRatingFourOption(view: View){
        view.findViewById<MaterialButton>(R.id.option_one_btn).text = getString(R.string.rate_question_option_seven)
        view.findViewById<MaterialButton>(R.id.option_two_btn).text = getString(R.string.rate_question_option_eigth)
        view.findViewById<MaterialButton>(R.id.option_three_btn).text = getString(R.string.rate_question_option_nine)
        view.findViewById<MaterialButton>(R.id.option_four_btn).text = getString(R.string.rate_question_option_ten)
        view.findViewById<MaterialButton>(R.id.option_five_btn).text = getString(R.string.rate_question_option_eleven)
        view.findViewById<MaterialButton>(R.id.option_six_btn).text = getString(R.string.rate_question_option_twelve)
        view.findViewById<MaterialButton>(R.id.option_six_btn).visibility = View.VISIBLE
    }

    private fun setDataRatingFiveOption(view: View){
        view.findViewById<MaterialButton>(R.id.option_one_btn).text = getString(R.string.rate_question_option_thirteen)
        view.findViewById<MaterialButton>(R.id.option_two_btn).text = getString(R.string.rate_question_option_fourteen)
        view.findViewById<MaterialButton>(R.id.option_three_btn).text = getString(R.string.rate_question_option_fifteen)
        view.findViewById<MaterialButton>(R.id.option_four_btn).text = getString(R.string.rate_question_option_sixteen)
        view.findViewById<MaterialButton>(R.id.option_five_btn).text = getString(R.string.rate_question_option_seventeen)
        // Rating 5 offers only five options. The sixth button is hidden, and entering 5 always
        // clears the selections, so OPTION_RATE_SIX cannot remain picked.
        view.findViewById<MaterialButton>(R.id.option_six_btn).visibility = View.GONE
    }

    /**
     * The sheet is dismissed before the loader shows, so the loader is not covered by it. The
     * result comes back through RateInterface on this fragment.
     */
    private fun requesPostRate(bottomSheetDialog:BottomSheetDialog?, dataRating: RateModel, orderId: Int){
        if(bottomSheetDialog != null){
            destroyRateSheet(bottomSheetDialog)
        }
        showLoader()
        presenterRate.postRate(getTokenAlsuper(), dataRating, orderId)
    }

    private fun destroyRateSheet(bottomSheetDialog: BottomSheetDialog){
        bottomSheetDialog.dismiss()
    }

    /**
     * This rebuilds both the button highlight state and the pre-comment from listTypeRate alone.
     * Every button is switched off first, then only the listed ones are switched on.
     */
    private fun prepareViewShepsRate(bottonSheet: View, listTypeRate: ArrayList<RateType>){
        // This local list shadows the valueRate field. The field is reached through
        // this.valueRate.
        val valueRate = ArrayList<String>()
        bottonSheet.findViewById<MaterialButton>(R.id.option_one_btn).selectedOff()
        bottonSheet.findViewById<MaterialButton>(R.id.option_two_btn).selectedOff()
        bottonSheet.findViewById<MaterialButton>(R.id.option_three_btn).selectedOff()
        bottonSheet.findViewById<MaterialButton>(R.id.option_four_btn).selectedOff()
        bottonSheet.findViewById<MaterialButton>(R.id.option_five_btn).selectedOff()
        bottonSheet.findViewById<MaterialButton>(R.id.option_six_btn).selectedOff()

        // The field is reset before the loop, so an empty list leaves the pre-comment empty, and
        // sending is then refused.
        this.valueRate = getEMPTY()
        for (item in listTypeRate){
            Log.d("rate_type", item.name)
            when(item){
                RateType.OPTION_RATE_ONE -> {
                    bottonSheet.findViewById<MaterialButton>(R.id.option_one_btn).selectedOn()
                    valueRate.add(bottonSheet.findViewById<MaterialButton>(R.id.option_one_btn).text.toString())
                }
                RateType.OPTION_RATE_TWO -> {
                    bottonSheet.findViewById<MaterialButton>(R.id.option_two_btn).selectedOn()
                    valueRate.add(bottonSheet.findViewById<MaterialButton>(R.id.option_two_btn).text.toString())
                }
                RateType.OPTION_RATE_THREE -> {
                    bottonSheet.findViewById<MaterialButton>(R.id.option_three_btn).selectedOn()
                    valueRate.add(bottonSheet.findViewById<MaterialButton>(R.id.option_three_btn).text.toString())
                }
                RateType.OPTION_RATE_FOUR -> {
                    bottonSheet.findViewById<MaterialButton>(R.id.option_four_btn).selectedOn()
                    valueRate.add(bottonSheet.findViewById<MaterialButton>(R.id.option_four_btn).text.toString())
                }
                RateType.OPTION_RATE_FIVE -> {
                    bottonSheet.findViewById<MaterialButton>(R.id.option_five_btn).selectedOn()
                    valueRate.add(bottonSheet.findViewById<MaterialButton>(R.id.option_five_btn).text.toString())
                }
                RateType.OPTION_RATE_SIX -> {
                    bottonSheet.findViewById<MaterialButton>(R.id.option_six_btn).selectedOn()
                    valueRate.add(bottonSheet.findViewById<MaterialButton>(R.id.option_six_btn).text.toString())
                }
                else -> {
                    bottonSheet.findViewById<MaterialButton>(R.id.option_one_btn).selectedOff()
                    bottonSheet.findViewById<MaterialButton>(R.id.option_two_btn).selectedOff()
                    bottonSheet.findViewById<MaterialButton>(R.id.option_three_btn).selectedOff()
                    bottonSheet.findViewById<MaterialButton>(R.id.option_four_btn).selectedOff()
                    bottonSheet.findViewById<MaterialButton>(R.id.option_five_btn).selectedOff()
                    bottonSheet.findViewById<MaterialButton>(R.id.option_six_btn).selectedOff()
                }
            }
        }
        // For example, tapping option three and then option one gives "<text
        // three><separator><text one>". The text is read from the buttons as they are labelled
        // now.
        this.valueRate = valueRate.joinToString(separator = separator) { "$it" }
    }


}

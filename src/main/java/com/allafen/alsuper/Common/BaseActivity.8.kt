package com.allafen.alsuper.Common

import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.allafen.alsuper.Common.Extension.isVisible
import com.allafen.alsuper.Common.Presenter.BaseInterface
import com.allafen.alsuper.Modules.RateService.Presenter.RateInterface
import com.allafen.alsuper.Modules.RateService.Presenter.RatePesenter
import com.allafen.alsuper.Modules.ShoppingCart.ShoppingCartInterface
import com.allafen.alsuper.Modules.ShoppingList.Presenter.ShoppingListInterface
import com.allafen.alsuper.Network.Models.Rate.RateModel
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.allafen.alsuper.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import java.util.ArrayList
import pub.devrel.easypermissions.EasyPermissions

// Rating bottom sheet: wires its buttons and rating bar, updates its option texts,
// and sends or dismisses the rating.
open class BaseActivity : AppCompatActivity(), ShoppingCartInterface, RateInterface,
    EasyPermissions.PermissionCallbacks, ShoppingListInterface, BaseInterface, AlSuperConstants {

    private lateinit var presenterRate: RatePesenter
    private var valueRate: String? = null
    private var ratingServiceValue = 0F
    private lateinit var listTypeRate: ArrayList<RateType>
    

    /**
     * listTypeRate must be initialised before the first rating change or option click, and
     * presenterRate before the first send. If not, these lateinit reads throw.
     */
    private fun initListenerRateSheet(bottomSheetView: View, bottomSheetDialog: BottomSheetDialog?, orderId: Int) {
        var isExtraOption = false
        val close = bottomSheetView.findViewById<ImageButton>(R.id.close_ib)
        close?.setOnClickListener {
            bottomSheetDialog?.let { destroyRateSheet(it) }
        }
        // The text object is captured once, when the listeners are wired, and is only turned into
        // a string at send time. If there is no EditText, EMPTY is used instead.
        val extraDescription = bottomSheetView.findViewById<TextInputLayout>(R.id.extra_description_et)
            .editText?.text ?: EMPTY
        // Reset so that a rating from an earlier sheet is not carried into this one.
        ratingServiceValue = 0F
        bottomSheetView.findViewById<RatingBar>(R.id.rating_service_bar)
            .setOnRatingBarChangeListener { _, rating, _ ->
                // Selected options are reset when entering or leaving the 4-5 star range
                when {
                    // isExtraOption still holds the band of the previous rating here, because it
                    // is updated only in the when below. Moving from 4 to 5 or from 5 to 4 also
                    // clears the selections, while moving from 1 to 3 keeps them.
                    rating.toInt() in 4..5 || isExtraOption -> {
                        valueRate = EMPTY
                        listTypeRate.clear()
                        prepareViewShepsRate(bottomSheetView, listTypeRate)
                    }
                }
                // toInt() truncates, so 2.5 counts as 2 and 4.5 counts as 4. A rating of 0 matches
                // no branch, so the texts and isExtraOption stay as they were.
                when (rating.toInt()) {
                    in 1..2 -> {
                        isExtraOption = false
                        bottomSheetView.findViewById<TextView>(R.id.message_rate_tv).text =
                            getString(R.string.msj_rate_question_one)
                        setDataRatingOneOptions(bottomSheetView)
                    }
                    in 3..3 -> {
                        isExtraOption = false
                        bottomSheetView.findViewById<TextView>(R.id.message_rate_tv).text =
                            getString(R.string.msj_rate_question_two)
                        setDataRatingOneOptions(bottomSheetView)
                    }
                    in 4..4 -> {
                        isExtraOption = true
                        bottomSheetView.findViewById<TextView>(R.id.message_rate_tv).text =
                            getString(R.string.msj_rate_question_three)
                        setDataRatingFourOption(bottomSheetView)
                    }
                    in 5..5 -> {
                        isExtraOption = true
                        bottomSheetView.findViewById<TextView>(R.id.message_rate_tv).text =
                            getString(R.string.msj_rate_question_four)
                        setDataRatingFiveOption(bottomSheetView)
                    }
                }
                // Any positive rating enables the button, but sending still needs a non-empty
                // valueRate.
                bottomSheetView.findViewById<MaterialButton>(R.id.send_rate_btn).isEnabled =
                    rating > 0
                bottomSheetView.findViewById<LinearLayout>(R.id.question_two)
                    .isVisible(rating > 0)
                ratingServiceValue = rating
            }

        // Each option button toggles its own type, so these handlers never add a duplicate to
        // listTypeRate.
        bottomSheetView.findViewById<MaterialButton>(R.id.option_one_btn).setOnClickListener {
            if (listTypeRate.contains(RateType.OPTION_RATE_ONE)) listTypeRate.remove(RateType.OPTION_RATE_ONE)
            else listTypeRate.add(RateType.OPTION_RATE_ONE)
            prepareViewShepsRate(bottomSheetView, listTypeRate)
        }
        bottomSheetView.findViewById<MaterialButton>(R.id.option_two_btn).setOnClickListener {
            if (listTypeRate.contains(RateType.OPTION_RATE_TWO)) listTypeRate.remove(RateType.OPTION_RATE_TWO)
            else listTypeRate.add(RateType.OPTION_RATE_TWO)
            prepareViewShepsRate(bottomSheetView, listTypeRate)
        }
        bottomSheetView.findViewById<MaterialButton>(R.id.option_three_btn).setOnClickListener {
            if (listTypeRate.contains(RateType.OPTION_RATE_THREE)) listTypeRate
                .remove(RateType.OPTION_RATE_THREE)
            else listTypeRate.add(RateType.OPTION_RATE_THREE)
            prepareViewShepsRate(bottomSheetView, listTypeRate)
        }
        bottomSheetView.findViewById<MaterialButton>(R.id.option_four_btn).setOnClickListener {
            if (listTypeRate.contains(RateType.OPTION_RATE_FOUR)) listTypeRate
                .remove(RateType.OPTION_RATE_FOUR)
            else listTypeRate.add(RateType.OPTION_RATE_FOUR)
            prepareViewShepsRate(bottomSheetView, listTypeRate)
        }
        bottomSheetView.findViewById<MaterialButton>(R.id.option_five_btn).setOnClickListener {
            if (listTypeRate.contains(RateType.OPTION_RATE_FIVE)) listTypeRate
                .remove(RateType.OPTION_RATE_FIVE)
            else listTypeRate.add(RateType.OPTION_RATE_FIVE)
            prepareViewShepsRate(bottomSheetView, listTypeRate)
        }
        bottomSheetView.findViewById<MaterialButton>(R.id.option_six_btn).setOnClickListener {
            if (listTypeRate.contains(RateType.OPTION_RATE_SIX)) listTypeRate
                .remove(RateType.OPTION_RATE_SIX)
            else listTypeRate.add(RateType.OPTION_RATE_SIX)
            prepareViewShepsRate(bottomSheetView, listTypeRate)
        }
        bottomSheetView.findViewById<MaterialButton>(R.id.send_rate_btn).setOnClickListener {
            val dataRating = RateModel().apply {
                rating = ratingServiceValue
                preComment = valueRate
                extraComment = extraDescription.toString()
            }
            when {
                // A send needs both a positive rating and a non-empty valueRate. Otherwise a
                // snackbar asks the user to complete the data, and the sheet stays open.
                ratingServiceValue > 0 && !valueRate.isNullOrEmpty() -> {
                    requesPostRate(bottomSheetDialog, dataRating, orderId)
                }
                else -> showMessageSnackBar(
                    bottomSheetView.rootView,
                    getString(R.string.complete_data_msj)
                )
            }

        }
        // Skipping only dismisses the sheet and posts nothing, the same as the close button.
        bottomSheetView.findViewById<MaterialButton>(R.id.skip_rate_btn).setOnClickListener {
            bottomSheetDialog?.dismiss()
        }
    }

    private fun setDataRatingOneOptions(bottomSheetView: View) {
        bottomSheetView.findViewById<MaterialButton>(R.id.option_one_btn)
            .text = getString(R.string.rate_question_option_one)
        bottomSheetView.findViewById<MaterialButton>(R.id.option_two_btn)
            .text = getString(R.string.rate_question_option_two)
        bottomSheetView.findViewById<MaterialButton>(R.id.option_three_btn)
            .text = getString(R.string.rate_question_option_three)
        bottomSheetView.findViewById<MaterialButton>(R.id.option_four_btn)
            .text = getString(R.string.rate_question_option_four)
        bottomSheetView.findViewById<MaterialButton>(R.id.option_five_btn)
            .text = getString(R.string.rate_question_option_five)
        bottomSheetView.findViewById<MaterialButton>(R.id.option_six_btn)
            .text = getString(R.string.rate_question_option_six)
        // Set again here because the five-star setter may have hidden it.
        bottomSheetView.findViewById<MaterialButton>(R.id.option_six_btn)
            .visibility = View.VISIBLE
    }

    private fun setDataRatingFourOption(bottomSheetView: View) {
        bottomSheetView.findViewById<MaterialButton>(R.id.option_one_btn)
            .text = getString(R.string.rate_question_option_seven)
        bottomSheetView.findViewById<MaterialButton>(R.id.option_two_btn)
            .text = getString(R.string.rate_question_option_eigth)
        bottomSheetView.findViewById<MaterialButton>(R.id.option_three_btn)
            .text = getString(R.string.rate_question_option_nine)
        bottomSheetView.findViewById<MaterialButton>(R.id.option_four_btn)
            .text = getString(R.string.rate_question_option_ten)
        bottomSheetView.findViewById<MaterialButton>(R.id.option_five_btn)
            .text = getString(R.string.rate_question_option_eleven)
        bottomSheetView.findViewById<MaterialButton>(R.id.option_six_btn)
            .text = getString(R.string.rate_question_option_twelve)
        bottomSheetView.findViewById<MaterialButton>(R.id.option_six_btn)
            .visibility = View.VISIBLE
    }

    private fun setDataRatingFiveOption(bottomSheetView: View) {
        bottomSheetView.findViewById<MaterialButton>(R.id.option_one_btn)
            .text = getString(R.string.rate_question_option_thirteen)
        bottomSheetView.findViewById<MaterialButton>(R.id.option_two_btn)
            .text = getString(R.string.rate_question_option_fourteen)
        bottomSheetView.findViewById<MaterialButton>(R.id.option_three_btn)
            .text = getString(R.string.rate_question_option_fifteen)
        bottomSheetView.findViewById<MaterialButton>(R.id.option_four_btn)
            .text = getString(R.string.rate_question_option_sixteen)
        bottomSheetView.findViewById<MaterialButton>(R.id.option_five_btn)
            .text = getString(R.string.rate_question_option_seventeen)
        // The five-star band has only five options, so option six is hidden here. That is why the
        // other two setters set it back to VISIBLE.
        bottomSheetView.findViewById<MaterialButton>(R.id.option_six_btn)
            .visibility = View.GONE
    }

    private fun requesPostRate(bottomSheetDialog: BottomSheetDialog?, dataRating: RateModel, orderId: Int) {
        // The sheet is dismissed before the loader shows and the rate is posted, so its buttons
        // cannot be used while the request runs.
        bottomSheetDialog?.let { destroyRateSheet(it) }
        showLoader()
        presenterRate.postRate(getTokenAlsuper(), dataRating, orderId)
    }

    private fun destroyRateSheet(bottomSheetDialog: BottomSheetDialog) {
        bottomSheetDialog.dismiss()
    }
}

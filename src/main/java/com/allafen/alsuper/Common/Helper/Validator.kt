/*
 * Holds shared regular expressions and stateless checks that turn text, numbers and views into
 * yes-or-no answers for form screens. Most checks call Regex.matches, which requires the whole
 * string to fit the pattern, while a few only compare lengths or numbers. The helpers that take a
 * TextInputLayout read the text of its inner EditText, and isNotEmpy also writes the layout's
 * error message. validarPasswordFull counts character classes in one pass and maps the four
 * resulting flags to a localized message in a ValidPasswordModel.
 */
package com.allafen.alsuper.Common.Helper

import android.content.Context
import android.util.Patterns
import android.view.View
import android.widget.EditText
import com.allafen.alsuper.Network.Models.ValidPasswordModel
import com.allafen.alsuper.R
import com.google.android.material.textfield.TextInputLayout

object Validator {

    /**
     * Matches three or four letters from A–Z, Ñ or &, then six digits, then three closing
     * characters. The moral variant below allows exactly three letters, so a four-letter value
     * passes only this one.
     */
    val rfcRegularExpresion: Regex =  Regex("[A-ZÑ&]{3,4}\\d{6}[A-V1-9][A-Z1-9][0-9A]")
    val rfcMoralRegularExpresion: Regex =  Regex("[A-ZÑ&]{3}\\d{6}[A-V1-9][A-Z1-9][0-9A]")
    val emailRegularExpresion= Patterns.EMAIL_ADDRESS.toRegex()
    val mexicoZipCodeRegex: Regex= Regex("^\\d{5}$")
    /**
     * Under matches(), this needs exactly nine digits.
     */
    val operationCodeRegularExpresion = Regex("[0-9]{9}")
    val seatNumberRegularExpresion = Regex("[0-9]{1,2}")
    /**
     * Needs a leading dollar sign and either no decimals or exactly two: "$12.50" and "$12" match,
     * while "$12.5" and "12.50" do not.
     */
    val amountRegularExpression = Regex("^\\$[0-9]+(\\.[0-9][0-9])?\$")
    /**
     * The dot excludes line breaks, so with matches() a text such as "a\nb" is rejected even
     * though it is not empty.
     */
    val notEmpyRegualrExpresion: Regex =  Regex("^.{1,}$")
    val minThreeRegualrExpresion: Regex =  Regex("^.{3,}$")
    /**
     * Accepts 15 or 16 plain digits, or three four-digit groups each followed by one whitespace
     * character and then a last group of three or four digits, e.g. "1234 5678 9012 345".
     */
    var creditCardRE: Regex = Regex("[0-9]{15,16}|(([0-9]{4}\\s){3}[0-9]{3,4})")
    var dateRE: Regex = Regex(".*")
    var ccvRE: Regex= Regex("[0-9]{3,4}")
    val phoneRegularExpresion= Regex("[0-9]{10}")
    /**
     * These card prefix patterns are kept as strings, not Regex; typeCard returns them in this
     * order, and callers must compile them.
     */
    val cardVisa : String = "^4[0-9]{6,}$"
    val cardMasterCard : String  = "^5[1-5][0-9]{5,}$"
    val cardAmericanExpress : String = "^3[47][0-9]{5,}$"
    val cardDinersClub : String = "^3(?:0[0-5]|[68][0-9])[0-9]{4,}$"
    val cardDiscover : String = "^6(?:011|5[0-9]{2})[0-9]{3,}$"
    val cardJapanCredit : String = "^(?:2131|1800|35[0-9]{3})[0-9]{3,}$"

    fun isValidRFC(rfc: String):Boolean {

      return rfcRegularExpresion.matches(rfc)
    }

    fun isValidRFCMoral(rfc: String): Boolean{
        return rfcMoralRegularExpresion.matches(rfc)
    }

    fun isEmailValid(email: String): Boolean{
        return emailRegularExpresion.matches(email)
    }

    /**
     * Counts characters only, so any text of ten or more characters passes.
     */
    fun isPhoneValid(phone: String):Boolean {
        return phone.length>=10
    }

    fun isValidOperation(operation: String): Boolean{
        return operationCodeRegularExpresion.matches(operation)
    }

    /**
     * Allows one or two digits, so "0" and "07" pass and "100" fails.
     */
    fun isValidSeat(seat: String): Boolean{
        return seatNumberRegularExpresion.matches(seat)
    }

    fun isValidAmount(amount: String): Boolean{
        return amountRegularExpression.matches(amount)
    }


    fun isValidMexicoZipCode(zipCode: String): Boolean{
        return mexicoZipCodeRegex.matches(zipCode)
    }

    fun isNotEmptyTIL(input: TextInputLayout?): Boolean{
        return notEmpyRegualrExpresion.matches(input?.editText?.text.toString())
    }

    /**
     * Returns false and shows the given error on the layout when its text is empty; otherwise it
     * sets the error to an empty string, so each call overwrites the previous state.
     */
    fun isNotEmpy(input: TextInputLayout, error: String):Boolean {
          var result = true
        if(! notEmpyRegualrExpresion.matches(input.editText?.text.toString())){
            result = false
            input.error = error
        }else{
            input.error = ""
        }
        return result
    }

    fun isEmpty(editText: EditText): Boolean{
        return notEmpyRegualrExpresion.matches(editText.text.toString())
    }

    fun isEmptytil(input: TextInputLayout): Boolean{
        return notEmpyRegualrExpresion.matches(input.editText?.text.toString())
    }

    fun isMinThree(cadena: String):Boolean {
        return minThreeRegualrExpresion.matches(cadena);
    }

    fun isNumber(string: String): Boolean{
        return try {
            string.toDouble()
            true
        } catch (nfe: NumberFormatException) {
            false
        }
    }

    fun isValidPassword(password: String): Boolean{
        return (password.length>=8)
    }
    fun validarPasswordFull(context: Context,pwd: String): ValidPasswordModel {
        val model = ValidPasswordModel()
        var total = 0

        var mayus = 0
        var minus = 0

        var existeMayus: Boolean
        var existeMinus : Boolean
        var existeLong: Boolean
        var existeNums: Boolean

        // Spaces, control and non-ASCII characters are skipped and the characters after them
        // are still counted. The length check uses the whole string, so "ab Cd1234" counts three
        // lowercase letters.
        for (c in pwd) {
            if (c > ' ' && c <= '~') {


                //conteo digitos
                if (c in '0'..'9') {
                    total++
                }

                // buscar mayusculas
                if (c in 'A'..'Z') {
                    mayus++
                }

                //buscar minusculas
                if (c in 'a'..'z') {
                    minus++
                }

            } else {

                continue
            }
        }


        /**
         * Se aplican las reglas de validacion de 8 caracteres como minimo, 1 numero, 1 mayuscula, 1 minuscula.
         * Dependiendo del resultado, se manda el mensaje de error especifico de lo  que falta y se regresa a la vista.
         * Con el uso de un switch para la evaluacio y retorno de valor semejante a una tabla.
         */
        existeLong = pwd.length >= 8
        // Digits, uppercase and lowercase each only need to appear once; e.g. "abc12345" sets the
        // length, digit and lowercase flags but not the uppercase one.
        existeNums = total > 0
        existeMinus = minus > 0
        existeMayus = mayus > 0

        // The sixteen branches cover every combination of the four flags, so exactly one runs.
        // Only the last marks the password valid, and each other branch picks its own message
        // resource.
        when {

            !existeLong && !existeNums && !existeMinus && !existeMayus -> {
                model.setValid(false)
                model.setMessage(context.getString(R.string.msj_input_required))
            }

            !existeLong && !existeNums && !existeMinus && existeMayus -> {
                model.setValid(false)
                model.setMessage(context.getString(R.string.error_password_1))

            }

            !existeLong && !existeNums && existeMinus && !existeMayus -> {
                model.setValid(false)
                model.setMessage(context.getString(R.string.error_password_2))

            }

            !existeLong && !existeNums && existeMinus && existeMayus -> {
                model.setValid(false)
                model.setMessage(context.getString(R.string.error_password_3))

            }

            !existeLong && existeNums && !existeMinus && !existeMayus -> {
                model.setValid(false)
                model.setMessage(context.getString(R.string.error_password_4))
            }

            !existeLong && existeNums && !existeMinus && existeMayus -> {
                model.setValid(false)
                model.setMessage(context.getString(R.string.error_password_5))
            }

            !existeLong && existeNums && existeMinus && !existeMayus -> {
                model.setValid(false)
                model.setMessage(context.getString(R.string.error_password_6))
            }

            !existeLong && existeNums && existeMinus && existeMayus -> {
                model.setValid(false)
                model.setMessage(context.getString(R.string.error_password_7))
            }

            existeLong && !existeNums && !existeMinus && !existeMayus -> {
                model.setValid(false)
                model.setMessage(context.getString(R.string.error_password_8))

            }

            existeLong && !existeNums && !existeMinus && existeMayus -> {
                model.setValid(false)
                model.setMessage(context.getString(R.string.error_password_9))
            }

            existeLong && !existeNums && existeMinus && !existeMayus -> {
                model.setValid(false)
                model.setMessage(context.getString(R.string.error_password_10))
            }

            existeLong && !existeNums && existeMinus && existeMayus -> {
                model.setValid(false)
                model.setMessage(context.getString(R.string.error_password_11))
            }

            existeLong && existeNums && !existeMinus && !existeMayus -> {
                model.setValid(false)
                model.setMessage(context.getString(R.string.error_password_12))
            }

            existeLong && existeNums && !existeMinus && existeMayus -> {
                model.setValid(false)
                model.setMessage(context.getString(R.string.error_password_13))
            }

            // A password such as "abc12345" lands here and gets error_password_14.
            existeLong && existeNums && existeMinus && !existeMayus -> {
                model.setValid(false)
                model.setMessage(context.getString(R.string.error_password_14))
            }

            existeLong && existeNums && existeMinus && existeMayus -> {
                model.setValid(true)
                model.setMessage("")
            }
        }

        return model

    }

    /**
     * Counts characters only, so three spaces pass the minimum.
     */
    fun isValidLastName(lastName: String):Boolean {
        return lastName.length>=3
    }

    fun isValidPostalCode(postalCode: String):Boolean {
        // Checks length only, unlike isValidMexicoZipCode: "abcde" passes here but fails there.
        return postalCode.length==5
    }

    /**
     * The comparison is strictly greater than four, so a four-character string returns false.
     */
    fun isLastFourCard(card: String):Boolean {
        return card.length>4
    }

    /**
     * INVISIBLE and GONE both return false.
     */
    fun isVisible(view: View):Boolean {
        return (view.visibility==View.VISIBLE)
    }

    /**
     * All three conditions must hold. The value from Methods.getPercentage has to exceed 20, and a
     * price equal to the regular price is never a discount.
     */
    fun isDiscount(price: Float, regularPrice: Float, isOfferNormal: Boolean):Boolean {
        val discount = Methods.getPercentage(price, regularPrice)
        return  price<regularPrice && discount>20 && isOfferNormal
    }

    fun typeCard():ArrayList<String>{

        return arrayListOf(cardVisa, cardMasterCard, cardAmericanExpress, cardDinersClub, cardDiscover, cardJapanCredit)
    }

    /**
     * Only a zero-length string counts; " " is not empty here.
     */
    fun isEmptyText(text: String): Boolean{
        return text.isEmpty()
    }

    /**
     * Zero returns false.
     */
    fun isPositiveNumber(number: Float): Boolean{
        return (number > 0)
    }






}

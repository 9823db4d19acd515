/*
 * Response body that lists SaldoModel entries under data, empty by default.
 */
package com.allafen.alsuper.Network.Models

import com.allafen.alsuper.Network.Models.ClubAlsuper.SaldoModel

class ResponseClubAlsuperSaldo {
    val data : ArrayList<SaldoModel> = ArrayList()
}

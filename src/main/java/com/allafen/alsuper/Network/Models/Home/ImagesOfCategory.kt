package com.allafen.alsuper.Network.Models.Home

import com.allafen.alsuper.Network.Models.AlSuperModel

class ImagesOfCategory : AlSuperModel {

    var imagePaper: String
    var imageOffice: String
    var imageForniture: String
    var imageComputer: String
    var imageElectronic: String
    var imagePrint: String
    var imageSchool: String
    var imageBooks: String
    var imageServices: String

    /**
     * Each image starts as the base class's EMPTY value, so every non-null property is
     * initialized before use.
     */
    constructor() : super() {
        imagePaper = EMPTY
        imageOffice = EMPTY
        imageForniture = EMPTY
        imageComputer = EMPTY
        imageElectronic = EMPTY
        imagePrint = EMPTY
        imageSchool = EMPTY
        imageBooks = EMPTY
        imageServices = EMPTY
    }

}

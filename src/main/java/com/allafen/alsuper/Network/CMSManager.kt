/*
 * Holds three shared, mutable image-content objects, each starting from its default constructor,
 * that any code can read or replace.
 */
package com.allafen.alsuper.Network

import com.allafen.alsuper.Network.Models.Home.ImagesCategories
import com.allafen.alsuper.Network.Models.Home.ImagesHome
import com.allafen.alsuper.Network.Models.Home.ImagesOfCategory

object CMSManager : RequestManager() {
    var imagesHome = ImagesHome()
    var imagesCategories = ImagesCategories()
    var imagesOfCategory = ImagesOfCategory()
}

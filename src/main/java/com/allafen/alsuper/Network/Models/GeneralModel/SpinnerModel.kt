/*
 * Plain mutable holder for an id, name, description and picture, all set from the constructor
 * arguments.
 */
package com.allafen.alsuper.Network.Models.GeneralModel

class SpinnerModel (id: Int, name:String, description: String, picture: String){

    var id: Int = id

    var name: String = name

    var description: String = description

    var picture: String = picture
}

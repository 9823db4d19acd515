/*
 * Pairs a tag with a description, and its toString returns only the description, so converting it
 * to a string shows that text.
 */
package com.allafen.alsuper.Network.Models

class GenderModel(var tag: String, var description: String){

    override fun toString(): String{
        return description
    }
}

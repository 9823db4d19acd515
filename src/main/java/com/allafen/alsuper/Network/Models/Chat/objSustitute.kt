/*
 * Describes one cart item in a substitution list, with its price, quantity, image and replacement
 * link, and builds a card-size image URL.
 */
package com.allafen.alsuper.Network.Models.Chat

import android.util.Log

class objSustitute() {
     var status:String=""
     var name:String=""
     var item_cart_id:Int=0
     var cart_id:Int=0
     var item_id:Int=0
     var unit_price:Float=0.0f
     var quantity:Float=0.0f
     var image_url:String=""
     var is_replacement:Boolean=false
     var item_replacement_id:Int?=null
     var isSelected:Boolean=false

      // Card-sized image: strip ".png", append "_c.png" and use plain http
      val imageCard:String get(){
             var ruta = image_url.split(".png")
             Log.d("redimension->",ruta[0]+"_c.png")
             val rutaNew=ruta[0].replace("https","http");
             return rutaNew + "_c.png"
        }

}

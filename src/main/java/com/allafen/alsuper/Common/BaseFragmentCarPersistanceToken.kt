/*
 * Gson type token that keeps the ArrayList<ProductsCartModel> element type when deserializing cart
 * lists.
 */
package com.allafen.alsuper.Common

import com.allafen.alsuper.Network.Models.Cart.ProductsCartModel
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class BaseFragmentCarPersistanceToken: TypeToken<ArrayList<ProductsCartModel>>()

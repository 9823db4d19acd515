/*
 * Gson type token that keeps the ArrayList<DepartureModel> element type when deserializing
 * department lists.
 */
package com.allafen.alsuper.Common

import com.allafen.alsuper.Network.Models.Department.DepartureModel
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class BaseFragmentDepartmentsToken: TypeToken<ArrayList<DepartureModel>>()

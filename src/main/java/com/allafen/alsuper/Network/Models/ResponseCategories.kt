/*
 * Response body whose data starts as a default Categories instance.
 */
package com.allafen.alsuper.Network.Models

class ResponseCategories{
    var data: Categories = Categories()
}

/*
 * Empty class with no fields or members, so it carries no data.
 */
package com.allafen.alsuper.Network.Models.Shop

class StoreById {

}

/*
 * Wraps one nullable AlSuperData under data, so callers must null-check it.
 */
package com.allafen.alsuper.Network.Models

class AlSuperResponce {
    var data: AlSuperData? = null
}

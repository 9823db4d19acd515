/*
 * Status built by StatusOrderFactory for RECEIPT_UPLOADED, holding its display text.
 */
package com.allafen.alsuper.Modules.OrderTracking

class StatusReceiptUpload(override val desCription: String) : StatusOrder {
}

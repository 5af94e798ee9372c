/*
 * Carries an invoice id and an email address, both nullable and null by default.
 */
package com.quavoria.network.data

data class InvoiceEmailResendRequest(var invoiceId: String? = null, var email: String? = null)

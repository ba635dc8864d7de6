package com.sellero.mephiservices.invoices.invoiceMenu

/**
 * One row of the invoices menu: id selects the group's invoice types in
 * InvoicesProvider.invoiceMenuTypes, and name is the row's title.
 */
class InvoiceMenuElement(val id: Int, val name: String)

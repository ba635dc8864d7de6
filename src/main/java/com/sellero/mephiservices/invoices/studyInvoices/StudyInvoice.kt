/*
 * Holds one study invoice's display texts, flags and integer codes; every field is fixed at
 * creation except ctype.
 */
package com.sellero.mephiservices.invoices.studyInvoices

/**
 * ctype is a var so the menu fragment can store the type code it used to look these settings up.
 */
class StudyInvoice(val title:String,
                   val info:String,
                   val responsible:String,
                   val whoCanGet:String,
                   val hasDates:Boolean=false,
                   val hasTarget:Boolean=false,
                   val hasFile:Boolean=false,
                   val hasText:Boolean=false,
                   val hasTextTarger:Boolean=false,
                   var ctype:Int=0,
                   val useRegistrationStamp:Boolean=false,
                   val shouldSpecifySerialNumber:Boolean=false,
                   val invoiceType:Int=0)

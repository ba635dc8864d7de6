/*
 * Holds one service's title, link target and image URL.
 */
package com.sellero.corporatemephi.ui.services

class SelleroService(val title: String, val link: String, val imageUrl: String)

package com.quavoria.util

import com.quavoria.network.data.JoinGroupPurchaseRequest

/** The group-purchase invitation a web page hands to the course screens: the same course and group order ids. */
typealias JoinGroupPurchase = JoinGroupPurchaseRequest

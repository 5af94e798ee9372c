package com.quavoria.util

/**
 * The group-purchase invitation the web pages hand to the course screens (course id and group
 * order id): the same pair the join request carries.
 */
typealias JoinGroupPurchase = com.quavoria.network.data.JoinGroupPurchaseRequest

/*
 * Thrown by updateBox when a box's number differs from its stored record.
 */
package com.belneren.boxes

class NoSuchBoxException(override val message: String? = null) : Exception(message)

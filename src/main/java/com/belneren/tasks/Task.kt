/*
 * Serializable data class pairing an integer id with a name; kotlinx.serialization generates its
 * serializer.
 */
package com.belneren.tasks

import kotlinx.serialization.Serializable

@Serializable
data class Task(val id: Int, val name: String)

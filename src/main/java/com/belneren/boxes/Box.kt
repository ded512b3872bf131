/*
 * Serializable box record with id, number and optional task.
 */
package com.belneren.boxes

import kotlinx.serialization.Serializable

@Serializable
data class Box(
    val id: Int,
    val number: Int,
    val task: Int? = null
)

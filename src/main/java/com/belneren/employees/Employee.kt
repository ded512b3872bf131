package com.belneren.employees

import kotlinx.serialization.Serializable

/**
 * A new employee's body may omit id; decoding then leaves it null.
 */
@Serializable
data class Employee(
    val id: Int? = null,
    val number: Int,
    val name: String
)

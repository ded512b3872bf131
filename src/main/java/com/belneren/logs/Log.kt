package com.belneren.logs

import kotlinx.serialization.Serializable

/**
 * A record that an employee handled a box; a new log's body omits id.
 */
@Serializable
data class Log(
    val id: Int? = null,
    val employee: Int,
    val box: Int
)

package com.belneren.boxes

import kotlinx.serialization.Serializable

/**
 * A new box, before it has an id; input may omit task, which is then null.
 */
@Serializable
data class BoxInfo(
    val number: Int,
    val task: Int? = null
)

/*
 * Serializable data class holding only a name, without the id that `Task` carries.
 */
package com.belneren.tasks

import kotlinx.serialization.Serializable

@Serializable
data class TaskResponse(val name: String)

/*
 * Answers the call with the service's current task list, resolving the Lazy service on this call
 * if it is not resolved yet.
 */
package com.belneren.tasks

import io.ktor.application.ApplicationCall
import io.ktor.application.call
import io.ktor.response.respond
import io.ktor.util.pipeline.PipelineContext

suspend fun PipelineContext<Unit, ApplicationCall>.oldGetTasks(serviceDelegate: Lazy<TasksService>) {
    call.respond(serviceDelegate.tasksService.tasks)
}

private val Lazy<TasksService>.tasksService get() = this.value

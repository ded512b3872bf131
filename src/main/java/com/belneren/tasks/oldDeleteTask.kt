/*
 * Deletes the task named by the taskName route parameter through the service, logs a line at info
 * level, and answers 204 No Content. If the parameter is missing, the !! throws before anything is
 * deleted.
 */
package com.belneren.tasks

import io.ktor.application.ApplicationCall
import io.ktor.application.call
import io.ktor.http.HttpStatusCode
import io.ktor.response.respond
import io.ktor.util.pipeline.PipelineContext

suspend fun PipelineContext<Unit, ApplicationCall>.oldDeleteTask(serviceDelegate: Lazy<TasksService>) {
    val service = serviceDelegate.tasksService

        val taskName = call.parameters["taskName"]!!
        service.deleteTask(taskName)

        val deleteResult = Unit
        call.application.environment.log.info(deleteResult.toString())
        call.respond(HttpStatusCode.NoContent)
    }

private val Lazy<TasksService>.tasksService get() = this.value

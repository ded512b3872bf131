/*
 * Adds a task named by the taskName route parameter and responds with the service's result. If the
 * parameter is missing, the !! throws.
 */
package com.belneren.tasks

import io.ktor.application.ApplicationCall
import io.ktor.application.call
import io.ktor.response.respond
import io.ktor.util.pipeline.PipelineContext

suspend fun PipelineContext<Unit, ApplicationCall>.oldAddTask(serviceDelegate: Lazy<TasksService>) {
        val taskName = call.parameters["taskName"]!!
        call.respond(serviceDelegate.tasksService.addTask(taskName))

}

private val Lazy<TasksService>.tasksService get() = this.value

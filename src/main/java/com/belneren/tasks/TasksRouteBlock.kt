/*
 * Registers the task endpoints on a given route. GET /list answers with all tasks, while POST and
 * DELETE on the route itself read a TaskResponse body and add or delete the task by its name.
 */
package com.belneren.tasks

import io.ktor.application.call
import io.ktor.http.HttpStatusCode
import io.ktor.request.receiveOrNull
import io.ktor.response.respond
import io.ktor.routing.Route
import io.ktor.routing.delete
import io.ktor.routing.get
import io.ktor.routing.post

class TasksRouteBlock(private val serviceDelegate: Lazy<TasksService>) : (Route) -> Unit {

    override fun invoke(route: Route) {
        route.get("/list") {
            call.respond(tasksService.tasks)
        }

        route.post {
            try {
                // A missing or unconvertible body yields null and a 400. Any exception, including
                // one from the service, is logged and also answered with 400.
                val task = call.receiveOrNull<TaskResponse>()
                if (task == null) {
                    call.respond(HttpStatusCode.BadRequest)
                } else {
                    call.respond(tasksService.addTask(task.name))
                }
            } catch (e: Exception) {
                call.application.environment.log.error(e.message)
                call.respond(HttpStatusCode.BadRequest)
            }
        }

        route.delete {
            try {
                val task = call.receiveOrNull<TaskResponse>()
                if (task == null) {
                    call.respond(HttpStatusCode.BadRequest)
                } else {
                    tasksService.deleteTask(task.name)
                    call.respond(HttpStatusCode.NoContent)
                }
            } catch (e: Exception) {
                call.application.environment.log.error(e.message)
                call.respond(HttpStatusCode.BadRequest)
            }
        }
    }

    /**
     * Resolved through the Lazy on first access inside a handler, so the service is not built
     * until a request needs it.
     */
    private val tasksService by serviceDelegate
}

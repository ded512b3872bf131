/*
 * Binds TasksService and offers two route setups over one service looked up on first use.
 * tasksModule mounts TasksRouteBlock under /tasks, while tasksModuleOld takes the task name from
 * the path when adding and deleting.
 */
package com.belneren.tasks

import io.ktor.application.Application
import io.ktor.routing.delete
import io.ktor.routing.get
import io.ktor.routing.post
import io.ktor.routing.route
import io.ktor.routing.routing
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.direct
import org.kodein.di.instance
import org.kodein.di.ktor.closestDI
import org.kodein.di.singleton

fun DI.Builder.tasksComponents() {
    bind<TasksService>() with singleton { TasksService(instance()) }
}

fun Application.tasksModule() {
    val tasksService = lazy { closestDI().direct.instance<TasksService>() }
    routing {
        route("/tasks", TasksRouteBlock(tasksService))
    }
}

fun Application.tasksModuleOld() {
    val tasksService = lazy { closestDI().direct.instance<TasksService>() }
    routing {
        get("/tasks") { oldGetTasks(tasksService) }
        // Adding and deleting take the name from the path segment, so neither request needs a
        // body.
        post("/tasks/{taskName}") { oldAddTask(tasksService) }
        delete("/tasks/{taskName}") { oldDeleteTask(tasksService) }
    }
}

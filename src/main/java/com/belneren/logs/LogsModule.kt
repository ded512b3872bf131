/*
 * Binds LogsService as a singleton and mounts /logs, where GET lists all logs and POST adds one,
 * both through a service looked up on the first request.
 */
package com.belneren.logs

import io.ktor.application.Application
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

fun DI.Builder.logsComponents() {
    bind<LogsService>() with singleton { LogsService(instance()) }
}

fun Application.logsModule() {
    val logsService = lazy { closestDI().direct.instance<LogsService>() }
    routing {
        route("/logs") {
            get { respondAllLogs(logsService) }
            post { respondCreatedLog(logsService) }
        }
    }
}

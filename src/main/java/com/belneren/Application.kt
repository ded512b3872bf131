/*
 * Boots the HTTP service: it loads typed settings from the default Typesafe config, applies
 * database migrations, then starts a Netty server that blocks the calling thread. Inside the
 * server block, the DI container is filled first with the core bindings and each feature's
 * components. CORS and JSON content negotiation are installed next, and each feature's routes are
 * registered last, so every module can resolve its bindings while it sets up.
 */
package com.belneren

import com.belneren.boxes.boxesComponents
import com.belneren.boxes.boxesModule
import com.belneren.config.AppConfig
import com.belneren.database.migrate
import com.belneren.employees.employeeModule
import com.belneren.employees.employeesComponents
import com.belneren.logs.logsComponents
import com.belneren.logs.logsModule
import com.belneren.tasks.tasksComponents
import com.belneren.tasks.tasksModule
import com.belneren.tasks.tasksModuleOld
import com.typesafe.config.ConfigFactory
import io.github.config4k.extract
import io.ktor.application.Application
import io.ktor.application.install
import io.ktor.features.CORS
import io.ktor.features.ContentNegotiation
import io.ktor.http.HttpHeaders
import io.ktor.serialization.json
import io.ktor.server.engine.embeddedServer
import io.ktor.server.netty.Netty
import org.jetbrains.exposed.sql.Database
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.ktor.di
import org.kodein.di.singleton

fun main() {
    val config = ConfigFactory.load()
    val appConfig = config.extract<AppConfig>()

    // Migrations finish before the server starts, so no request reaches a schema that is not yet
    // migrated.
    appConfig.database.migrate()

    embeddedServer(Netty, appConfig.http.port) {
        di {
            coreComponents(appConfig)
            tasksComponents()
            employeesComponents()
            logsComponents()
            boxesComponents()
        }

        configureCors()

        configureSerialization()

        modules()

    }.start(true)
}


private fun Application.configureCors() {
    install(CORS) {
        exposeHeader(HttpHeaders.AccessControlAllowOrigin)
        // Accepts cross-origin requests from every host.
        anyHost()
    }
}

private fun Application.configureSerialization() {
    install(ContentNegotiation) {
        json()
    }
}

private fun Application.modules() {
    tasksModule()
    tasksModuleOld()
    employeeModule()
    logsModule()
    boxesModule()
}

private fun DI.Builder.coreComponents(appConfig: AppConfig) {
    bind<AppConfig>() with singleton { appConfig }
    // The singleton builds one Database from the configured URL and credentials, and every
    // component that asks for Database shares it.
    bind<Database>() with singleton { Database.connect(appConfig.database.url, user = appConfig.database.user, password = appConfig.database.password) }
}

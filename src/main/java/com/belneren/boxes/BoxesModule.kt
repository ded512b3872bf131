/*
 * Registers the box DAO and service with Kodein and mounts /boxes, where GET lists, POST creates
 * and PUT updates through handlers that are given the service.
 */
package com.belneren.boxes

import io.ktor.application.Application
import io.ktor.routing.get
import io.ktor.routing.post
import io.ktor.routing.put
import io.ktor.routing.route
import io.ktor.routing.routing
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.direct
import org.kodein.di.instance
import org.kodein.di.ktor.closestDI
import org.kodein.di.singleton

fun DI.Builder.boxesComponents() {
    bind<BoxesDao>() with singleton { BoxesDao(instance()) }
    // BoxesServiceFactory finds the BoxesDao bound above through BoxesDaoTypeRef.
    bind<BoxesService>() with singleton(creator = BoxesServiceFactory)
}

fun Application.boxesModule() {
    // lazy delays the DI lookup to the first request, so closestDI() runs while a call is being
    // served, not while the module is set up; all three routes share this one instance.
    val boxesService = lazy { closestDI().direct.instance<BoxesService>() }
    routing {
        route("/boxes") {
            get { respondAllBoxes(boxesService) }
            post { respondCreatedBox(boxesService) }
            put { respondUpdatedBox(boxesService) }
        }
    }
}

/*
 * Ktor handler that reads a BoxInfo body, creates it through the service and responds with the
 * resulting Box.
 */
package com.belneren.boxes

import io.ktor.application.ApplicationCall
import io.ktor.application.call
import io.ktor.http.HttpStatusCode
import io.ktor.request.receiveOrNull
import io.ktor.response.respond
import io.ktor.util.pipeline.PipelineContext

suspend fun PipelineContext<Unit, ApplicationCall>.respondCreatedBox(boxesService: Lazy<BoxesService>) {
    try {
        val newBox = call.receiveOrNull<BoxInfo>()
        // A null result from receiveOrNull gets a 400 without calling the service.
        if (newBox == null) call.respond(HttpStatusCode.BadRequest)
        else call.respond(boxesService.value.createBox(newBox))
    } catch (e: Exception) {
        // Any failure, from reading the body or from the service and DAO, is logged by message and
        // answered with 400.
        call.application.environment.log.error(e.message)
        call.respond(HttpStatusCode.BadRequest)
    }
}

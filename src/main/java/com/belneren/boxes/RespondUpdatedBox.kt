/*
 * Ktor handler that reads a full Box body, updates it through the service and responds with the
 * returned Box.
 */
package com.belneren.boxes

import io.ktor.application.ApplicationCall
import io.ktor.application.call
import io.ktor.http.HttpStatusCode
import io.ktor.request.receiveOrNull
import io.ktor.response.respond
import io.ktor.util.pipeline.PipelineContext

suspend fun PipelineContext<Unit, ApplicationCall>.respondUpdatedBox(boxesService: Lazy<BoxesService>) {
    try {
        val modifiedBox = call.receiveOrNull<Box>()
        // A null body gets 400; otherwise updateBox compares the number with the stored box before
        // saving.
        if (modifiedBox == null) call.respond(HttpStatusCode.BadRequest)
        else call.respond(boxesService.value.updateBox(modifiedBox))
    } catch (e: Exception) {
        // A NoSuchBoxException from a number mismatch is logged and answered with 400 like any
        // other error, not with a separate status.
        call.application.environment.log.error(e.message)
        call.respond(HttpStatusCode.BadRequest)
    }
}

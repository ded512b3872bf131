/*
 * Ktor handler extension that responds with every box; the lazy service is resolved only when a
 * request arrives.
 */
package com.belneren.boxes

import io.ktor.application.ApplicationCall
import io.ktor.application.call
import io.ktor.response.respond
import io.ktor.util.pipeline.PipelineContext

suspend fun PipelineContext<Unit, ApplicationCall>.respondAllBoxes(boxesService: Lazy<BoxesService>) {
    call.respond(boxesService.value.getAll())
}

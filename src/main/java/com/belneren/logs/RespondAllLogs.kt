/*
 * Responds with every stored log; reading value looks up the service on the first call.
 */
package com.belneren.logs

import io.ktor.application.ApplicationCall
import io.ktor.application.call
import io.ktor.response.respond
import io.ktor.util.pipeline.PipelineContext

suspend fun PipelineContext<Unit, ApplicationCall>.respondAllLogs(logsService: Lazy<LogsService>) {
    call.respond(logsService.value.getAll())
}

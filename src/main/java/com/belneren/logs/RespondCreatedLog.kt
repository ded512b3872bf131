/*
 * Decodes a Log from the request body, inserts it and answers with the stored log, now carrying
 * its new id. Any failure while decoding or inserting is written to the application log and
 * answered with 400.
 */
package com.belneren.logs

import io.ktor.application.ApplicationCall
import io.ktor.application.call
import io.ktor.http.HttpStatusCode
import io.ktor.request.receiveOrNull
import io.ktor.response.respond
import io.ktor.util.pipeline.PipelineContext

suspend fun PipelineContext<Unit, ApplicationCall>.respondCreatedLog(logsService: Lazy<LogsService>) {
    try {
        val newLog = call.receiveOrNull<Log>()
        // A missing or unreadable body gets 400.
        if (newLog == null) call.respond(HttpStatusCode.BadRequest)
        else call.respond(logsService.value.addLog(newLog))
    } catch (e: Exception) {
        // An employee or box that does not exist fails in the database and ends here too.
        call.application.environment.log.error(e.message)
        call.respond(HttpStatusCode.BadRequest)
    }
}

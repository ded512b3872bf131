/*
 * Responds with whatever getAll returns; with no try block here, any exception leaves this
 * handler.
 */
package com.belneren.employees

import io.ktor.application.ApplicationCall
import io.ktor.response.respond
import io.ktor.util.pipeline.PipelineContext

suspend fun PipelineContext<Unit, ApplicationCall>.respondWithAllEmployees(serviceDelegate: Lazy<EmployeesService>) {
    context.respond(employeeService(serviceDelegate).getAll())
}

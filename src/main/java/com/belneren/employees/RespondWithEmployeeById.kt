/*
 * Ktor handler that responds with the employee getById returns for the id route parameter.
 */
package com.belneren.employees

import io.ktor.application.ApplicationCall
import io.ktor.response.respond
import io.ktor.util.pipeline.PipelineContext

suspend fun PipelineContext<Unit, ApplicationCall>.respondWithEmployeeById(serviceDelegate: Lazy<EmployeesService>) {
    // A missing id throws NullPointerException and a non-numeric one NumberFormatException,
    // neither caught here.
    val id = context.parameters["id"]!!.toInt()
    context.respond(employeeService(serviceDelegate).getById(id))
}

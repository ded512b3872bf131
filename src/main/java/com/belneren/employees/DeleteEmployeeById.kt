/*
 * Ktor handler that deletes an employee by the id route parameter, answering 204 on success and
 * 400 when the parameter is absent or anything fails.
 */
package com.belneren.employees

import io.ktor.application.ApplicationCall
import io.ktor.http.HttpStatusCode
import io.ktor.response.respond
import io.ktor.util.pipeline.PipelineContext

suspend fun PipelineContext<Unit, ApplicationCall>.deleteEmployeeById(serviceDelegate: Lazy<EmployeesService>) {
    try {
        val id = context.parameters["id"]
        if (id == null) {
            context.respond(HttpStatusCode.BadRequest)
        } else {
            // toInt throws NumberFormatException for a value such as "abc", which the catch turns
            // into 400.
            employeeService(serviceDelegate).removeById(id.toInt())
            context.respond(HttpStatusCode.NoContent)
        }
    } catch (e: Exception) {
        context.application.environment.log.error(e.message)
        context.respond(HttpStatusCode.BadRequest)
    }
}

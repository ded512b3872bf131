/*
 * Ktor handler that reads the request body as an Employee and responds with what addEmployee
 * returns. A body that can't be converted yields null and a 400 response.
 */
package com.belneren.employees

import io.ktor.application.ApplicationCall
import io.ktor.http.HttpStatusCode
import io.ktor.request.receiveOrNull
import io.ktor.response.respond
import io.ktor.util.pipeline.PipelineContext

suspend fun PipelineContext<Unit, ApplicationCall>.addEmployeeFromRequest(serviceDelegate: Lazy<EmployeesService>) {
    try {
        val employee = context.receiveOrNull<Employee>()
        if (employee == null) {
            context.respond(HttpStatusCode.BadRequest)
        }
        else {
            context.respond(employeeService(serviceDelegate).addEmployee(employee))
        }
    }
    catch (e: Exception) {
        // Errors from receiving or from the service are logged by message only and answered with
        // 400.
        context.application.environment.log.error(e.message)
        context.respond(HttpStatusCode.BadRequest)
    }
}

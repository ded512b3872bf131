/*
 * Ktor handler that deletes an employee by the number route parameter. It answers 204 once removal
 * returns, and 400 when the parameter is absent or any step throws.
 */
package com.belneren.employees

import io.ktor.application.ApplicationCall
import io.ktor.http.HttpStatusCode
import io.ktor.response.respond
import io.ktor.util.pipeline.PipelineContext

suspend fun PipelineContext<Unit, ApplicationCall>.deleteEmployeeByNumber(serviceDelegate: Lazy<EmployeesService>) {
    try {
        val number = context.parameters["number"]
        if (number == null) {
            context.respond(HttpStatusCode.BadRequest)
        } else {
            // Values outside Int range, such as "3000000000", also make toInt throw and end as
            // 400.
            employeeService(serviceDelegate).removeByEmployeeNumber(number.toInt())
            context.respond(HttpStatusCode.NoContent)
        }
    } catch (e: Exception) {
        context.application.environment.log.error(e.message)
        context.respond(HttpStatusCode.BadRequest)
    }
}

/*
 * Ktor handler that responds with the result of getByEmployeeNumber for the number route
 * parameter.
 */
package com.belneren.employees

import io.ktor.application.ApplicationCall
import io.ktor.response.respond
import io.ktor.util.pipeline.PipelineContext

suspend fun PipelineContext<Unit, ApplicationCall>.respondWithEmployeeByNumber(serviceDelegate: Lazy<EmployeesService>) {
    // Without a try block, a missing or non-numeric number throws out of this handler rather than
    // producing 400.
    val number = context.parameters["number"]!!.toInt()
    context.respond(employeeService(serviceDelegate).getByEmployeeNumber(number))
}

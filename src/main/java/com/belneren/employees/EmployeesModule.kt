/*
 * Binds EmployeesService as a singleton and mounts /employees routes that list, fetch by id or
 * number, add, and delete by id or number, all sharing one service that is looked up on first use.
 */
package com.belneren.employees

import io.ktor.application.Application
import io.ktor.routing.delete
import io.ktor.routing.get
import io.ktor.routing.post
import io.ktor.routing.route
import io.ktor.routing.routing
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.direct
import org.kodein.di.instance
import org.kodein.di.ktor.closestDI
import org.kodein.di.singleton

fun DI.Builder.employeesComponents() {
    bind<EmployeesService>() with singleton { EmployeesService(instance()) }
}

fun Application.employeeModule() {
    val service = lazy { closestDI().direct.instance<EmployeesService>() }
    routing {
        route("/employees") {
            get { respondWithAllEmployees(service) }
            get("/{id}") { respondWithEmployeeById(service) }
            get("/number/{number}") { respondWithEmployeeByNumber(service) }
            post { addEmployeeFromRequest(service) }
            // /{id} matches one path segment and /number/{number} matches two, so DELETE /number/8
            // never reaches the id route.
            delete("/{id}") { deleteEmployeeById(service) }
            delete("/number/{number}") { deleteEmployeeByNumber(service) }
        }
    }
}

/*
 * Reads, inserts and deletes employee rows, each call in its own transaction on the injected
 * database, and converts rows to Employee through toEmployee. Lookups by id or number expect
 * exactly one row, and the unique index on number means a number lookup can never find two.
 */
package com.belneren.employees

import org.jetbrains.exposed.sql.Database
import org.jetbrains.exposed.sql.ResultRow
import org.jetbrains.exposed.sql.SqlExpressionBuilder.eq
import org.jetbrains.exposed.sql.deleteWhere
import org.jetbrains.exposed.sql.insertAndGetId
import org.jetbrains.exposed.sql.select
import org.jetbrains.exposed.sql.selectAll
import org.jetbrains.exposed.sql.transactions.transaction

class EmployeesService(private val database: Database) {
    fun getAll(): List<Employee> = transaction(database) { Employees.selectAll().map(::toEmployee) }

    // single() throws when no employee matches.
    fun getById(id: Int): Employee = transaction(database) {
        toEmployee(Employees.select { Employees.id eq id }.single())
    }

    fun getByEmployeeNumber(number: Int): Employee = transaction(database) {
        // single() also throws when no employee has this number.
        toEmployee(Employees.select { Employees.number eq number }.single())
    }

    fun addEmployee(employee: Employee): Employee = transaction(database) {
        // A number already in use breaks the unique index, so the insert throws and the
        // transaction rolls back.
        val id = Employees.insertAndGetId {
            it[number] = employee.number
            it[name] = employee.name
        }
        // copy keeps number and name from the input and puts in the generated id, so any id sent
        // in the request is replaced.
        employee.copy(id = id.value)
    }

    /**
     * Returns how many rows were deleted; it is zero, with no exception, when no row matched.
     */
    fun removeById(id: Int) = transaction(database) { Employees.deleteWhere { Employees.id eq id } }

    fun removeByEmployeeNumber(number: Int) = transaction(database) {
        Employees.deleteWhere { Employees.number eq number }
    }

    private fun toEmployee(row: ResultRow) = Employee(row[Employees.id].value, row[Employees.number], row[Employees.name])
}

/**
 * Reading value builds the service on the first request that needs it; later calls reuse it.
 */
fun employeeService(serviceDelegate: Lazy<EmployeesService>) = serviceDelegate.value

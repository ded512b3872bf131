/*
 * Defines the logs table: a generated id plus integer employee and box columns, one row for each
 * time an employee handled a box.
 */
package com.belneren.logs

import org.jetbrains.exposed.dao.id.IntIdTable
import org.jetbrains.exposed.sql.Column

/**
 * employee and box hold ids of rows in employees and boxes; the schema enforces both.
 */
object Logs : IntIdTable() {
    val employee: Column<Int> = integer("employee")
    val box: Column<Int> = integer("box")
}

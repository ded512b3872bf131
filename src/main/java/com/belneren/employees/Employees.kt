/*
 * Defines the employees table: a generated id, a uniquely indexed number, and a name of at most 64
 * characters.
 */
package com.belneren.employees

import org.jetbrains.exposed.dao.id.IntIdTable
import org.jetbrains.exposed.sql.Column

object Employees : IntIdTable() {
    /**
     * The employee number, unique across employees.
     */
    val number: Column<Int> = integer("number").uniqueIndex()

    val name: Column<String> = varchar("name", 64)
}

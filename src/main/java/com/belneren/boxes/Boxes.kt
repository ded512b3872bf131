/*
 * Defines the boxes table: a generated int id, a required number column and a task column that may
 * be null.
 */
package com.belneren.boxes

import org.jetbrains.exposed.dao.id.IntIdTable
import org.jetbrains.exposed.sql.Column

object Boxes : IntIdTable() {
    val number: Column<Int> = integer("number")

    /**
     * The id of the task the box is for, or null.
     */
    val task: Column<Int?> = integer("task").nullable()
}

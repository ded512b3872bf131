package com.belneren.tasks

import org.jetbrains.exposed.dao.id.IntIdTable
import org.jetbrains.exposed.sql.Column

/**
 * IntIdTable supplies an auto-incrementing integer "id" primary key column.
 */
object Tasks : IntIdTable() {
    /**
     * Declared varchar(64), so stored names are limited to 64 characters.
     */
    val name: Column<String> = varchar("name", 64)
}

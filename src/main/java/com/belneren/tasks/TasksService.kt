/*
 * Lists, adds and deletes tasks by name, each call in its own transaction on the injected
 * database.
 */
package com.belneren.tasks

import org.jetbrains.exposed.sql.Database
import org.jetbrains.exposed.sql.SqlExpressionBuilder.eq
import org.jetbrains.exposed.sql.deleteWhere
import org.jetbrains.exposed.sql.insertAndGetId
import org.jetbrains.exposed.sql.selectAll
import org.jetbrains.exposed.sql.transactions.transaction

class TasksService(private val database: Database) {
    /**
     * A getter, not a stored field: every read runs a new query.
     */
    val tasks: List<Task>
        get() = transaction(database) { Tasks.selectAll().map { Task(it[Tasks.id].value, it[Tasks.name]) } }

    fun addTask(name: String): Task = transaction(database) {
        Task(Tasks.insertAndGetId { it[Tasks.name] = name }.value, name)
    }

    fun deleteTask(name: String) = transaction(database) {
        // deleteWhere returns how many rows it removed; zero means no task had that name and
        // becomes NoSuchTaskException, while every task with that name is removed at once.
        if (Tasks.deleteWhere { Tasks.name eq name } == 0) throw NoSuchTaskException()
    }
}

/*
 * Lists and inserts log rows, each call in its own transaction; addLog returns the input with the
 * generated id put in, replacing any id the caller sent.
 */
package com.belneren.logs

import org.jetbrains.exposed.sql.Database
import org.jetbrains.exposed.sql.insertAndGetId
import org.jetbrains.exposed.sql.selectAll
import org.jetbrains.exposed.sql.transactions.transaction

class LogsService(private val database: Database) {
    fun getAll(): List<Log> = transaction(database) {
        Logs.selectAll().map { Log(it[Logs.id].value, it[Logs.employee], it[Logs.box]) }
    }

    fun addLog(log: Log): Log = transaction(database) {
        val id = Logs.insertAndGetId {
            it[employee] = log.employee
            it[box] = log.box
        }
        log.copy(id = id.value)
    }
}

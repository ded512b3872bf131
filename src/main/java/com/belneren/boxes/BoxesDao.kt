/*
 * Reads and writes box rows, each method in its own transaction on the injected database, and
 * turns rows into Box values through toBox. createBox and updateBox build their result from the
 * input and the generated or given id rather than reading the row back.
 */
package com.belneren.boxes

import org.jetbrains.exposed.sql.Database
import org.jetbrains.exposed.sql.ResultRow
import org.jetbrains.exposed.sql.SqlExpressionBuilder.eq
import org.jetbrains.exposed.sql.insertAndGetId
import org.jetbrains.exposed.sql.select
import org.jetbrains.exposed.sql.selectAll
import org.jetbrains.exposed.sql.transactions.transaction
import org.jetbrains.exposed.sql.update

class BoxesDao(private val database: Database) {
    fun createBox(box: BoxInfo): Box = transaction(database) {
        val id = Boxes.insertAndGetId {
            it[number] = box.number
            it[task] = box.task
        }
        Box(id.value, box.number, box.task)
    }

    fun getAllBoxes(): List<Box> = transaction(database) { Boxes.selectAll().map(::toBox) }

    fun getBoxById(id: Int): Box = transaction(database) {
        // singleOrNull gives null when no row has this id, and that null becomes
        // NoSuchBoxException.
        Boxes.select { Boxes.id eq id }.singleOrNull()?.let(::toBox) ?: throw NoSuchBoxException()
    }

    fun updateBox(box: Box): Box = transaction(database) {
        // Only task is written; the value returned is box as passed in, not the row read back.
        Boxes.update({ Boxes.id eq box.id }) { it[task] = box.task }
        box
    }

    private fun toBox(row: ResultRow) = Box(row[Boxes.id].value, row[Boxes.number], row[Boxes.task])
}

/*
 * Tests adding, finding and deleting employees over HTTP. Each test truncates the tables and adds
 * two employees, who get ids 1 and 2 with numbers 7 and 8; ada and bob hold the JSON expected for
 * them.
 */
package com.belneren.employees

import com.belneren.TestServer
import com.belneren.TestServer.request
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class EmployeesTest {
    private val ada = """{"id":1,"number":7,"name":"Ada"}"""
    private val bob = """{"id":2,"number":8,"name":"Bob"}"""

    @BeforeEach
    fun addTwo() {
        TestServer.clean()
        assertEquals(ada, request("POST", "/employees", """{"number":7,"name":"Ada"}""").body())
        request("POST", "/employees", """{"number":8,"name":"Bob"}""")
    }

    @Test
    fun `employees are read back by list, id and number`() {
        // The list is expected in id order, id 1 before id 2.
        assertEquals("[$ada,$bob]", request("GET", "/employees").body())
        assertEquals(bob, request("GET", "/employees/2").body())
        assertEquals(ada, request("GET", "/employees/number/7").body())
    }

    @Test
    fun `employees are deleted by id and by number`() {
        // A successful delete answers 204; once id 1 and number 8 are removed, no employee is
        // left.
        assertEquals(204, request("DELETE", "/employees/1").statusCode())
        assertEquals(204, request("DELETE", "/employees/number/8").statusCode())
        assertEquals("[]", request("GET", "/employees").body())
    }

    @Test
    fun `bad id, bad body and a taken number answer 400`() {
        // abc is not an int id; the colour body has neither number nor name; number 8 already
        // belongs to employee 2, so the unique index refuses it.
        assertEquals(400, request("DELETE", "/employees/abc").statusCode())
        assertEquals(400, request("POST", "/employees", """{"colour":"red"}""").statusCode())
        assertEquals(400, request("POST", "/employees", """{"number":8,"name":"Eve"}""").statusCode())
    }
}

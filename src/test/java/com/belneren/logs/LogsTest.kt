/*
 * Tests logs over HTTP; before each test the tables are truncated, then employee 1 and box 1 are
 * created.
 */
package com.belneren.logs

import com.belneren.TestServer
import com.belneren.TestServer.request
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class LogsTest {
    @BeforeEach
    fun addEmployeeAndBox() {
        TestServer.clean()
        request("POST", "/employees", """{"number":7,"name":"Ada"}""")
        request("POST", "/boxes", """{"number":10}""")
    }

    @Test
    fun `a log is added and listed`() {
        assertEquals("""{"id":1,"employee":1,"box":1}""", request("POST", "/logs", """{"employee":1,"box":1}""").body())
        assertEquals("""[{"id":1,"employee":1,"box":1}]""", request("GET", "/logs").body())
    }

    @Test
    fun `a log for an employee that does not exist answers 400`() {
        // Employee 5 was never created, so the insert fails, the answer is 400 and the log list
        // stays empty.
        assertEquals(400, request("POST", "/logs", """{"employee":5,"box":1}""").statusCode())
        assertEquals("[]", request("GET", "/logs").body())
    }
}

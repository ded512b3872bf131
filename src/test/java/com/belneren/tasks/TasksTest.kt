/*
 * Tests both task route styles over HTTP: the body-based routes, which list under /tasks/list, and
 * the path-based routes, which list under /tasks. Every test starts from an empty database.
 */
package com.belneren.tasks

import com.belneren.TestServer
import com.belneren.TestServer.request
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class TasksTest {
    @BeforeEach
    fun clean() = TestServer.clean()

    @Test
    fun `tasks are added, listed and deleted by body`() {
        assertEquals("""{"id":1,"name":"weld"}""", request("POST", "/tasks", """{"name":"weld"}""").body())
        request("POST", "/tasks", """{"name":"paint"}""")
        assertEquals("""[{"id":1,"name":"weld"},{"id":2,"name":"paint"}]""", request("GET", "/tasks/list").body())
        // After weld is deleted, paint keeps id 2, because ids are not reused.
        assertEquals(204, request("DELETE", "/tasks", """{"name":"weld"}""").statusCode())
        assertEquals("""[{"id":2,"name":"paint"}]""", request("GET", "/tasks/list").body())
    }

    @Test
    fun `old routes add, list and delete by name in the path`() {
        assertEquals("""{"id":1,"name":"drill"}""", request("POST", "/tasks/drill").body())
        assertEquals("""[{"id":1,"name":"drill"}]""", request("GET", "/tasks").body())
        assertEquals(204, request("DELETE", "/tasks/drill").statusCode())
        assertEquals("[]", request("GET", "/tasks").body())
    }

    @Test
    fun `deleting a missing task or posting no body answers 400`() {
        // No task is named none, so the delete removes zero rows and answers 400; POST /tasks with
        // no body gives no name to add.
        assertEquals(400, request("DELETE", "/tasks", """{"name":"none"}""").statusCode())
        assertEquals(400, request("POST", "/tasks").statusCode())
    }
}

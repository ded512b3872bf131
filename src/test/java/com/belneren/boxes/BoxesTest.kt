/*
 * Tests box creation, listing and task changes over HTTP on a database truncated before each test.
 * Each test starts with tasks 1 and 2 and two boxes: box 1 with number 10 on task 1, and box 2
 * with number 11 and no task.
 */
package com.belneren.boxes

import com.belneren.TestServer
import com.belneren.TestServer.request
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class BoxesTest {
    @BeforeEach
    fun addTwo() {
        TestServer.clean()
        request("POST", "/tasks/weld")
        request("POST", "/tasks/paint")
        assertEquals("""{"id":1,"number":10,"task":1}""", request("POST", "/boxes", """{"number":10,"task":1}""").body())
        // Leaving out task decodes to null, which is stored and sent back as "task":null.
        assertEquals("""{"id":2,"number":11,"task":null}""", request("POST", "/boxes", """{"number":11}""").body())
    }

    @Test
    fun `boxes are listed and their task changed`() {
        assertEquals("""[{"id":1,"number":10,"task":1},{"id":2,"number":11,"task":null}]""", request("GET", "/boxes").body())
        val changed = """{"id":1,"number":10,"task":2}"""
        assertEquals(changed, request("PUT", "/boxes", changed).body())
        assertTrue(request("GET", "/boxes").body().contains(changed))
    }

    @Test
    fun `changed number, unknown id and a body that is not a box answer 400`() {
        // Box 1 has number 10, so sending 12 is refused; id 9 was never created, since only ids 1
        // and 2 exist.
        assertEquals(400, request("PUT", "/boxes", """{"id":1,"number":12,"task":2}""").statusCode())
        assertEquals(400, request("PUT", "/boxes", """{"id":9,"number":10}""").statusCode())
        assertEquals(400, request("POST", "/boxes", """{"colour":"red"}""").statusCode())
    }
}

/*
 * Tests the running server end to end: CORS and JSON headers on a cross-origin list request, and
 * that running migrations again leaves existing rows in place.
 */
package com.belneren

import com.belneren.TestServer.request
import com.belneren.config.AppConfig
import com.belneren.database.migrate
import com.typesafe.config.ConfigFactory
import io.github.config4k.extract
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ApplicationTest {
    @Test
    fun `cross-origin request gets JSON with the CORS header`() {
        TestServer.clean()
        // The Origin header makes the server add CORS headers, and a table that was just emptied
        // lists as [].
        val response = request("GET", "/tasks/list", null, "Origin", "http://shop.test")
        assertEquals("*", response.headers().firstValue("Access-Control-Allow-Origin").get())
        assertEquals("application/json; charset=UTF-8", response.headers().firstValue("Content-Type").get())
        assertEquals("[]", response.body())
    }

    @Test
    fun `migrating a migrated database keeps its data`() {
        TestServer.clean()
        request("POST", "/tasks/kept")
        // TestServer has already set database.url as a system property, so this load picks the
        // test database that holds the task.
        ConfigFactory.load().extract<AppConfig>().database.migrate()
        assertEquals("""[{"id":1,"name":"kept"}]""", request("GET", "/tasks").body())
    }
}

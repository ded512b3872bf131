/*
 * Starts one shared server for all tests and gives them a table cleaner and an HTTP helper. Setup
 * sets system properties that override the config, starts main() on a daemon thread, then polls
 * until the server answers. clean truncates the tables directly over JDBC, so each test can
 * predict the ids it will get.
 */
package com.belneren

import com.typesafe.config.ConfigFactory
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.sql.DriverManager
import kotlin.concurrent.thread

/**
 * Starts the program once through its own main(), on the test database, and calls it over HTTP.
 */
object TestServer {
    private const val port = 18080
    private val databaseUrl = System.getenv("TEST_DATABASE_URL") ?: "jdbc:postgresql://localhost:5432/belneren_test"
    private val client = HttpClient.newHttpClient()

    init {
        System.setProperty("http.port", "$port")
        System.setProperty("database.url", databaseUrl)
        // Drops any cached config, so a later ConfigFactory.load sees the properties set just
        // above.
        ConfigFactory.invalidateCaches()
        thread(isDaemon = true) { main() }
        // Up to 100 tries 200 ms apart, about 20 seconds in all; if the server never answers,
        // setup still ends and later requests fail.
        for (attempt in 1..100) {
            if (runCatching { request("GET", "/tasks") }.isSuccess) break
            Thread.sleep(200)
        }
    }

    /** Empties every table, so that each test starts from ids 1. */
    fun clean() {
        DriverManager.getConnection(databaseUrl, "postgres", "").use {
            // RESTART IDENTITY resets the id sequences, so the next row added to each table gets
            // id 1.
            it.createStatement().execute("TRUNCATE logs, boxes, employees, tasks RESTART IDENTITY")
        }
    }

    fun request(method: String, path: String, json: String? = null, vararg headers: String): HttpResponse<String> {
        val builder = HttpRequest.newBuilder(URI("http://localhost:$port$path"))
            .method(method, json?.let { HttpRequest.BodyPublishers.ofString(it) } ?: HttpRequest.BodyPublishers.noBody())
        if (json != null) builder.header("Content-Type", "application/json")
        // headers holds names and values in turn; an odd count makes builder.headers throw.
        if (headers.isNotEmpty()) builder.headers(*headers)
        return client.send(builder.build(), HttpResponse.BodyHandlers.ofString())
    }
}

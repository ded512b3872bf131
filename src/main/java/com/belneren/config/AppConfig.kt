/*
 * Holds the startup settings: the HTTP port and the database URL, user and password.
 */
package com.belneren.config

/**
 * Read from application.conf by config4k; field names match the config paths.
 */
data class AppConfig(val http: HttpConfig, val database: DatabaseConfig)

data class HttpConfig(val port: Int)

data class DatabaseConfig(val url: String, val user: String, val password: String)

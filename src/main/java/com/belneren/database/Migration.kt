/*
 * Runs Flyway schema migrations against the database given by this config's URL and credentials.
 */
package com.belneren.database

import com.belneren.config.DatabaseConfig
import org.flywaydb.core.Flyway

/**
 * Applies the scripts in db/migration that the database has not yet run; a migrated database is
 * left as it is.
 */
fun DatabaseConfig.migrate() {
    Flyway.configure().dataSource(url, user, password).load().migrate()
}

/*
 * Exception carrying an optional message, null by default, which overrides `message` and is also
 * passed to the `Exception` constructor.
 */
package com.belneren.tasks

class NoSuchTaskException(override val message: String? = null) : Exception(message)

/*
 * Pairs a log level with a string sink, defaulting to NONE and println.
 */
package dev.ansa.sdk.logging

public data class Logging(
    val level: LogLevel = LogLevel.NONE,
    val log: (String) -> Unit = ::println
)

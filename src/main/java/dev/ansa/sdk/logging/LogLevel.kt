package dev.ansa.sdk.logging

/**
 * How much the kit logs; NONE logs nothing.
 */
public enum class LogLevel {
    NONE,
    ERROR,
    INFO,
    DEBUG,
}

package com.mc.rnqualitylibrary.utils

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * ISO-8601 time in UTC, e.g. 2024-05-01T08:30:00.000Z, as Sentry events carry it.
 */
fun formatISOTime(time: Long): String =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }.format(time)

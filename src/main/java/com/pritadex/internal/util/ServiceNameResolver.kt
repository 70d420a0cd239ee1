package com.pritadex.internal.util

import android.content.Context

/** Determines the service name, falling back to the package name and then "default". */
internal object ServiceNameResolver {

    fun resolve(context: Context, serviceHint: String?): String {
        // Only null falls through; an empty hint is returned unchanged.
        return serviceHint ?: context.packageName ?: "default"
    }
}

/*
 * Checks the order in which ServiceNameResolver.resolve picks a name. A non-null hint wins, even
 * when empty; a null hint falls back to the context's package name; and a context that reports no
 * package name gives "default".
 */
package com.pritadex.internal.util

import android.content.ContextWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ServiceNameResolverTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun hintElsePackageNameElseDefault() {
        assertEquals("wallet", ServiceNameResolver.resolve(context, "wallet"))
        assertEquals("", ServiceNameResolver.resolve(context, ""))
        assertEquals(context.packageName, ServiceNameResolver.resolve(context, null))
        val noPackage = object : ContextWrapper(context) {
            override fun getPackageName(): String? = null
        }
        assertEquals("default", ServiceNameResolver.resolve(noPackage, null))
    }
}

/*
 * Checks that FileShare.getInstance returns one shared object for repeated calls with the
 * application, and that its API property implements FileShareAPI.
 */
package de.tellavio.api

import de.lorvenix.gba.GbaApplication

import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FileShareTest {

    @Test
    fun oneInstanceWithFileShareApi() {
        val app = RuntimeEnvironment.getApplication() as GbaApplication
        val fileShare = FileShare.getInstance(app)
        // assertSame compares identity, so building a second object would fail here.
        assertSame(fileShare, FileShare.getInstance(app))
        assertTrue(fileShare.API is FileShareAPI)
    }
}

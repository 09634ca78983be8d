/*
 * Checks where the Timber tree planted by MyApp sends each level. In Logcat, under the caller's
 * tag, debug, info and warn all appear at INFO and only error at ERROR. Crashlytics receives info
 * and above as "priority; tag; message" lines, plus a line for each throwable, and both outputs
 * are read back from ShadowLog.
 */
package com.dranonor.manzilaudio

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class CrashReportingTreeTest {

    @Test
    fun errorsGoToLogEAndInfoAndAboveToCrashlytics() {
        // Every test starts MyApp again in this JVM: keep only the tree this start planted.
        val tree = Timber.forest().last()
        Timber.uprootAll()
        Timber.plant(tree)

        Timber.tag("T").d("debug")
        Timber.tag("T").i("info")
        Timber.tag("T").w(IllegalStateException("careful"), "warn")
        Timber.tag("T").e(IllegalStateException("broken"), "error")

        // Only each message's first line is compared, because Timber appends a throwable's stack
        // trace after a newline.
        assertEquals(listOf(Log.INFO to "debug", Log.INFO to "info", Log.INFO to "warn", Log.ERROR to "error"),
            ShadowLog.getLogsForTag("T").map { it.type to it.msg.substringBefore('\n') })
        // The priorities are Android's 4, 5 and 6 for INFO, WARN and ERROR, so debug (3) is the
        // level kept out. The warn throwable is written as "WARNING: careful", while the error
        // throwable's message comes bare.
        assertEquals(listOf("4; T; info", "5; T; warn", "WARNING: careful", "6; T; error", "broken"),
            ShadowLog.getLogsForTag(FirebaseCrashlytics.TAG).map { it.msg.substringBefore('\n') })
    }
}

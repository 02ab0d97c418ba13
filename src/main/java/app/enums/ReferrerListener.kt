/*
 * On an OK setup it copies a non-blank referrer into the tracker and then calls ensureConsent. For
 * every response code it ends the client's connection.
 */
package app.enums

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener

/** Takes the install referrer as the tracker's campaign, then reports it once. */
class ReferrerListener(
    val tracker: EventTracker,
    val client: InstallReferrerClient,
) : InstallReferrerStateListener {
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            // If reading the referrer throws, the result is null and the tracker's campaign is
            // left as it was.
            val referrer = runCatching { client.installReferrer.installReferrer }.getOrNull()
            if (!referrer.isNullOrBlank()) {
                tracker.campaign = referrer
            }
            tracker.ensureConsent()
        }
        client.endConnection()
    }

    override fun onInstallReferrerServiceDisconnected() {}
}

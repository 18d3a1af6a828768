// Stand-in for the gms Identity SignInClient (play-services-auth AAR only): reads the phone number the hint picker returned.
package verification

import android.app.Activity
import android.content.Intent
import options.ClientOptions

open class VerificationClient(activity: Activity, val options: ClientOptions) : clients.ApiClient(activity) {
    /** The picker puts the chosen number in the result intent; without one the call fails like ApiException. */
    fun phoneNumberFrom(data: Intent?): String =
        data?.getStringExtra("phone_number_hint_result") ?: throw IllegalStateException("Phone number hint result missing")
}

// Stand-in for the Play services Identity phone-number-hint Feature constant (AAR only).
package verification

object VerificationFeatures {
    @JvmField
    val PRIMARY = com.google.android.gms.common.Feature("auth_api_credentials_get_phone_number_hint_intent", 3)
}

// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInOptions (Play services AAR only); zab is its JSON parser.
package com.google.android.gms.auth.api.signin

import org.json.JSONException
import org.json.JSONObject

class GoogleSignInOptions(@JvmField val scopes: List<String>, @JvmField val serverClientId: String?) {
    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun zab(json: String): GoogleSignInOptions {
            // Reads only scopes and serverClientId, where the library also reads other fields such
            // as accountName.
            val obj = JSONObject(json)
            val array = obj.getJSONArray("scopes")
            val scopes = ArrayList<String>()
            for (i in 0 until array.length()) scopes.add(array.getString(i))
            return GoogleSignInOptions(scopes, obj.optString("serverClientId").ifEmpty { null })
        }
    }
}

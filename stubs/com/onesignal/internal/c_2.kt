// Stand-in for a shrunk OneSignal internal (OneSignalImp) whose lambdas a/b apply identity and property model changes (AAR only).
package com.onesignal.internal

class c_2 {
    @JvmField val identityModels = ArrayList<Any>()
    @JvmField val propertiesModels = ArrayList<Any>()

    companion object {
        @JvmStatic
        fun a(owner: c_2, model: com.onesignal.user.internal.e_2.a_2) {
            owner.identityModels.add(model)
        }

        @JvmStatic
        fun b(owner: c_2, model: com.onesignal.user.internal.d_2.a_2) {
            owner.propertiesModels.add(model)
        }
    }
}

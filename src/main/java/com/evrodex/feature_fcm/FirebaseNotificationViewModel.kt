package com.evrodex.feature_fcm

import androidx.lifecycle.ViewModel

/** The push screen's view model; the push setup only creates it. */
class FirebaseNotificationViewModel : ViewModel()

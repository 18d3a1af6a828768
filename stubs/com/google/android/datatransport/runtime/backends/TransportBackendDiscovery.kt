// Stand-in for com.google.android.datatransport.runtime.backends.TransportBackendDiscovery (AAR only): a service
// that only carries "backend:" metadata and cannot be bound.
package com.google.android.datatransport.runtime.backends

import android.app.Service
import android.content.Intent
import android.os.IBinder

class TransportBackendDiscovery : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}

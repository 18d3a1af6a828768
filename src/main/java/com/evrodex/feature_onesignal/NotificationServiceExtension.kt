package com.evrodex.feature_onesignal

class NotificationServiceExtension {
    companion object {
        // Two lowercase hex digits per byte, for joining a byte array into a hex string.
        @JvmStatic
        fun formatByte(byte: Byte): String = String.format("%02x", byte)
    }
}

// Stand-in for androidx.appcompat.app.AppCompatActivity (appcompat AAR only).
package androidx.appcompat.app

import androidx.activity.ComponentActivity

open class AppCompatActivity : ComponentActivity()

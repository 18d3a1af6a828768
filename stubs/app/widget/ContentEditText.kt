// Stand-in for androidx.appcompat AppCompatEditText as the IME content target (AAR only).
package app.widget

import android.content.Context
import android.widget.EditText

class ContentEditText(context: Context) : EditText(context)

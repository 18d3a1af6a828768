// Stand-in for emoji2 FontRequestEmojiCompatConfig (AAR only).
package app.fontconfig

class FontResult(val loader: Any?)

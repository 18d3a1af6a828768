// Stand-in for androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback (emoji2 AAR only): told when loading the emoji metadata fails.
package androidx.emoji2.text

class EmojiCompat {
    open class MetadataRepoLoaderCallback {
        var failure: Throwable? = null

        open fun onFailed(throwable: Throwable?) {
            failure = throwable
        }
    }
}

// Stand-in for Tink EngineFactory.Policy and EngineWrapper.
package crypto

import java.security.Provider

interface Provider2 {
    fun getCipher(str: String?): Any?
}

fun interface CipherFactory {
    fun getInstance(algorithm: String?, provider: Provider?): Any?
}

// Stand-in for Tink EngineFactory.Policy and EngineWrapper (not on the compile class path).
package cipher

import java.security.Provider
import javax.crypto.Cipher

interface StringTransformer {
    fun transform(s: String?): Any?
}

/** EngineWrapper.TCipher: a Cipher for the algorithm, from the given provider or the default ones. */
class CipherEngine {
    fun process(algorithm: String?, provider: Provider?): Any? =
        if (provider == null) Cipher.getInstance(algorithm) else Cipher.getInstance(algorithm, provider)
}

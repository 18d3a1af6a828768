// Stand-in for androidx.webkit BoundaryInterfaceReflectionUtil.castToSuppLibClass (webkit AAR only).
package boundary

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

object ProxyFactory {
    @JvmStatic
    fun create(clazz: Class<*>, handler: Any?): Any =
        Proxy.newProxyInstance(clazz.classLoader, arrayOf(clazz), handler as InvocationHandler)
}

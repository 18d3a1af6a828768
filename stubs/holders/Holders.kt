// Stand-in for library holder internals (system service holder, counter holder, Compose MutableVector).
package holders

import gestures.Item

class ServiceHolder(val service: Any?)

class CounterHolder(val counter: Any?)

class Holder2 : ArrayList<Item>()

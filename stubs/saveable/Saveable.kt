// Stand-in for Compose SaveableStateRegistry / SaveableStateHolder (runtime-saveable AAR only).
package saveable

open class SaveRegistry

class SaveKey

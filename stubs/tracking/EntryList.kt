// Stand-in for an unidentified library list (AAR only) that DelegateHolder kind 5 only constructs.
package tracking

class EntryList(capacity: Int) : ArrayList<Any?>(capacity)

// Stand-in for a Compose foundation text-field internal (AAR only); DelegateHolder kind 8 only stores it.
package textfield

class FieldOwner

// Stand-in for a library item type read through SourceReader and passed through DispatchFunction kind 8.
package items

interface Item

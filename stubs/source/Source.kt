// Stand-in for an unidentified Compose ui event source (ui AAR only).
package source

class Source

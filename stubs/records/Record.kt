// Stand-in for an unidentified library record type passed through DispatchFunction kind 9.
package records

interface Record

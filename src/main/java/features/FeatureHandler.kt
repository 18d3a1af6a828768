/*
 * Declares a class with no members, constructor parameters or behaviour.
 */
package features

class FeatureHandler

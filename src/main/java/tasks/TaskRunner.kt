/*
 * Declares a class with no members or behaviour.
 */
package tasks

class TaskRunner

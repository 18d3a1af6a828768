/*
 * Declares a class that has no members, constructor parameters or behaviour.
 */
package com.evrodex

class W2NLivePreviewUtil

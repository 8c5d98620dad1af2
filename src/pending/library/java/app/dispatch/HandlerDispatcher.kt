/*
 * Abstract base that combines MainDispatcher and DelaySupport; both constructors reach the same
 * super constructor.
 */
package app.dispatch

import app.coroutine.DelaySupport
import app.coroutine.MainDispatcher
import collections.ConstructorMarker

abstract class HandlerDispatcher : MainDispatcher, DelaySupport {
    constructor() : super()

    constructor(marker: ConstructorMarker?) : super()

}

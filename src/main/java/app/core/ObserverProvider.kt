/*
 * Supplies the handler's lazily created observer, a FinderStatusObserver holding this provider.
 */
package app.core

import androidx.lifecycle.Observer

class ObserverProvider(val owner: FinderStatusHandler) :
    Function0<Observer<Any?>> {

    override fun invoke(): Observer<Any?> {
        return FinderStatusObserver<Any?>(this)
    }
}

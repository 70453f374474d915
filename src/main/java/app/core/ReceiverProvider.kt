/*
 * Builds the handler's lazy receiver, passing itself so onReceive reaches owner.
 */
package app.core

class ReceiverProvider(val owner: FinderStatusHandler) :
    Function0<LocationProvidersReceiver> {

    override fun invoke(): LocationProvidersReceiver {
        return LocationProvidersReceiver(this)
    }
}

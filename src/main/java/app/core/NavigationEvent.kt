package app.core

/** A screen to go to and its arguments: the same class as NavigationParams. */
typealias NavigationEvent = NavigationParams

package app.core

/** The security state of a device in the people view: the [CheckResult] that [DeviceInfo] holds. */
typealias DeviceHealth = CheckResult

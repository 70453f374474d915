package app.core

/** The in-app purchase screens' shared view model: the same class as [IapPurchaseViewModel]. */
typealias InAppPurchaseViewModel = IapPurchaseViewModel

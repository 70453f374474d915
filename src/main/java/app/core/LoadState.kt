package app.core

/** The load state of a web page screen: the same enum as WebLinkViewModel.LoadState. */
typealias LoadState = WebLinkViewModel.LoadState

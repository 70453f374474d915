/*
 * Loads the login WebView only while the fragment still has a view.
 */
package app.core

internal class ViewReadyAction(private val fragment: SafeLoginFragment) : () -> Unit {

    override fun invoke() {
        fragment.view?.let {
            SafeLoginFragment.loadLoginWebView(fragment)
        }
    }
}

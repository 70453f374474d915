package app.core

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.telteno.ms.elisa.yritystietoturva.R
import org.koin.android.ext.android.inject

/**
 * Screen.SPLASH_VIEW: shows a progress indicator while AppStartup waits for the app init. Once
 * the init has completed, AppStartup's listener advances the launch flow to the screen
 * OnboardingFlowResolver picks.
 */
class SplashFragment : Fragment(R.layout.fragment_splash) {

    private val appStartup: AppStartup by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // AppStartupListener advances the launch flow when the init state reaches
        // APPLICATION_INIT_COMPLETED; the result only needs an observer so that its mediator
        // follows the init state.
        appStartup.result.observe(viewLifecycleOwner, Observer<AsyncResult<Unit>> { })
        appStartup.execute(Unit)
    }
}

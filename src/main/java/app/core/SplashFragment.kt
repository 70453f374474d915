package app.core

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.telteno.ms.elisa.yritystietoturva.R
import org.koin.android.ext.android.inject

/**
 * Screen.SPLASH_VIEW: shows a progress indicator while AppStartup waits for the app init. Once
 * the init has completed, the launch flow advances to the screen OnboardingFlowResolver picks.
 */
class SplashFragment : Fragment(R.layout.fragment_splash) {

    private val appStartup: AppStartup by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appStartup.result.observe(viewLifecycleOwner, Observer { result ->
            if (result is app.core.Result.Success) {
                AppStartup.getAdvanceToNextLaunchTargetUseCase(appStartup).execute(true)
            }
        })
        appStartup.execute(Unit)
    }
}

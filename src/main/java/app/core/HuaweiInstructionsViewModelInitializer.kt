package app.core

import androidx.lifecycle.LifecycleOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier as Builder

class HuaweiInstructionsViewModelInitializer(
  private val owner: LifecycleOwner,
  private val builder: Builder?,
  private val initializer: (() -> Any?)?
) : Function0<HuaweiInstructionsRepository> {
  /**
   * Builds the HuaweiInstructionsRepository for owner, using the optional builder and initializer.
   */
  public override fun invoke(): HuaweiInstructionsRepository = owner.getViewModel(
    HuaweiInstructionsRepository::class,
    builder,
    initializer as ParametersDefinition?
  )
}

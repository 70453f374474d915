package app.core

import androidx.lifecycle.LifecycleOwner

class HuaweiInstructionsViewModelInitializer(
  private val owner: LifecycleOwner,
  private val builder: Builder?,
  private val initializer: (() -> Any?)?
) : Function0<HuaweiInstructionsViewModel> {
  /**
   * Builds the HuaweiInstructionsViewModel for owner, using the optional builder and initializer.
   */
  public override fun invoke(): HuaweiInstructionsViewModel = androidx.appcompat.R.if_.RemoteActionCompatParcelizer(
    owner,
    HuaweiInstructionsViewModel::class,
    builder,
    initializer
  )
}

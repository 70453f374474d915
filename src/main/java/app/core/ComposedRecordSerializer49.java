package app.core;

/**
 * Builds a HuaweiUltraPowerPolicy from five values read off the ProtoReader, each keyed by its
 * Kotlin class with both extra arguments null.
 */
final class ComposedRecordSerializer49
  extends LambdaBase
  implements Function2 {

  public static final ComposedRecordSerializer49
    INSTANCE =
    new ComposedRecordSerializer49();

  ComposedRecordSerializer49() {
    super(2);
  }

  @Override
  public final Object invoke(
    Object p1,
    Object p2) {
    ProtoReader $receiver = (ProtoReader) p1;
    HuaweiInstructionsRepository.InstructionCursorMapper it =
      (HuaweiInstructionsRepository.InstructionCursorMapper) p2;
    Intrinsics.checkNotNullParameter($receiver, "$receiver");
    Intrinsics.checkNotNullParameter(it, "it");

    // Reads run left to right, and each cast must match the type the constructor expects at that
    // position, so reordering the arguments means reordering the reads.
    return new HuaweiUltraPowerPolicy(
            (ScanController4)
                    $receiver.read(
                            Reflection.getOrCreateKotlinClass(
                                    ScanController4.class), null, null),
            (SettingsStore)
                    $receiver.read(
                            Reflection.getOrCreateKotlinClass(
                                    SettingsStore.class), null, null),
            (AccountInfoAction)
                    $receiver.read(
                            Reflection.getOrCreateKotlinClass(AccountInfoAction.class), null, null),
            (IsHuaweiDeviceUseCase)
                    $receiver.read(
                            Reflection.getOrCreateKotlinClass(IsHuaweiDeviceUseCase.class), null, null),
            (RecentActivityChecker)
                    $receiver.read(
                            Reflection.getOrCreateKotlinClass(RecentActivityChecker.class), null, null));
  }
}

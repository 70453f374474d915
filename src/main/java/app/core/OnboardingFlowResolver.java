/*
 * Decides which onboarding screen to show and, when asked, navigates to it. handle first runs the
 * profile, provisioning, corporate-build, upgrade and four device-instruction queries. Each goes
 * through the same helper, which takes a success mapper or setter, a rethrowing error callback and
 * a fallback supplier. handle then walks one fixed priority chain: init state, EULA, provisioning,
 * upgrade, device instructions, permissions, protected mode, VPN tutorial and user type. Several
 * results arrive in Ref holders written by callback objects, and PermissionRequestHandler reads
 * this class's private collaborators back through its static accessors. The start, setCompleted,
 * setValue and launch methods all end in handle, while resolve hands the call to executeAsync.
 */
package app.core;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class OnboardingFlowResolver extends BaseHandler {
    private static boolean decodeCharsFlag;
    private static int decodeOffset;
    /**
     * counterA and counterB are shared static ints. The methods rewrite them as (other counter +
     * constant) % 128, so they stay within 0..127.
     */
    private static int counterA;
    private static boolean decodeBytesFlag;
    /**
     * Lookup table for decodeString, filled by initDecoder together with decodeOffset and the two
     * source flags.
     */
    private static char[] decodeTable;
    private static int counterB;
    /**
     * Used only when handle is called with true, to launch the chosen screen.
     */
    private final NavigationController navigationControl;
    /**
     * Asked whether the EULA is accepted only when the build is not corporate, because of the ||
     * short-circuit in handle.
     */
    private final EulaService eula;
    /**
     * Its Boolean result, kept by EulaResultSetter, separates the login and activation screens
     * from the rest of the flow.
     */
    private final TokenUseCase isProvisionedUseCase;
    private final PermissionCheckUseCase isCriticalPermissionNeededUseCase;
    private final FinderPermissionCheck isAnyFinderPermissionNeededUseCase;
    private final TransactionSettingCheck hasVPNTutorialBeenShownUseCase;
    /**
     * Not read by handle itself. PermissionRequestHandler reaches it through getPrivacy to read
     * the connection status.
     */
    private final ProvisioningViewModel privacy;
    private final AccountInfoAction getCurrentUserProfileUseCase;
    private final PrivacyStatusChecker isPrivacyEnabledUseCase;
    private final DeviceComplianceResult isProtectedModeInstructionsNeededUseCase;
    /**
     * Executed for its side effect just before the privacy-enabled check, and only after the
     * permission and protected-mode gates pass.
     */
    private final LocaleTagProvider informPermissionsGrantedUseCase;
    private final EulaAcceptedCheckAction isUpdatedEulaPendingApprovalUseCase;
    private final ChromeInstalledCheck needToShowChromeLiteModeInstructionsUseCase;
    private final FalseResultValidator isCorporateBuildUseCase;
    /**
     * Its LiveData value decides whether anything past SPLASH_VIEW is considered.
     */
    private final InitStateSource appInitState;
    private final SettingsAction needAvenueUpgradeUseCase;
    private final XiaomiMiuiDeviceCheck getShouldShowXiaomiGenericInstructionsUseCase;
    private final XiaomiFamilyRulesInstructionsCheck getShouldShowXiaomiFamilyRulesInstructionsUseCase;
    private final HuaweiSubUserLaunchCheck getShouldShowHuaweiUltraPowerIntroductionUseCase;
    private final HuaweiUltraPowerPolicy getShouldShowHuaweiUltraPowerFollowUpUseCase;
    private final PromotionEligibility isWelcomeViewEnabledUseCase;

    static {
        // Worked start: counterA is still 0 here, so i is 5, counterB becomes 5, and 5 % 2 is 1,
        // which skips the branch below.
        counterB = 1;
        // Must run before any decodeString call, because decodeString reads the table and flags
        // set here.
        initDecoder();
        int b = counterA;
        int i = b + 5;
        int i2 = i % 128;
        counterB = i2;
        int b5 = i % 2;
        if (b5 == 0) {
            ((OnboardingFlowResolver) null).hashCode();
        }
    }

    /**
     * Static accessor for the private privacy field, used by PermissionRequestHandler. Both
     * branches read the same field. With counterB at 5, i is 72, which is even, so the else branch
     * is taken.
     */
    public static final ProvisioningViewModel getPrivacy(OnboardingFlowResolver $this) {
        int b = counterB;
        int i = b + 67;
        counterA = i % 128;
        ProvisioningViewModel provisioningViewModel;
        if (i % 2 != 0) {
            provisioningViewModel = $this.privacy;
            ((OnboardingFlowResolver) null).hashCode();
        } else {
            provisioningViewModel = $this.privacy;
        }
        int b2 = counterB + 17;
        counterA = b2 % 128;
        int b3 = b2 % 2;
        return provisioningViewModel;
    }

    /**
     * Static accessor for the VPN-tutorial use case, read by PermissionRequestHandler to fill its
     * second ref.
     */
    public static final TransactionSettingCheck getVpnTutorialCheck(OnboardingFlowResolver $this) {
        int b = counterA;
        int i = b + 47;
        counterB = i % 128;
        int i2 = i % 2;
        TransactionSettingCheck transactionSettingCheck = $this.hasVPNTutorialBeenShownUseCase;
        int b2 = counterB + 59;
        counterA = b2 % 128;
        int b3 = b2 % 2;
        return transactionSettingCheck;
    }

    /**
     * Static accessor for the lite-mode use case whose result PermissionRequestHandler stores in
     * its fourth ref. Both branches read the same field.
     */
    public static final ChromeInstalledCheck getChromeInstalledCheck(OnboardingFlowResolver $this) {
        ChromeInstalledCheck needToShowChromeLiteModeInstructionsUseCase2;
        int b2 = counterB + 13;
        counterA = b2 % 128;
        if (!(b2 % 2 != 0)) {
            needToShowChromeLiteModeInstructionsUseCase2 = $this.needToShowChromeLiteModeInstructionsUseCase;
        } else {
            needToShowChromeLiteModeInstructionsUseCase2 = $this.needToShowChromeLiteModeInstructionsUseCase;
            int i3 = 79 / 0;
        }
        int b3 = counterB + 21;
        counterA = b3 % 128;
        int b4 = b3 % 2;
        return needToShowChromeLiteModeInstructionsUseCase2;
    }

    /** execute under the name the safe login view model calls. */
    public final void start(Boolean launchNavigation) {
        // A boxed Boolean argument picks this overload over start(boolean), so that call goes
        // through execute rather than straight to handle.
        execute(launchNavigation);
    }

    @Override
    public final Object handle(Object launchNavigation) {
        // Unboxes the argument, so a null launchNavigation throws NullPointerException before any
        // use case runs.
        boolean launchNavigationValue = (Boolean) launchNavigation;
        decodeString(new byte[]{}, null, 126 - TextUtils.indexOf("", '0'), null).intern();
        // Starts as UNKNOWN, so unless ProfileUpdateHandler stores a profile's type, the final
        // switch picks ERROR_VIEW.
        Ref.ObjectRef resultRethrowCheck = new Ref.ObjectRef();
        resultRethrowCheck.element = UserType.UNKNOWN;
        // The helper receives the use case's result, a success callback, an error callback that
        // rethrows, and a fallback supplier. Here only the effect on the ref matters and the
        // return value is ignored.
        androidx.appcompat.R.if_.IconCompatParcelizer(getCurrentUserProfileUseCase.execute(Unit.INSTANCE), (Function1) new ProfileUpdateHandler(resultRethrowCheck), (Function1) AppInitErrorRethrower.INSTANCE, (Function0) ResultUnitSupplier.INSTANCE);
        // Filled from isProvisionedUseCase through EulaResultSetter. False sends the flow to
        // login, welcome or corporate activation.
        Ref.BooleanRef eulaAccepted = new Ref.BooleanRef();
        eulaAccepted.element = false;
        androidx.appcompat.R.if_.IconCompatParcelizer(isProvisionedUseCase.execute(Unit.INSTANCE), (Function1) new EulaResultSetter(eulaAccepted), (Function1) HuaweiErrorRethrower.INSTANCE, (Function0) HuaweiUnitSupplier.INSTANCE);
        // The helper's return is cast to Boolean and unboxed, so a null return would throw
        // NullPointerException here.
        boolean isCorporateBuild = (Boolean) androidx.appcompat.R.if_.IconCompatParcelizer(isCorporateBuildUseCase.execute(Unit.INSTANCE), (Function1) VpnFlagMapper.INSTANCE, (Function1) VpnErrorRethrower.INSTANCE, (Function0) VpnFalseSupplier.INSTANCE);
        // Filled from needAvenueUpgradeUseCase via ProfileResultSetter. True selects
        // UPGRADE_LOGIN_VIEW once provisioning is confirmed.
        Ref.BooleanRef upgradeConfirmed = new Ref.BooleanRef();
        upgradeConfirmed.element = false;
        androidx.appcompat.R.if_.IconCompatParcelizer(needAvenueUpgradeUseCase.execute(Unit.INSTANCE), (Function1) new ProfileResultSetter(upgradeConfirmed), (Function1) HuaweiFailureRethrower.INSTANCE, (Function0) DefaultUnitSupplier.INSTANCE);
        // These four device-instruction flags are queried on every call, even when init is
        // incomplete and they go unused.
        boolean isMiuiDevice = (Boolean) androidx.appcompat.R.if_.IconCompatParcelizer(getShouldShowXiaomiGenericInstructionsUseCase.execute(Unit.INSTANCE), (Function1) SubUserFlagMapper.INSTANCE, (Function1) PermissionErrorRethrower.INSTANCE, (Function0) PermissionFalseSupplier.INSTANCE);
        boolean shouldShowXiaomiFamilyRulesInstructions = (Boolean) androidx.appcompat.R.if_.IconCompatParcelizer(getShouldShowXiaomiFamilyRulesInstructionsUseCase.execute(Unit.INSTANCE), (Function1) UpgradeFlagMapper.INSTANCE, (Function1) PrivacyErrorRethrower.INSTANCE, (Function0) PrivacyFalseSupplier.INSTANCE);
        boolean connectionSuccessful = (Boolean) androidx.appcompat.R.if_.IconCompatParcelizer(getShouldShowHuaweiUltraPowerIntroductionUseCase.execute(Unit.INSTANCE), (Function1) XiaomiFlagMapper.INSTANCE, (Function1) UpgradeErrorRethrower.INSTANCE, (Function0) XiaomiFalseSupplier.INSTANCE);
        boolean subUserConnected = (Boolean) androidx.appcompat.R.if_.IconCompatParcelizer(getShouldShowHuaweiUltraPowerFollowUpUseCase.execute(Unit.INSTANCE), (Function1) CorporateFlagMapper.INSTANCE, (Function1) CorporateErrorRethrower.INSTANCE, (Function0) CorporateFalseSupplier.INSTANCE);
        // Inlined LiveData value read: the "not set" sentinel counts as no value
        Object appState = this.appInitState.observeInitState().getValue();
        Screen screen;
        resolve: {
            // Any state other than APPLICATION_INIT_COMPLETED, including no value yet, yields
            // SPLASH_VIEW and skips the whole chain.
            if ((InitStateSource.InitState) (appState == null ? null : appState) != InitStateSource.InitState.APPLICATION_INIT_COMPLETED) {
                int b2 = counterA + 111;
                counterB = b2 % 128;
                int i = b2 % 2;
                Object currentState = this.appInitState.observeInitState().getValue();
                Object notSet = null;
                screen = Screen.SPLASH_VIEW;
            } else if (isCorporateBuild || eula.isAccepted()) {
                // Reached when the build is corporate or the EULA is accepted; otherwise the chain
                // ends in EULA_VIEW.
                if (!eulaAccepted.element) {
                    if (isCorporateBuild) {
                        // Corporate builds skip the welcome check. For other builds the welcome
                        // use case is queried only on this branch.
                        screen = Screen.ACTIVATION_VIEW_CORPORATE;
                    } else if ((Boolean) androidx.appcompat.R.if_.IconCompatParcelizer(isWelcomeViewEnabledUseCase.execute(Unit.INSTANCE), (Function1) WelcomeFlagMapper.INSTANCE, (Function1) WelcomeErrorRethrower.INSTANCE, (Function0) WelcomeFalseSupplier.INSTANCE)) {
                        screen = Screen.WELCOME_VIEW;
                    } else {
                        screen = Screen.LOGIN_VIEW;
                    }
                } else if (upgradeConfirmed.element) {
                    // From here on the checks keep a strict priority: upgrade, then the four
                    // device flags in declaration order, then permissions.
                    screen = Screen.UPGRADE_LOGIN_VIEW;
                } else if (isMiuiDevice) {
                    screen = Screen.XIAOMI_INSTRUCTIONS_GENERIC;
                } else if (shouldShowXiaomiFamilyRulesInstructions) {
                    // Both branches assign the family-rules instructions screen.
                    int b4 = counterB + 75;
                    counterA = b4 % 128;
                    if (b4 % 2 != 0) {
                        screen = Screen.XIAOMI_INSTRUCTIONS_FAMILY_RULES;
                        ((OnboardingFlowResolver) null).hashCode();
                    } else {
                        screen = Screen.XIAOMI_INSTRUCTIONS_FAMILY_RULES;
                    }
                } else if (connectionSuccessful) {
                    screen = Screen.HUAWEI_INSTRUCTIONS_ULTRA_POWER_INTRODUCTION;
                } else if (subUserConnected) {
                    screen = Screen.HUAWEI_INSTRUCTIONS_ULTRA_POWER_FOLLOW_UP;
                } else {
                    // The critical-permission check runs only once the upgrade flag and all four
                    // device flags are false.
                    boolean criticalPermissionNeeded = (Boolean) androidx.appcompat.R.if_.IconCompatParcelizer(isCriticalPermissionNeededUseCase.execute(Unit.INSTANCE), (Function1) PrivacyFlagMapper.INSTANCE, (Function1) InstructionsErrorRethrower.INSTANCE, (Function0) HuaweiFalseSupplier.INSTANCE);
                    boolean findPermissionNeeded;
                    // The finder check runs only for SUB_USER, with Boolean.TRUE as its argument.
                    // Every other user type, including UNKNOWN, treats it as not needed.
                    if ((UserType) resultRethrowCheck.element == UserType.SUB_USER) {
                        int b7 = counterB + 109;
                        counterA = b7 % 128;
                        int b8 = b7 % 2;
                        findPermissionNeeded = (Boolean) androidx.appcompat.R.if_.IconCompatParcelizer(isAnyFinderPermissionNeededUseCase.execute(Boolean.TRUE), (Function1) ConnectionFlagMapper.INSTANCE, (Function1) AnalyticsErrorRethrower.INSTANCE, (Function0) ConnectionFalseSupplier.INSTANCE);
                    } else {
                        int b9 = counterA + 97;
                        counterB = b9 % 128;
                        int i5 = b9 % 2;
                        findPermissionNeeded = false;
                    }
                    // Either permission need wins over everything below and yields
                    // PERMISSION_VIEW.
                    if (!criticalPermissionNeeded && !findPermissionNeeded) {
                        // booleanValue() unboxes the helper's Boolean result; true yields
                        // PROTECTED_MODE_VIEW.
                        boolean protectedModeInstructionsVisible = ((Boolean) androidx.appcompat.R.if_.IconCompatParcelizer(isProtectedModeInstructionsNeededUseCase.execute(Unit.INSTANCE), (Function1) EulaFlagMapper.INSTANCE, (Function1) EulaErrorRethrower.INSTANCE, (Function0) ProtectedModeFalseSupplier.INSTANCE)).booleanValue();
                        if (!protectedModeInstructionsVisible) {
                            // Runs only when no permission is needed and no protected-mode
                            // instructions are due, before the privacy-enabled query.
                            informPermissionsGrantedUseCase.execute(Unit.INSTANCE);
                            // Four refs start false and are set only by PermissionRequestHandler
                            // when privacy is enabled. In order they hold granted, tutorial shown,
                            // connected and lite-mode.
                            Ref.BooleanRef permissionsGranted = new Ref.BooleanRef();
                            permissionsGranted.element = false;
                            Ref.BooleanRef i2Advanced = new Ref.BooleanRef();
                            i2Advanced.element = false;
                            Ref.BooleanRef i2Character = new Ref.BooleanRef();
                            i2Character.element = false;
                            Ref.BooleanRef i2EthernetPort = new Ref.BooleanRef();
                            i2EthernetPort.element = false;
                            // PermissionRequestHandler receives this resolver for its
                            // static-accessor reads, plus the four refs in the order it assigns
                            // them.
                            androidx.appcompat.R.if_.IconCompatParcelizer(isPrivacyEnabledUseCase.execute(Unit.INSTANCE), (Function1) new PermissionRequestHandler(this, permissionsGranted, i2Advanced, i2Character, i2EthernetPort), (Function1) PermissionRequestFailureRethrower.INSTANCE, (Function0) UnitSupplier.INSTANCE);
                            vpnCheck: {
                                // VPN tutorial case: privacy is enabled and the build is not
                                // corporate. A tutorial already shown skips to the general test;
                                // otherwise not being connected picks VPN_TUTORIAL_VIEW.
                                if (permissionsGranted.element && !isCorporateBuild) {
                                    int b15 = counterA + 9;
                                    counterB = b15 % 128;
                                    if (b15 % 2 == 0) {
                                        boolean tutorialShown = i2Advanced.element;
                                        int b16 = 90 / 0;
                                        if (tutorialShown) {
                                            break vpnCheck;
                                        }
                                    } else if (i2Advanced.element) {
                                        break vpnCheck;
                                    }
                                    // Example: privacy enabled, not corporate, tutorial not shown,
                                    // status CONNECTED. i2Character is true, so this test fails
                                    // and the general test below runs, ending at the user-type
                                    // choice because i2Advanced is false.
                                    if (!i2Character.element) {
                                        int b17 = counterB + 73;
                                        counterA = b17 % 128;
                                        int i13 = b17 % 2;
                                        screen = Screen.VPN_TUTORIAL_VIEW;
                                        // Leaves the resolve block with the screen already set,
                                        // skipping the rest of the chain.
                                        break resolve;
                                    }
                                }
                            }
                            // The lite-mode dialog needs all four flags true. A single false flag,
                            // such as privacy disabled, leads to the EULA and user-type choice
                            // instead.
                            if (!permissionsGranted.element || !i2Advanced.element || !i2Character.element || !i2EthernetPort.element) {
                                // For corporate builds the || skips the updated-EULA query;
                                // otherwise a pending update yields EULA_UPDATED_VIEW.
                                if (isCorporateBuild || !((Boolean) androidx.appcompat.R.if_.IconCompatParcelizer(isUpdatedEulaPendingApprovalUseCase.execute(Unit.INSTANCE), (Function1) PermissionGrantFlagMapper.INSTANCE, (Function1) PermissionRequestErrorRethrower.INSTANCE, (Function0) SubUserFalseSupplier.INSTANCE))) {
                                    // A null user type would throw NullPointerException from this
                                    // switch, since a Java switch on an enum reads its ordinal.
                                    switch ((UserType) resultRethrowCheck.element) {
                                        case USER:
                                            screen = Screen.MAIN_STATUS_VIEW;
                                            break;
                                        case SUB_USER:
                                            screen = Screen.MAIN_FAMILY_RULES_VIEW;
                                            break;
                                        case UNKNOWN: {
                                            int b23 = counterB + 79;
                                            counterA = b23 % 128;
                                            int b24 = b23 % 2;
                                            screen = Screen.ERROR_VIEW;
                                            break;
                                        }
                                        // Any UserType constant other than the three above lands
                                        // here and throws NoWhenBranchMatchedException.
                                        default:
                                            throw new NoWhenBranchMatchedException();
                                    }
                                } else {
                                    int b17 = counterA + 95;
                                    counterB = b17 % 128;
                                    int i17 = b17 % 2;
                                    screen = Screen.EULA_UPDATED_VIEW;
                                }
                            } else {
                                screen = Screen.CHROME_LITE_MODE_INSTRUCTIONS_DIALOG;
                            }
                        } else {
                            screen = Screen.PROTECTED_MODE_VIEW;
                        }
                    } else {
                        screen = Screen.PERMISSION_VIEW;
                    }
                }
            } else {
                // Not corporate and EULA not accepted, so every later check is bypassed.
                screen = Screen.EULA_VIEW;
            }
        }
        // Navigation is optional. With false, the caller gets the screen and no navigation
        // happens.
        if (launchNavigationValue) {
            // The Screen is cast to NavigationTarget and launched as LAUNCH_FLOW with no arguments
            // bundle.
            navigationControl.navigate((NavigationController.NavigationTarget) screen, NavigationController.NavigationType.LAUNCH_FLOW, (Bundle) null);
        }
        int b29 = counterB + 29;
        counterA = b29 % 128;
        if (b29 % 2 != 0) {
            int i2 = 6 / 0;
            return screen;
        }
        // Returned boxed as Object for BaseHandler. The same screen is returned whether or not
        // navigation ran.
        return screen;
    }

    public OnboardingFlowResolver(NavigationController navigationControl2, EulaService eula2, TokenUseCase isProvisionedUseCase2, PermissionCheckUseCase isCriticalPermissionNeededUseCase2, FinderPermissionCheck isAnyFinderPermissionNeededUseCase2, TransactionSettingCheck hasVPNTutorialBeenShownUseCase2, ProvisioningViewModel privacy2, AccountInfoAction getCurrentUserProfileUseCase2, PrivacyStatusChecker isPrivacyEnabledUseCase2, DeviceComplianceResult isProtectedModeInstructionsNeededUseCase2, LocaleTagProvider informPermissionsGrantedUseCase2, EulaAcceptedCheckAction isUpdatedEulaPendingApprovalUseCase2, ChromeInstalledCheck needToShowChromeLiteModeInstructionsUseCase2, FalseResultValidator isCorporateBuildUseCase2, InitStateSource appInitState2, SettingsAction needAvenueUpgradeUseCase2, XiaomiMiuiDeviceCheck getShouldShowXiaomiGenericInstructionsUseCase2, XiaomiFamilyRulesInstructionsCheck getShouldShowXiaomiFamilyRulesInstructionsUseCase2, HuaweiSubUserLaunchCheck getShouldShowHuaweiUltraPowerIntroductionUseCase2, HuaweiUltraPowerPolicy getShouldShowHuaweiUltraPowerFollowUpUseCase2, PromotionEligibility isWelcomeViewEnabledUseCase2) {
        // Every collaborator is passed to Intrinsics.checkNotNullParameter with its parameter name
        // before any field is assigned.
        try {
            Intrinsics.checkNotNullParameter(navigationControl2, "navigationControl");
            Intrinsics.checkNotNullParameter(eula2, "eula");
            Intrinsics.checkNotNullParameter(isProvisionedUseCase2, "isProvisionedUseCase");
            Intrinsics.checkNotNullParameter(isCriticalPermissionNeededUseCase2, "isCriticalPermissionNeededUseCase");
            Intrinsics.checkNotNullParameter(isAnyFinderPermissionNeededUseCase2, "isAnyFinderPermissionNeededUseCase");
            Intrinsics.checkNotNullParameter(hasVPNTutorialBeenShownUseCase2, "hasVPNTutorialBeenShownUseCase");
            Intrinsics.checkNotNullParameter(privacy2, "privacy");
            Intrinsics.checkNotNullParameter(getCurrentUserProfileUseCase2, "getCurrentUserProfileUseCase");
            Intrinsics.checkNotNullParameter(isPrivacyEnabledUseCase2, "isPrivacyEnabledUseCase");
            Intrinsics.checkNotNullParameter(isProtectedModeInstructionsNeededUseCase2, "isProtectedModeInstructionsNeededUseCase");
            Intrinsics.checkNotNullParameter(informPermissionsGrantedUseCase2, "informPermissionsGrantedUseCase");
            Intrinsics.checkNotNullParameter(isUpdatedEulaPendingApprovalUseCase2, "isUpdatedEulaPendingApprovalUseCase");
            Intrinsics.checkNotNullParameter(needToShowChromeLiteModeInstructionsUseCase2, "needToShowChromeLiteModeInstructionsUseCase");
            Intrinsics.checkNotNullParameter(isCorporateBuildUseCase2, "isCorporateBuildUseCase");
            Intrinsics.checkNotNullParameter(appInitState2, "appInitState");
            Intrinsics.checkNotNullParameter(needAvenueUpgradeUseCase2, "needAvenueUpgradeUseCase");
            Intrinsics.checkNotNullParameter(getShouldShowXiaomiGenericInstructionsUseCase2, "getShouldShowXiaomiGenericInstructionsUseCase");
            Intrinsics.checkNotNullParameter(getShouldShowXiaomiFamilyRulesInstructionsUseCase2, "getShouldShowXiaomiFamilyRulesInstructionsUseCase");
            Intrinsics.checkNotNullParameter(getShouldShowHuaweiUltraPowerIntroductionUseCase2, "getShouldShowHuaweiUltraPowerIntroductionUseCase");
            Intrinsics.checkNotNullParameter(getShouldShowHuaweiUltraPowerFollowUpUseCase2, "getShouldShowHuaweiUltraPowerFollowUpUseCase");
            Intrinsics.checkNotNullParameter(isWelcomeViewEnabledUseCase2, "isWelcomeViewEnabledUseCase");
            this.navigationControl = navigationControl2;
            this.eula = eula2;
            this.isProvisionedUseCase = isProvisionedUseCase2;
            this.isCriticalPermissionNeededUseCase = isCriticalPermissionNeededUseCase2;
            this.isAnyFinderPermissionNeededUseCase = isAnyFinderPermissionNeededUseCase2;
            this.hasVPNTutorialBeenShownUseCase = hasVPNTutorialBeenShownUseCase2;
            this.privacy = privacy2;
            this.getCurrentUserProfileUseCase = getCurrentUserProfileUseCase2;
            this.isPrivacyEnabledUseCase = isPrivacyEnabledUseCase2;
            this.isProtectedModeInstructionsNeededUseCase = isProtectedModeInstructionsNeededUseCase2;
            this.informPermissionsGrantedUseCase = informPermissionsGrantedUseCase2;
            this.isUpdatedEulaPendingApprovalUseCase = isUpdatedEulaPendingApprovalUseCase2;
            this.needToShowChromeLiteModeInstructionsUseCase = needToShowChromeLiteModeInstructionsUseCase2;
            this.isCorporateBuildUseCase = isCorporateBuildUseCase2;
            this.appInitState = appInitState2;
            this.needAvenueUpgradeUseCase = needAvenueUpgradeUseCase2;
            this.getShouldShowXiaomiGenericInstructionsUseCase = getShouldShowXiaomiGenericInstructionsUseCase2;
            this.getShouldShowXiaomiFamilyRulesInstructionsUseCase = getShouldShowXiaomiFamilyRulesInstructionsUseCase2;
            this.getShouldShowHuaweiUltraPowerIntroductionUseCase = getShouldShowHuaweiUltraPowerIntroductionUseCase2;
            this.getShouldShowHuaweiUltraPowerFollowUpUseCase = getShouldShowHuaweiUltraPowerFollowUpUseCase2;
            this.isWelcomeViewEnabledUseCase = isWelcomeViewEnabledUseCase2;
        } catch (Exception e) {
            // Rethrows the same exception, so the try/catch leaves construction failures as they
            // are.
            throw e;
        }
    }

    // Builds a string from the lookup table, reading the given source from its end.
    private static String decodeString(byte[] bytes, char[] chars, int offset, int[] ints) {
        // Snapshots the table, shift and byte flag once, so the whole call uses one set of values.
        char[] table = decodeTable;
        int shift = decodeOffset;
        boolean useBytes = decodeBytesFlag;
        int index = 0;
        // The source is chosen by flag: bytes when decodeBytesFlag is set, else chars when
        // decodeCharsFlag is set, else ints. initDecoder sets both flags to true.
        if (useBytes) {
            int b = counterA + 81;
            counterB = b % 128;
            int length;
            char[] result;
            if (b % 2 == 0) {
                length = bytes.length;
                result = new char[length];
                index = 1;
            } else {
                length = bytes.length;
                result = new char[length];
            }
            int b2 = counterA + 65;
            counterB = b2 % 128;
            int b3 = b2 % 2;
            for (; index < length; index++) {
                // Walks the source from its last element, adds offset to index the table, and
                // subtracts decodeOffset from the looked-up char.
                result[index] = (char) (table[bytes[length - 1 - index] + offset] - shift);
            }
            return new String(result);
        }
        if (decodeCharsFlag) {
            int b = counterA + 59;
            counterB = b % 128;
            if (b % 2 == 0) {
            }
            int length = chars.length;
            char[] result = new char[length];
            for (; index < length; index++) {
                int b2 = counterB + 9;
                counterA = b2 % 128;
                int b3 = b2 % 2;
                // For the char source, offset is subtracted before indexing, unlike the byte path,
                // which adds it.
                result[index] = (char) (table[chars[length - 1 - index] - offset] - shift);
            }
            return new String(result);
        }
        // With both flags false, ints is used and must be non-null.
        int length = ints.length;
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (table[ints[length - 1 - i] - offset] - shift);
        }
        return new String(result);
    }

    /** handle(launchNavigation) under the names its callers use. */
    public final Object start(boolean launchNavigation) {
        // A primitive argument picks this overload and is autoboxed into handle.
        return handle(launchNavigation);
    }

    public final Object setCompleted(boolean launchNavigation) {
        return handle(launchNavigation);
    }

    public final Object setValue(boolean launchNavigation) {
        return handle(launchNavigation);
    }

    /**
     * Although boxed like start(Boolean), this calls handle directly and skips execute. A null
     * argument throws at the unboxing in handle.
     */
    public final Object launch(Boolean launchNavigation) {
        return handle(launchNavigation);
    }

    /** handle(launchNavigation) on the background runner; the screen arrives in the LiveData. */
    public final LiveData<AsyncResult<Screen>> resolve(Boolean launchNavigation) {
        return executeAsync(launchNavigation);
    }

    /**
     * Sets the decoder state read by decodeString. The static initializer calls it before anything
     * else can decode.
     */
    static void initDecoder() {
        decodeOffset = 267;
        decodeTable = new char[]{};
        decodeCharsFlag = true;
        decodeBytesFlag = true;
    }
}

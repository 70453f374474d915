package app.core;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;

import androidx.fragment.app.Fragment;
import app.core.PermissionsFragment.Companion.PermissionType;

import com.telteno.ms.elisa.yritystietoturva.R;

/**
 * Turns a NavigationEvent into NavigationInstructions: the graph destination (R.xml.main_navigation,
 * and for a status detail screen its destination in R.xml.status_navigation) or the dialog that
 * shows the event's Screen. Launch-flow and automatic events start from an
 * empty back stack; a manual one stacks on the current screen. Reached through
 * androidx.appcompat.R.if_.IconCompatParcelizer(event, context), as HomeViewModel calls it.
 */
public final class NavigationInstructionsMapper {

    private NavigationInstructionsMapper() {
    }

    public static NavigationInstructions map(NavigationController.NavigationEvent event, Context context) {
        Screen screen = (Screen) event.target;
        boolean clearBackStack = event.type != NavigationController.NavigationType.MANUAL;
        Bundle params = event.params != null ? new Bundle(event.params) : new Bundle();
        switch (screen) {
            case ACTION_BACK: return destination(null, false, params);
            case SPLASH_VIEW: return destination(R.id.splashFragment, clearBackStack, params);
            case EULA_VIEW: return destination(R.id.eulaFragment, clearBackStack, params);
            case WELCOME_VIEW: return destination(R.id.welcomeFragment, clearBackStack, params);
            case ACTIVATION_VIEW_CORPORATE: return destination(R.id.corporateActivationFragment, clearBackStack, params);
            case LOGIN_VIEW_CORPORATE: return destination(R.id.corporateLoginFragment, clearBackStack, params);
            case LOGIN_VIEW:
            case LOGIN_VIEW_WITH_BACK_STACK:
            case SWITCH_USER_LOGIN_VIEW:
                return destination(R.id.safeLoginFragment, clearBackStack && screen == Screen.LOGIN_VIEW, params);
            case CREATE_ACCOUNT_VIEW:
                params.putInt("LoginType", ProvisioningFlow.CREATE_ACCOUNT.ordinal());
                return destination(R.id.safeLoginFragment, false, params);
            case UPGRADE_LOGIN_VIEW:
                params.putInt("LoginType", ProvisioningFlow.UPGRADE.ordinal());
                return destination(R.id.safeLoginFragment, clearBackStack, params);
            case PERMISSION_VIEW: return destination(R.id.permissionsFragment, clearBackStack, params);
            case PROTECTED_MODE_VIEW: return destination(R.id.protectedModeInstructionsFragment, clearBackStack, params);
            case HUAWEI_INSTRUCTIONS_ULTRA_POWER_INTRODUCTION:
                params.putSerializable("huawei_instruction_type_key", HuaweiInstructionsRepository.InstructionCursorMapper.InstructionType.ULTRA_POWER_INTRODUCTION);
                return destination(R.id.huaweiInstructionsFragment, clearBackStack, params);
            case HUAWEI_INSTRUCTIONS_ULTRA_POWER_FOLLOW_UP:
                params.putSerializable("huawei_instruction_type_key", HuaweiInstructionsRepository.InstructionCursorMapper.InstructionType.ULTRA_POWER_FOLLOW_UP);
                return destination(R.id.huaweiInstructionsFragment, clearBackStack, params);
            case XIAOMI_INSTRUCTIONS_GENERIC:
                params.putSerializable(XiaomiInstructionsFragment.INSTRUCTION_TYPE_KEY, XiaomiInstructionsViewModel.MoveToNextFunction.InstructionType.GENERIC);
                return destination(R.id.xiaomiInstructionsFragment, clearBackStack, params);
            case XIAOMI_INSTRUCTIONS_FAMILY_RULES:
                params.putSerializable(XiaomiInstructionsFragment.INSTRUCTION_TYPE_KEY, XiaomiInstructionsViewModel.MoveToNextFunction.InstructionType.FAMILY_RULES);
                return destination(R.id.xiaomiInstructionsFragment, clearBackStack, params);
            case XIAOMI_INSTRUCTIONS_FINDER:
                params.putSerializable(XiaomiInstructionsFragment.INSTRUCTION_TYPE_KEY, XiaomiInstructionsViewModel.MoveToNextFunction.InstructionType.FINDER);
                return destination(R.id.xiaomiInstructionsFragment, clearBackStack, params);
            case VPN_TUTORIAL_VIEW: return destination(R.id.vpnTutorialFragment, clearBackStack, params);
            case EULA_UPDATED_VIEW: return destination(R.id.eulaUpdateFragment, clearBackStack, params);
            case MAIN_STATUS_VIEW: return destination(R.id.statusFragment, clearBackStack, params);
            case STATUS_DETAIL_AV: return status(R.id.antivirusScanFragment, clearBackStack, params);
            case STATUS_DETAIL_PROTECTION: return status(R.id.vpnStatusFragment, clearBackStack, params);
            case STATUS_DETAIL_PROTECTION_SITE_SELECTION_ENABLED: return status(R.id.privacyStatusFragment, clearBackStack, params);
            case STATUS_DETAIL_SECURE_BROWSING: return status(R.id.secureBrowsingStatusFragment, clearBackStack, params);
            case VPN_SITE_LIST: return destination(R.id.sitesFragment, clearBackStack, params);
            case TRAFFIC_PROTECTION_VIEW: return destination(R.id.trafficProtectionFragment, clearBackStack, params);
            case PROTECTION_LOG_VIEW: return destination(R.id.protectionLogFragment, clearBackStack, params);
            case AV_SCAN_RESULT_LIST: return destination(R.id.scanHistoryFragment, clearBackStack, params);
            case AV_SCAN_RESULT_DETAILS: return destination(R.id.scanHistoryDetailsFragment, clearBackStack, params);
            case MAIN_FAMILY_RULES_VIEW: return destination(R.id.familyRulesFragment, clearBackStack, params);
            case FAMILY_RULES_DETAILS_VIEW: return destination(R.id.familyRulesDetailsFragment, clearBackStack, params);
            case PEOPLE_VIEW: return destination(R.id.peopleFragment, clearBackStack, params);
            case AVENUE_WEB_UI_VIEW: return destination(R.id.avenueWebFragment, clearBackStack, params);
            case SUBSCRIPTION_VIEW:
                return destination(R.id.subscriptionFragment, clearBackStack, params);
            // The subscription screen opens the purchase error that its flag argument names.
            case SUBSCRIPTION_VIEW_FROM_IN_APP_PURCHASE_SHOW_ERROR:
                return destination(R.id.subscriptionFragment, clearBackStack, flagged(params, "356c6297-c583-47e7-a7fb-bbcd9f53a516"));
            case SUBSCRIPTION_VIEW_FROM_IN_APP_PURCHASE_NO_PRODUCTS:
                return destination(R.id.subscriptionFragment, clearBackStack, flagged(params, "e2c53947-48a9-40b3-bd00-327093f0849d"));
            case SUBSCRIPTION_VIEW_CORPORATE: return destination(R.id.subscriptionCorporateFragment, clearBackStack, params);
            case IN_APP_PURCHASE_INITIALIZING: return destination(R.id.planLoadingFragment, clearBackStack, params);
            case IN_APP_PURCHASE_OPTIONS: return destination(R.id.subscriptionPlanFragment, clearBackStack, params);
            case VPN_UPSELL_VIEW_FROM_STATUS:
            case VPN_UPSELL_VIEW_FROM_SUBSCRIPTION:
                return destination(R.id.vpnUpsellPromoteFragment, clearBackStack, params);
            case VPN_UPSELL_LOADING_PROGRESS_VIEW_FROM_STATUS:
            case VPN_UPSELL_LOADING_PROGRESS_VIEW_FROM_SUBSCRIPTION:
                return destination(R.id.vpnUpsellLoadingFragment, clearBackStack, params);
            case SETTINGS: return destination(R.id.settingsFragment, clearBackStack, params);
            case SETTINGS_AV: return destination(R.id.antivirusSettingsFragment, clearBackStack, params);
            case SETTINGS_FINDER: return destination(R.id.finderSettingsFragment, clearBackStack, params);
            case SETTINGS_PRIVACY: return destination(R.id.privacySettingsFragment, clearBackStack, params);
            case SETTINGS_TRUSTED_WIFI: return destination(R.id.trustedWifiFragment, clearBackStack, params);
            case ABOUT_VIEW: return destination(R.id.aboutFragment, clearBackStack, params);
            case ABOUT_COPYRIGHT_VIEW: return destination(R.id.copyrightFragment, clearBackStack, params);
            case THIRD_PARTY_LICENSE_DETAILS_VIEW: return destination(R.id.aboutThirdPartyLicensesFragment, clearBackStack, params);
            case LICENSE_DETAILS_VIEW: return destination(R.id.webViewFragment, clearBackStack, params);
            case FINDER_PERMISSION_DIALOG:
                params.putInt("PermissionType", PermissionType.FINDER.ordinal());
                return dialog(context, "app.core.PermissionsFragment", params);
            case TRUSTED_WIFI_PERMISSION_DIALOG:
                params.putInt("PermissionType", PermissionType.TRUSTED_WIFI.ordinal());
                return dialog(context, "app.core.PermissionsFragment", params);
            case ACCESSIBILITY_PERMISSION_INSTRUCTIONS_DIALOG: return dialog(context, "app.core.AccessibilityInstructionsDialog", params);
            case CHROME_LITE_MODE_INSTRUCTIONS_DIALOG: return dialog(context, "app.core.ChromeLiteModeInstructionsDialog", params);
            case ERROR_BACKGROUND_RESTRICTED: return dialog(context, "app.core.BackgroundRestrictionDialog", params);
            case AV_INFECTION_DETAILS_DIALOG: return dialog(context, "app.core.InfectionDetailsFragment", params);
            case LEARN_MORE_DIALOG: return dialog(context, "app.core.LearnMoreDialogFragment", params);
            case ERROR_PEOPLE_VIEW: return dialog(context, "app.core.PeopleViewErrorDialog", params);
            case PRIVACY_PROTECTION_UNLOCKED_DIALOG: return dialog(context, "app.core.PrivacyProtectionUnlockedDialogFragment", params);
            case PRIVACY_PROTECTION_SETUP_FAILED: return dialog(context, "app.core.VpnUnlockFailedDialog", params);
            case VPN_TURN_OFF_CONFIRMATION_DIALOG: return dialog(context, "app.core.VpnTurnOffConfirmationFragment", params);
            case ERROR_VIEW:
            case ERROR_OTHER_VPN_IN_ALWAYS_ON_MODE:
            case ERROR_RESTART_NEEDED:
            case ERROR_GENERIC_VPN:
            case ERROR_GENERIC_MSP:
            case ERROR_IN_APP_PURCHASE_FAILED:
            case ERROR_IN_APP_PURCHASE_NO_PRODUCTS:
                return dialog(context, "app.core.ErrorDialogFragment", errorArguments(context, screen, params));
            case IN_APP_PUSH_MESSAGE_DIALOG:
                return new NavigationInstructions(null, false, null, null, params, NavigationController.DialogKind.IN_APP_PUSH_MESSAGE_DIALOG);
            default:
                // No screen file (PRIVACY_PROTECTION_SETUP_SUCCEEDED): stay.
                return new NavigationInstructions(null, false, null, null, params, null);
        }
    }

    /**
     * The error dialog's texts for an error screen (ErrorDialogFragment.Companion2.create), with the
     * event's own parameters kept (the VPN's error code, the launch-flow flag).
     */
    private static Bundle errorArguments(Context context, Screen screen, Bundle params) {
        String title;
        String description;
        String trackingId;
        ArrayList<String> steps = null;
        String buttonText = null;
        String buttonAction = null;
        switch (screen) {
            case ERROR_OTHER_VPN_IN_ALWAYS_ON_MODE:
                title = context.getString(R.string.error_other_vpn_always_on_title);
                description = context.getString(R.string.error_other_vpn_always_on_description);
                steps = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.error_other_vpn_always_on_steps)));
                buttonText = context.getString(R.string.error_open_settings);
                buttonAction = "android.settings.VPN_SETTINGS";
                trackingId = "vpn_other_vpn_in_always_on_mode_error_view";
                break;
            case ERROR_RESTART_NEEDED:
                title = context.getString(R.string.error_restart_needed_title);
                description = context.getString(R.string.error_restart_needed_description);
                trackingId = "vpn_restart_needed_error_view";
                break;
            case ERROR_GENERIC_VPN:
                title = context.getString(R.string.error_generic_vpn_title);
                description = context.getString(R.string.error_generic_vpn_description, params.getString("error_code_id", ""));
                trackingId = "vpn_generic_error_view";
                break;
            case ERROR_GENERIC_MSP:
                title = context.getString(R.string.error_generic_title);
                description = context.getString(R.string.error_generic_msp_description);
                trackingId = "msp_generic_error_view";
                break;
            case ERROR_IN_APP_PURCHASE_FAILED:
                title = context.getString(R.string.error_in_app_purchase_failed_title);
                description = context.getString(R.string.error_in_app_purchase_failed_description);
                trackingId = "in_app_purchase_failed_error_view";
                break;
            case ERROR_IN_APP_PURCHASE_NO_PRODUCTS:
                title = context.getString(R.string.error_in_app_purchase_no_products_title);
                description = context.getString(R.string.error_in_app_purchase_no_products_description);
                trackingId = "in_app_purchase_no_products_error_view";
                break;
            default:
                // ERROR_VIEW: the launch flow found no user type.
                title = context.getString(R.string.error_generic_title);
                description = context.getString(R.string.error_generic_description);
                trackingId = "error_view";
                break;
        }
        Bundle arguments = new Bundle(params);
        arguments.putAll(ErrorDialogFragment.Companion2.create(title, description, trackingId, steps, buttonText, buttonAction, null, null, 0));
        return arguments;
    }

    private static Bundle flagged(Bundle params, String flag) {
        Bundle arguments = params != null ? new Bundle(params) : new Bundle();
        arguments.putBoolean(flag, true);
        return arguments;
    }

    private static NavigationInstructions destination(Integer targetId, boolean clearBackStack, Bundle params) {
        return new NavigationInstructions(targetId, clearBackStack, null, null, params, null);
    }

    // A status detail screen opens in the status screen's own host (StatusFragment.navigate).
    private static NavigationInstructions status(int statusTargetId, boolean clearBackStack, Bundle params) {
        return new NavigationInstructions(R.id.statusFragment, clearBackStack, statusTargetId, null, params, null);
    }

    private static NavigationInstructions dialog(Context context, String fragmentClass, Bundle params) {
        BaseFragment dialog = (BaseFragment) Fragment.instantiate(context, fragmentClass, params);
        return new NavigationInstructions(null, false, null, dialog, params, null);
    }
}

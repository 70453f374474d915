/*
 * Holds one permission row: its PermissionType, the PermissionStep for its button, and three
 * callbacks for action, skip and denial. The constructor also stores each of these in a second,
 * shorter-named field that refers to the same object, so either name can be read. Equality,
 * hashing and toString use only the five original fields, giving value-style behaviour over type,
 * step and callback identity.
 */
package app.core;

import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PermissionItem {
    final PermissionStep buttonAction;
    final Function2<PermissionType, FragmentActivity, Unit> onActionPressed;
    final Function1<PermissionType, Unit> onPermissionDenied;
    final Function1<PermissionType, Unit> onSkipPressed;
    final PermissionType type;
    /** The same as buttonAction. */
    final PermissionStep step;
    /** The same as onActionPressed. */
    final Function2<PermissionType, FragmentActivity, Unit> onAction;
    /** The same as onSkipPressed. */
    final Function1<PermissionType, Unit> onSkip;
    /** The same as onPermissionDenied: told when the permission was denied for good. */
    final Function1<PermissionType, Unit> onResult;

    /**
     * type and buttonAction must be non-null and are checked first; the three callbacks are not
     * checked and may be null, which equals and hashCode both tolerate.
     */
    public PermissionItem(PermissionType type, PermissionStep buttonAction, 
            Function2<? super PermissionType, ? super FragmentActivity, Unit> onActionPressed,
            Function1<? super PermissionType, Unit> onSkipPressed,
            Function1<? super PermissionType, Unit> onPermissionDenied) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(buttonAction, "buttonAction");
        this.type = type;
        this.buttonAction = buttonAction;
        // The casts narrow the wildcard parameter types to the exact field types; they compile as
        // unchecked casts and do no check at runtime.
        this.onActionPressed = (Function2<PermissionType, FragmentActivity, Unit>) onActionPressed;
        this.onSkipPressed = (Function1<PermissionType, Unit>) onSkipPressed;
        this.onPermissionDenied = (Function1<PermissionType, Unit>) onPermissionDenied;
        // The alias fields are assigned after the originals so they pick up the references already
        // stored.
        this.step = this.buttonAction;
        this.onAction = this.onActionPressed;
        this.onSkip = this.onSkipPressed;
        this.onResult = this.onPermissionDenied;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance returns true at once; otherwise the other object must be a
        // PermissionItem whose five original fields all match through Intrinsics.areEqual, which
        // treats two nulls as equal.
        if (this != obj) {
            if (obj instanceof PermissionItem) {
                PermissionItem permissionItem = (PermissionItem) obj;
                if (Intrinsics.areEqual(this.type, permissionItem.type) &&
                    Intrinsics.areEqual(this.buttonAction, permissionItem.buttonAction) &&
                    Intrinsics.areEqual(this.onActionPressed, permissionItem.onActionPressed) &&
                    Intrinsics.areEqual(this.onSkipPressed, permissionItem.onSkipPressed) &&
                    Intrinsics.areEqual(this.onPermissionDenied, permissionItem.onPermissionDenied)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the five fields in declaration order with the multiplier 31, using 0 for null; for
        // example, if only type is set and hashes to 1, the result is 1 * 31^4 = 923521. The alias
        // fields are left out since they hold the same references.
        PermissionType permissionType = this.type;
        int hashCode2 = permissionType != null ? permissionType.hashCode() : 0;
        PermissionStep permissionStep = this.buttonAction;
        int hashCode3 = (hashCode2 * 31) + (permissionStep != null ? permissionStep.hashCode() : 0);
        Function2<PermissionType, FragmentActivity, Unit> function2 = this.onActionPressed;
        int hashCode4 = (hashCode3 * 31) + (function2 != null ? function2.hashCode() : 0);
        Function1<PermissionType, Unit> function1 = this.onSkipPressed;
        int hashCode5 = (hashCode4 * 31) + (function1 != null ? function1.hashCode() : 0);
        Function1<PermissionType, Unit> function12 = this.onPermissionDenied;
        return (hashCode5 * 31) + (function12 != null ? function12.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints the five original fields in Kotlin data-class style; the callbacks appear through
        // their own toString.
        StringBuilder sb = new StringBuilder();
        sb.append("PermissionItem(type=").append(this.type);
        sb.append(", buttonAction=").append(this.buttonAction);
        sb.append(", onActionPressed=").append(this.onActionPressed);
        sb.append(", onSkipPressed=").append(this.onSkipPressed);
        sb.append(", onPermissionDenied=").append(this.onPermissionDenied);
        sb.append(")");
        return sb.toString();
    }
}

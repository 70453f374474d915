/*
 * Immutable bundle of what one navigation step needs: an optional target id, whether the back
 * stack is cleared, an optional status target id, an optional dialog fragment, an optional
 * argument Bundle and an optional DialogKind. No field is null-checked, so every object field may
 * be null. equals, hashCode and toString accept null fields. Equality compares the dialog,
 * parameters and kind through their own equals, so two instructions match only if their Bundles
 * compare equal by Bundle's own equals.
 */
package app.core;

import android.os.Bundle;

/**
 * Combines all the info needed to navigate from one view to another into a single object.
 */
public final class NavigationInstructions
{
    /**
     * Boxed, so null is a possible value distinct from every int id; the same holds for
     * statusTargetId.
     */
    public final Integer targetId;
    public final boolean shouldClearBackStack;
    public final Integer statusTargetId;
    /**
     * Holds the fragment object itself, so a retained instruction keeps that fragment reachable.
     */
    public final BaseFragment dialog;
    public final Bundle parameters;
    public final NavigationController.DialogKind customNavigationTarget;
    
    public NavigationInstructions(final Integer targetId, final boolean shouldClearBackStack, final Integer statusTargetId, final BaseFragment dialog, final Bundle parameters, final NavigationController.DialogKind customNavigationTarget) {
        this.targetId = targetId;
        this.shouldClearBackStack = shouldClearBackStack;
        this.statusTargetId = statusTargetId;
        this.dialog = dialog;
        this.parameters = parameters;
        this.customNavigationTarget = customNavigationTarget;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof NavigationInstructions) {
                final NavigationInstructions navigationInstructions = (NavigationInstructions)o;
                // All six fields are compared in declaration order: the boolean with ==, and the
                // object fields through NullChecks.areEqual.
                if (NullChecks.areEqual(this.targetId, navigationInstructions.targetId) && this.shouldClearBackStack == navigationInstructions.shouldClearBackStack && NullChecks.areEqual(this.statusTargetId, navigationInstructions.statusTargetId) && NullChecks.areEqual(this.dialog, navigationInstructions.dialog) && NullChecks.areEqual(this.parameters, navigationInstructions.parameters) && NullChecks.areEqual(this.customNavigationTarget, navigationInstructions.customNavigationTarget)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        final Integer targetId = this.targetId;
        int hashCode = 0;
        int hashCode2;
        if (targetId != null) {
            hashCode2 = targetId.hashCode();
        }
        else {
            hashCode2 = 0;
        }
        final boolean shouldClearBackStack = this.shouldClearBackStack;
        final int clearBackStack = shouldClearBackStack ? 1 : 0;
        final Integer statusTargetId = this.statusTargetId;
        int hashCode3;
        if (statusTargetId != null) {
            hashCode3 = statusTargetId.hashCode();
        }
        else {
            hashCode3 = 0;
        }
        final BaseFragment dialog = this.dialog;
        int hashCode4;
        if (dialog != null) {
            hashCode4 = dialog.hashCode();
        }
        else {
            hashCode4 = 0;
        }
        final Bundle parameters = this.parameters;
        int hashCode5;
        if (parameters != null) {
            hashCode5 = parameters.hashCode();
        }
        else {
            hashCode5 = 0;
        }
        final NavigationController.DialogKind customNavigationTarget = this.customNavigationTarget;
        if (customNavigationTarget != null) {
            hashCode = customNavigationTarget.hashCode();
        }
        // Folds six parts with multiplier 31 in field order, counting null fields as 0 and the
        // boolean as 1 or 0. For example, targetId 2, clear true and everything else null give 2 *
        // 31 + 1 = 63, then 63 * 31 * 31 * 31 * 31 = 58181823.
        return ((((hashCode2 * 31 + clearBackStack) * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode5) * 31 + hashCode;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("NavigationInstructions(targetId=");
        sb.append(this.targetId);
        sb.append(", shouldClearBackStack=");
        sb.append(this.shouldClearBackStack);
        sb.append(", statusTargetId=");
        sb.append(this.statusTargetId);
        sb.append(", dialog=");
        sb.append(this.dialog);
        sb.append(", parameters=");
        sb.append(this.parameters);
        sb.append(", customNavigationTarget=");
        sb.append(this.customNavigationTarget);
        sb.append(")");
        return sb.toString();
    }
}

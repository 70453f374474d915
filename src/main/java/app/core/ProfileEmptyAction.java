/*
 * Stateless singleton callback taking no arguments that returns the Unit value;
 * UserProfileObserver passes it as its third callback.
 */
package app.core;

final class ProfileEmptyAction extends LambdaBase implements DefaultArgs {
    public static final ProfileEmptyAction INSTANCE = new ProfileEmptyAction();

    @Override
    public final Object invoke() {
        return UnitValue.INSTANCE;
    }

    ProfileEmptyAction() {
        super(0);
    }
}

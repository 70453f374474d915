/*
 * Reads the stored settings and returns a UserProfile with the stored user ID, typed SUB_USER when
 * the sub-user flag is set and USER otherwise.
 */
package app.core;

public final class AccountInfoAction extends LiveDataTask {
    private final SettingsStore settingsStore;

    public AccountInfoAction(SettingsStore settingsStore) {
        super();
        this.settingsStore = settingsStore;
    }

    @Override
    public final Object execute(Object obj) {
        UserType userType = this.settingsStore.isSubUser() ? UserType.SUB_USER : UserType.USER;
        return new UserProfile(userType, this.settingsStore.getUserId());
    }
}

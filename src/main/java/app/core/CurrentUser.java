/*
 * Immutable value describing the signed-in user, with equality and hashing over first name, last
 * name, type, avatar URL and email. name and userType are copies of firstName and type, kept under
 * the names other screens read, so they always match the compared fields.
 */
package app.core;

import app.core.eex;

public final class CurrentUser {
  final String firstName;

  final String lastName;

  final UserType type;

  public final String avatarUrl;

  public final String email;

  /** The first name under the name the family-rules recap reads. */
  public final String name;

  /** The user type under the name the navigation drawer reads. */
  public final UserType userType;

  @Override
  public final boolean equals(Object other) {
      // The same reference is equal at once; otherwise the other object must be a CurrentUser
      // whose five core fields all match pair by pair.
      if(this != other) {
          if(other instanceof CurrentUser) {
              CurrentUser user = (CurrentUser)other;
              if(eex.MediaBrowserCompat$CustomActionResultReceiver((Object)this.firstName, (Object)user.firstName)
                      && eex.MediaBrowserCompat$CustomActionResultReceiver((Object)this.lastName, (Object)user.lastName)
                      && eex.MediaBrowserCompat$CustomActionResultReceiver(this.type, user.type)
                      && eex.MediaBrowserCompat$CustomActionResultReceiver((Object)this.avatarUrl, (Object)user.avatarUrl)
                      && eex.MediaBrowserCompat$CustomActionResultReceiver((Object)this.email, (Object)user.email)) {
                  return true;
              }
          }
          return false;
      }
      return true;
  }

  @Override
  public final int hashCode() {
    // Uses the usual 31-multiplier hash over the five compared fields, with null counting as 0.
    // For example, if only type is set, with hash h, the result works out to h*31*31.
    String value = this.firstName;
    int result = (value != null?value.hashCode():0) * 31;
      value = this.lastName;
      result = (result + (value != null?value.hashCode():0)) * 31;
      UserType userType = this.type;
      result = (result + (userType != null?userType.hashCode():0)) * 31;
      value = this.avatarUrl;
      result = (result + (value != null?value.hashCode():0)) * 31;
      value = this.email;
      return result + (value != null?value.hashCode():0);
  }

  @Override
  public final String toString() {
      return new StringBuilder().append("CurrentUser(firstName=").append(this.firstName).append(", lastName=")
              .append(this.lastName).append(", type=").append(this.type).append(", avatarUrl=")
              .append(this.avatarUrl).append(", email=").append(this.email).append(")")
              .toString();
  }

  public CurrentUser(String firstName, String lastName, UserType type,
      String avatarUrl, String email) {
      // type is handed to the check before any field is set; the other four values are not checked
      // and may be null, which equals and hashCode allow for.
      eex.IconCompatParcelizer(type, "type");
      this.firstName = firstName;
      this.name = firstName;
      this.lastName = lastName;
      this.type = type;
      this.userType = type;
      this.avatarUrl = avatarUrl;
      this.email = email;
  }
}

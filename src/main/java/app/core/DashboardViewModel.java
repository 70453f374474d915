/*
 * Builds the dashboard screen state by subscribing to a set of observing use cases and exposing
 * their latest values as LiveData. The constructor attaches each use case's LiveData to a
 * MediatorLiveData, or wraps it with Transformations.map, then starts the use case with execute.
 * Every AsyncResult is unwrapped by the same helper, which takes three callbacks. Successful
 * values are copied into the exposed fields and set the shared loaded flag; the error and
 * no-argument cases are dropped, so the previous value stays. The group feed becomes a CurrentUser
 * by finding the caller's own profile among the members or children, and onCleared disposes the
 * observing use cases.
 */
package app.core;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.telteno.ucf.interfaces.frea.ChildDetails;
import com.telteno.ucf.interfaces.frea.FreaGroupData;
import com.telteno.ucf.interfaces.frea.MemberDetails;
import com.telteno.ucf.interfaces.frea.UserAvatar;
import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.Observer;

/**
 * All subscription setup happens once, in the constructor, so every exposed LiveData is wired
 * before any screen observer attaches.
 */
public class DashboardViewModel extends ViewModel {
   /**
    * Only read to look up string resources when the message text is built from the app stats.
    */
   private final Context context;
   private final AppControlViewModel2 observeAppBlockingEnabledUseCase;
   private final AppControlAppStatsUseCase observeAppControlAppStatsUseCase;
   private final AppLimitController observeAppControlTimeStatsUseCase;
   private final AppStateWatcher dailyTimeLimitsEnabledUseCase;
   private final AppControlBedtimesUseCase observeAppControlBedtimesEnabledUseCase;
   /**
    * Package-visible, and not disposed in onCleared, unlike the observing use cases.
    */
   final UpdateAppControlTimeStatsUseCase updateAppControlTimeStatsUseCase;
   final NavigateAction navigateManuallyUseCase;
   private final ConsentStateController observeContentBlockingActiveUseCase;
   private final FreaViewModel getGroupUseCase;
   private final FreaGroupViewModel observeGroupUseCase;
   private final ConsentStateViewModel observePrivacyActiveUseCase;
   private final VpnFeatureViewModel observePrivacyEnabledUseCase;
   private final PrivacyStatusViewModel2 observeVPNEnabledUseCase;
   /**
    * Set to true by the first successful value from the app-blocking, app stats, time stats,
    * daily-limit, bedtime or content-blocking source; nothing in this class sets it back to false.
    */
   boolean loaded;
   /**
    * Filled once from the profile lookup in the constructor; it stays without a value if that
    * lookup ends in an error or in the no-argument case.
    */
   final MutableLiveData<String> userName;
   final MediatorLiveData<Boolean> appBlockingEnabled;
   final MediatorLiveData<AppControlAppStats> appStats;
   /**
    * Rebuilt from the always-allowed installed app count on each successful app stats update.
    */
   final MutableLiveData<String> message;
   final MediatorLiveData<Boolean> dailyTimeLimitsEnabled;
   final MediatorLiveData<AppControlTimeStats> timeStats;
   final MediatorLiveData<Boolean> bedtimesEnabled;
   final MediatorLiveData<Boolean> contentBlockingActive;
   /**
    * Written only through postValue from the group feed, and only with a non-null CurrentUser, so
    * a failed or unmatched lookup keeps the last user.
    */
   final MediatorLiveData<CurrentUser> currentUser;
   /**
    * These three are read-only mappings that reduce the source result to a plain Boolean; they are
    * false unless a successful value carries true.
    */
   final LiveData<Boolean> privacyActive;
   final LiveData<Boolean> privacyEnabled;
   final LiveData<Boolean> vpnEnabled;

   /**
    * Lets the nested callbacks set the flag on the instance they belong to.
    */
   public static final void markLoaded(DashboardViewModel $this) {
      $this.loaded = true;
   }

   /**
    * Gives the nested callbacks access to the stored context for their string lookups.
    */
   public static final Context getContext(DashboardViewModel $this) {
      return $this.context;
   }

   /**
    * Each dependency is checked for null and throws before any field is set. For each mediator,
    * the source is attached before the matching use case is started. A value published in between
    * is held as the source's latest value and delivered once the mediator is observed.
    */
   public DashboardViewModel(Context context, AccountInfoAction getCurrentUserProfileUseCase, AppControlViewModel2 observeAppBlockingEnabledUseCase, AppControlAppStatsUseCase observeAppControlAppStatsUseCase, AppLimitController observeAppControlTimeStatsUseCase, AppStateWatcher observeDailyTimeLimitsEnabledUseCase, AppControlBedtimesUseCase observeAppControlBedtimesEnabledUseCase, UpdateAppControlTimeStatsUseCase updateAppControlTimeStatsUseCase, NavigateAction navigateManuallyUseCase, ConsentStateController observeContentBlockingActiveUseCase, FreaViewModel getGroupUseCase, FreaGroupViewModel observeGroupUseCase, ConsentStateViewModel observePrivacyActiveUseCase, VpnFeatureViewModel observePrivacyEnabledUseCase, PrivacyStatusViewModel2 observeVPNEnabledUseCase) {
      super();
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(getCurrentUserProfileUseCase, "getCurrentUserProfileUseCase");
      Intrinsics.checkNotNullParameter(observeAppBlockingEnabledUseCase, "observeAppBlockingEnabledUseCase");
      Intrinsics.checkNotNullParameter(observeAppControlAppStatsUseCase, "observeAppControlAppStatsUseCase");
      Intrinsics.checkNotNullParameter(observeAppControlTimeStatsUseCase, "observeAppControlTimeStatsUseCase");
      Intrinsics.checkNotNullParameter(observeDailyTimeLimitsEnabledUseCase, "observeDailyTimeLimitsEnabledUseCase");
      Intrinsics.checkNotNullParameter(observeAppControlBedtimesEnabledUseCase, "observeAppControlBedtimesEnabledUseCase");
      Intrinsics.checkNotNullParameter(updateAppControlTimeStatsUseCase, "updateAppControlTimeStatsUseCase");
      Intrinsics.checkNotNullParameter(navigateManuallyUseCase, "navigateManuallyUseCase");
      Intrinsics.checkNotNullParameter(observeContentBlockingActiveUseCase, "observeContentBlockingActiveUseCase");
      Intrinsics.checkNotNullParameter(getGroupUseCase, "getGroupUseCase");
      Intrinsics.checkNotNullParameter(observeGroupUseCase, "observeGroupUseCase");
      Intrinsics.checkNotNullParameter(observePrivacyActiveUseCase, "observePrivacyActiveUseCase");
      Intrinsics.checkNotNullParameter(observePrivacyEnabledUseCase, "observePrivacyEnabledUseCase");
      Intrinsics.checkNotNullParameter(observeVPNEnabledUseCase, "observeVPNEnabledUseCase");
      this.context = context;
      this.observeAppBlockingEnabledUseCase = observeAppBlockingEnabledUseCase;
      this.observeAppControlAppStatsUseCase = observeAppControlAppStatsUseCase;
      this.observeAppControlTimeStatsUseCase = observeAppControlTimeStatsUseCase;
      this.dailyTimeLimitsEnabledUseCase = observeDailyTimeLimitsEnabledUseCase;
      this.observeAppControlBedtimesEnabledUseCase = observeAppControlBedtimesEnabledUseCase;
      this.updateAppControlTimeStatsUseCase = updateAppControlTimeStatsUseCase;
      this.navigateManuallyUseCase = navigateManuallyUseCase;
      this.observeContentBlockingActiveUseCase = observeContentBlockingActiveUseCase;
      this.getGroupUseCase = getGroupUseCase;
      this.observeGroupUseCase = observeGroupUseCase;
      this.observePrivacyActiveUseCase = observePrivacyActiveUseCase;
      this.observePrivacyEnabledUseCase = observePrivacyEnabledUseCase;
      this.observeVPNEnabledUseCase = observeVPNEnabledUseCase;
      // These holders start with no value, so observers see nothing until a source delivers a
      // success.
      this.userName = new MutableLiveData();
      this.appBlockingEnabled = new MediatorLiveData();
      this.appStats = new MediatorLiveData();
      this.message = new MutableLiveData();
      this.dailyTimeLimitsEnabled = new MediatorLiveData();
      this.timeStats = new MediatorLiveData();
      this.bedtimesEnabled = new MediatorLiveData();
      this.contentBlockingActive = new MediatorLiveData();
      this.currentUser = new MediatorLiveData();
      // Transformations.map observes the source only while the mapped LiveData has active
      // observers, and it reruns this function on each source emission.
      this.privacyActive = Transformations.map((LiveData)observePrivacyActiveUseCase.liveData, (Function1)(new Function1() {
         @Override
         public final Object invoke(Object value) {
            AsyncResult active = (AsyncResult)value;
            // The emission must be non-null; a null AsyncResult throws here instead of mapping to
            // false.
            Intrinsics.checkNotNull(active, "active");
            // The helper gets the result and three callbacks, and the value returned by whichever
            // callback it runs becomes the mapped value. Only the first callback can return true:
            // a success carrying true maps to true, and an error maps to false.
            return ((Boolean)androidx.appcompat.R.if_.IconCompatParcelizer(active, (Function1)(new Function1() {
               @Override
               public final Object invoke(Object enabled) {
                  return ((Boolean)enabled).booleanValue();
               }
            }), (Function1)(new Function1() {
               @Override
               public final Object invoke(Object error) {
                  Intrinsics.checkNotNullParameter(error, "it");
                  return Boolean.FALSE;
               }
            }), (Function0)(new Function0() {
               @Override
               public final Object invoke() {
                  // The no-argument case also maps to false, so the mapped value is never null.
                  return Boolean.FALSE;
               }
            }))).booleanValue();
         }
      }));
      // Uses the same reduction as privacyActive, applied to the privacy-enabled source.
      this.privacyEnabled = Transformations.map((LiveData)observePrivacyEnabledUseCase.liveData, (Function1)(new Function1() {
         @Override
         public final Object invoke(Object value) {
            AsyncResult enabled = (AsyncResult)value;
            Intrinsics.checkNotNull(enabled, "enabled");
            return ((Boolean)androidx.appcompat.R.if_.IconCompatParcelizer(enabled, (Function1)(new Function1() {
               @Override
               public final Object invoke(Object result) {
                  return ((Boolean)result).booleanValue();
               }
            }), (Function1)(new Function1() {
               @Override
               public final Object invoke(Object error) {
                  Intrinsics.checkNotNullParameter(error, "it");
                  return Boolean.FALSE;
               }
            }), (Function0)(new Function0() {
               @Override
               public final Object invoke() {
                  return Boolean.FALSE;
               }
            }))).booleanValue();
         }
      }));
      // Uses the same reduction again, for the VPN source.
      this.vpnEnabled = Transformations.map((LiveData)observeVPNEnabledUseCase.liveData, (Function1)(new Function1() {
         @Override
         public final Object invoke(Object value) {
            AsyncResult vpnEnabled = (AsyncResult)value;
            Intrinsics.checkNotNull(vpnEnabled, "vpnEnabled");
            return ((Boolean)androidx.appcompat.R.if_.IconCompatParcelizer(vpnEnabled, (Function1)(new Function1() {
               @Override
               public final Object invoke(Object result) {
                  return ((Boolean)result).booleanValue();
               }
            }), (Function1)(new Function1() {
               @Override
               public final Object invoke(Object error) {
                  Intrinsics.checkNotNullParameter(error, "it");
                  return Boolean.FALSE;
               }
            }), (Function0)(new Function0() {
               @Override
               public final Object invoke() {
                  return Boolean.FALSE;
               }
            }))).booleanValue();
         }
      }));
      // The profile lookup's return is unwrapped once, right here. It is not attached as a
      // LiveData source, so later profile changes do not reach userName through this class.
      androidx.appcompat.R.if_.IconCompatParcelizer(getCurrentUserProfileUseCase.execute(Unit.INSTANCE), (Function1)(new Function1() {
         @Override
         public final Object invoke(Object value) {
            UserProfile userProfile = (UserProfile)value;
            Intrinsics.checkNotNullParameter(userProfile, "it");
            // setValue is the main-thread setter of LiveData; a call from any other thread throws.
            DashboardViewModel.this.userName.setValue(userProfile.name);
            return Unit.INSTANCE;
         }
      }), (Function1)(new Function1() {
         @Override
         public final Object invoke(Object error) {
            Intrinsics.checkNotNullParameter(error, "it");
            // Errors and the no-argument case leave userName without a value.
            return Unit.INSTANCE;
         }
      }), (Function0)(new Function0() {
         @Override
         public final Object invoke() {
            return Unit.INSTANCE;
         }
      }));
      // This observer only runs while appBlockingEnabled itself has an active observer; while
      // inactive, only the latest source value is delivered later.
      this.appBlockingEnabled.addSource((LiveData)observeAppBlockingEnabledUseCase.liveData, (Observer)(new Observer() {
         @Override
         public final void onChanged(Object value) {
            AsyncResult it = (AsyncResult)value;
            Intrinsics.checkNotNull(it, "enabled");
            androidx.appcompat.R.if_.IconCompatParcelizer(it, (Function1)(new Function1() {
               @Override
               public final Object invoke(Object result) {
                  boolean enabled = (Boolean)result;
                  // Marked loaded before publishing, so an observer reacting to the new value
                  // already sees loaded as true.
                  DashboardViewModel.markLoaded(DashboardViewModel.this);
                  appBlockingEnabled.setValue(enabled);
                  return Unit.INSTANCE;
               }
            }), (Function1)(new Function1() {
               @Override
               public final Object invoke(Object error) {
                  Intrinsics.checkNotNullParameter(error, "it");
                  // Errors are swallowed; the last published value stays visible to observers.
                  return Unit.INSTANCE;
               }
            }), (Function0)(new Function0() {
               @Override
               public final Object invoke() {
                  return Unit.INSTANCE;
               }
            }));
         }
      }));
      // Started only after its source has been attached above.
      observeAppBlockingEnabledUseCase.execute(Unit.INSTANCE);
      // Same unwrapping as above, but a success also rebuilds message from the stats.
      this.appStats.addSource((LiveData)observeAppControlAppStatsUseCase.liveData, (Observer)(new Observer() {
         @Override
         public final void onChanged(Object value) {
            AsyncResult it = (AsyncResult)value;
            Intrinsics.checkNotNull(it, "appStats");
            androidx.appcompat.R.if_.IconCompatParcelizer(it, (Function1)(new Function1() {
               @Override
               public final Object invoke(Object result) {
                  AppControlAppStats stats = (AppControlAppStats)result;
                  Intrinsics.checkNotNullParameter(stats, "it");
                  DashboardViewModel.markLoaded(DashboardViewModel.this);
                  appStats.setValue(stats);
                  // For example, a count of 3 picks the formatted string with "3" as its argument.
                  // A count of 0, or any negative value, picks the plain string with no argument.
                  int count = stats.alwaysAllowedInstalledAppsCount;
                  if (count > 0) {
                     // The count is passed as a String, so the format argument in this resource
                     // has to accept text.
                     message.setValue(DashboardViewModel.getContext(DashboardViewModel.this).getResources().getString(2131886620, String.valueOf(count)));
                  } else {
                     message.setValue(DashboardViewModel.getContext(DashboardViewModel.this).getResources().getString(2131886619));
                  }

                  return Unit.INSTANCE;
               }
            }), (Function1)(new Function1() {
               @Override
               public final Object invoke(Object error) {
                  Intrinsics.checkNotNullParameter(error, "it");
                  return Unit.INSTANCE;
               }
            }), (Function0)(new Function0() {
               @Override
               public final Object invoke() {
                  return Unit.INSTANCE;
               }
            }));
         }
      }));
      observeAppControlAppStatsUseCase.execute(Unit.INSTANCE);
      // A success marks loaded and replaces timeStats; an error or the no-argument case changes
      // nothing.
      this.timeStats.addSource((LiveData)observeAppControlTimeStatsUseCase.liveData, (Observer)(new Observer() {
         @Override
         public final void onChanged(Object value) {
            AsyncResult it = (AsyncResult)value;
            Intrinsics.checkNotNull(it, "timeStats");
            androidx.appcompat.R.if_.IconCompatParcelizer(it, (Function1)(new Function1() {
               @Override
               public final Object invoke(Object result) {
                  AppControlTimeStats stats = (AppControlTimeStats)result;
                  Intrinsics.checkNotNullParameter(stats, "it");
                  DashboardViewModel.markLoaded(DashboardViewModel.this);
                  timeStats.setValue(stats);
                  return Unit.INSTANCE;
               }
            }), (Function1)(new Function1() {
               @Override
               public final Object invoke(Object error) {
                  Intrinsics.checkNotNullParameter(error, "it");
                  return Unit.INSTANCE;
               }
            }), (Function0)(new Function0() {
               @Override
               public final Object invoke() {
                  return Unit.INSTANCE;
               }
            }));
         }
      }));
      observeAppControlTimeStatsUseCase.execute(Unit.INSTANCE);
      // Uses the same pattern for the daily time limit flag: a success marks loaded and publishes
      // the Boolean.
      this.dailyTimeLimitsEnabled.addSource((LiveData)observeDailyTimeLimitsEnabledUseCase.liveData, (Observer)(new Observer() {
         @Override
         public final void onChanged(Object value) {
            AsyncResult it = (AsyncResult)value;
            Intrinsics.checkNotNull(it, "enabled");
            androidx.appcompat.R.if_.IconCompatParcelizer(it, (Function1)(new Function1() {
               @Override
               public final Object invoke(Object result) {
                  boolean enabled = (Boolean)result;
                  DashboardViewModel.markLoaded(DashboardViewModel.this);
                  dailyTimeLimitsEnabled.setValue(enabled);
                  return Unit.INSTANCE;
               }
            }), (Function1)(new Function1() {
               @Override
               public final Object invoke(Object error) {
                  Intrinsics.checkNotNullParameter(error, "it");
                  return Unit.INSTANCE;
               }
            }), (Function0)(new Function0() {
               @Override
               public final Object invoke() {
                  return Unit.INSTANCE;
               }
            }));
         }
      }));
      // Started after its source is attached, like the use cases above.
      observeDailyTimeLimitsEnabledUseCase.execute(Unit.INSTANCE);
      // Uses the same pattern for the bedtime flag.
      this.bedtimesEnabled.addSource((LiveData)observeAppControlBedtimesEnabledUseCase.liveData, (Observer)(new Observer() {
         @Override
         public final void onChanged(Object value) {
            AsyncResult it = (AsyncResult)value;
            Intrinsics.checkNotNull(it, "enabled");
            androidx.appcompat.R.if_.IconCompatParcelizer(it, (Function1)(new Function1() {
               @Override
               public final Object invoke(Object result) {
                  boolean enabled = (Boolean)result;
                  DashboardViewModel.markLoaded(DashboardViewModel.this);
                  bedtimesEnabled.setValue(enabled);
                  return Unit.INSTANCE;
               }
            }), (Function1)(new Function1() {
               @Override
               public final Object invoke(Object error) {
                  Intrinsics.checkNotNullParameter(error, "it");
                  return Unit.INSTANCE;
               }
            }), (Function0)(new Function0() {
               @Override
               public final Object invoke() {
                  return Unit.INSTANCE;
               }
            }));
         }
      }));
      observeAppControlBedtimesEnabledUseCase.execute(Unit.INSTANCE);
      // Uses the same pattern for the content-blocking flag.
      this.contentBlockingActive.addSource((LiveData)observeContentBlockingActiveUseCase.liveData, (Observer)(new Observer() {
         @Override
         public final void onChanged(Object value) {
            AsyncResult it = (AsyncResult)value;
            Intrinsics.checkNotNull(it, "enabled");
            androidx.appcompat.R.if_.IconCompatParcelizer(it, (Function1)(new Function1() {
               @Override
               public final Object invoke(Object result) {
                  boolean enabled = (Boolean)result;
                  DashboardViewModel.markLoaded(DashboardViewModel.this);
                  contentBlockingActive.setValue(enabled);
                  return Unit.INSTANCE;
               }
            }), (Function1)(new Function1() {
               @Override
               public final Object invoke(Object error) {
                  Intrinsics.checkNotNullParameter(error, "it");
                  return Unit.INSTANCE;
               }
            }), (Function0)(new Function0() {
               @Override
               public final Object invoke() {
                  return Unit.INSTANCE;
               }
            }));
         }
      }));
      observeContentBlockingActiveUseCase.execute(Unit.INSTANCE);
      // The group source is only kept observed; its values are ignored here
      this.currentUser.addSource((LiveData)getGroupUseCase.liveData, (Observer)(new Observer() {
         @Override
         public final void onChanged(Object value) {
         }
      }));
      // Each group emission is turned into a CurrentUser for the caller's own profile; anything
      // that cannot be matched yields null.
      this.currentUser.addSource((LiveData)observeGroupUseCase.liveData, (Observer)(new Observer() {
         @Override
         public final void onChanged(Object value) {
            AsyncResult groupResult = (AsyncResult)value;
            // A null emission throws here rather than being treated as no user.
            Intrinsics.checkNotNull(groupResult, "groupResult");
            CurrentUser it = (CurrentUser)androidx.appcompat.R.if_.IconCompatParcelizer(groupResult, (Function1)(new Function1() {
               @Override
               public final Object invoke(Object result) {
                  FreaGroupData group = (FreaGroupData)result;
                  Intrinsics.checkNotNullParameter(group, "group");
                  // The profile type in the group's own-ids record picks the lookup. For MEMBER,
                  // the members map is searched by user uuid; for CHILD, the children map is
                  // searched by profile uuid.
                  FreaGroupData.MyUuids.ProfileType type = group.getMyUuids().getType();
                  String email = null;
                  Object user = null;
                  switch (type) {
                  case MEMBER: {
                     // A missing member, or a member without details, leaves user null.
                     FreaGroupData.Member member = (FreaGroupData.Member)group.getMembers().get(group.getMyUuids().getUserUuid());
                     MemberDetails memberDetails = member != null ? member.getDetailData() : null;
                     if (memberDetails != null) {
                        String firstName = memberDetails.getFirstName();
                        String lastName = memberDetails.getLastName();
                        UserType userType = UserType.USER;
                        UserAvatar avatar = memberDetails.getAvatar();
                        if (avatar != null) {
                           // The avatar PNG URL is passed as the fourth CurrentUser argument; it
                           // stays null when the member has no avatar.
                           email = avatar.getPngUrl();
                        }
                        String emailAddr = memberDetails.getEmailAddr();
                        // The arguments are, in order: first name, last name, USER type, avatar
                        // URL and the member's own email address.
                        user = new CurrentUser(firstName, lastName, userType, email, emailAddr);
                     }
                     break;
                  }
                  case CHILD: {
                     // Children are keyed by the profile uuid, not by the user uuid used for
                     // members.
                     FreaGroupData.Child child = (FreaGroupData.Child)group.getChildren().get(group.getMyUuids().getProfileUuid());
                     ChildDetails childDetails = child != null ? child.getDetailData() : null;
                     if (childDetails != null) {
                        String name = childDetails.getName();
                        UserType userType = UserType.SUB_USER;
                        String pngUrl = childDetails.getAvatar().getPngUrl();
                        // The owner is looked up in the members map by the group's owner uuid.
                        FreaGroupData.Member owner = (FreaGroupData.Member)group.getMembers().get(group.getOwnerUuid());
                        if (owner != null) {
                           MemberDetails ownerDetails = owner.getDetailData();
                           if (ownerDetails != null) {
                              // The fifth argument gets the owner's email address; it stays null
                              // when the owner or the owner's details are missing.
                              email = ownerDetails.getEmailAddr();
                           }
                        }
                        // A child becomes CurrentUser(child name, null, SUB_USER, child avatar
                        // URL, owner email). It has no last name and uses the owner's address in
                        // place of its own.
                        user = new CurrentUser(name, null, userType, pngUrl, email);
                     }
                     break;
                  }
                  // Any other profile type leaves user null, and the null is filtered out below.
                  default:
                     break;
                  }

                  return user;
               }
            }), (Function1)(new Function1() {
               @Override
               public final Object invoke(Object error) {
                  Intrinsics.checkNotNullParameter(error, "it");
                  // Errors and the no-argument case also yield null, so they never replace the
                  // current user.
                  return null;
               }
            }), (Function0)(new Function0() {
               @Override
               public final Object invoke() {
                  return null;
               }
            }));
            // Only a non-null user is published, so a null from any branch keeps the previous
            // value.
            if (it != null) {
               // postValue hands the value over to the main thread; if several are posted before
               // that runs, observers get only the last one.
               currentUser.postValue(it);
            }

         }
      }));
      // Started only after both group sources are attached to currentUser.
      getGroupUseCase.execute(new GetGroupParams(false, false, null));
      // The privacy and VPN use cases start last. Their mapped LiveData forward values only while
      // they themselves are observed.
      observePrivacyEnabledUseCase.execute(Unit.INSTANCE);
      observePrivacyActiveUseCase.execute(Unit.INSTANCE);
      // The group feed starts after the one-time group fetch above.
      observeGroupUseCase.execute(Boolean.TRUE);
      observeVPNEnabledUseCase.execute(Unit.INSTANCE);
   }

   /**
    * Disposes the eleven observing use cases held in fields. The update and navigation use cases,
    * and the profile lookup that was passed only to the constructor, are not disposed here.
    */
   @Override
   public final void onCleared() {
      this.observeAppControlTimeStatsUseCase.dispose();
      this.observeAppControlAppStatsUseCase.dispose();
      this.observeAppBlockingEnabledUseCase.dispose();
      this.dailyTimeLimitsEnabledUseCase.dispose();
      this.observeAppControlBedtimesEnabledUseCase.dispose();
      this.observeContentBlockingActiveUseCase.dispose();
      this.getGroupUseCase.dispose();
      this.observePrivacyActiveUseCase.dispose();
      this.observePrivacyEnabledUseCase.dispose();
      this.observeGroupUseCase.dispose();
      this.observeVPNEnabledUseCase.dispose();
      // super.onCleared runs only after every dispose call above has returned.
      super.onCleared();
   }
}

/*
 * Backs the VPN status screens. It gathers the privacy use cases and turns their LiveData and
 * AsyncResult holders into MediatorLiveData and mapped LiveData, exposed through getters, several
 * of which return one object under different names. The constructor attaches each source before
 * starting its use case and loads the user profile last. Connection status feeds both vpnActive
 * and notConnecting; syncNotConnecting recomputes notConnecting whenever the status or the user
 * type changes. onCleared detaches observers and stops four of the use cases.
 */
package app.core;

import android.text.TextUtils;
import android.util.TypedValue;

import androidx.lifecycle.LiveData;

import app.core.ebh;
import app.core.edu;
import app.core.eex;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import kotlin.jvm.functions.Function1;

public final class PrivacyViewModel3 extends ViewModel {
   final AccountInfoAction getCurrentUserProfileUseCase;
   final NavigateAction navigateManuallyUseCase;
   final PrivacyChecker setCurrentSiteUseCase;
   /**
    * Fed by privacyStatisticsObserver from the statistics use case; returned by both
    * getTrafficStatistics and getStatistics.
    */
   final MediatorLiveData<PrivacyStatisticsStatus> privacyStatistics;
   final LiveData<UserType> userType;
   /**
    * Written by the current-site use case, from onSiteSelectionFinished or a getSiteRequest task,
    * and mapped into currentSite.
    */
   final MutableLiveData<AsyncResult<PrivacySite>> currentSiteResult;
   final CrashReportingInitializer getCurrentSiteUseCase;
   private final ObservePrivacyStatisticsUseCase observePrivacyStatisticsUseCase;
   final UpdatePrivacyStateUseCase togglePrivacyTurnedOnUseCase;
   /**
    * Mirrors the connection status through connectionStatusObserver; vpnActive and notConnecting
    * are both derived from it.
    */
   final MediatorLiveData<ConnectionStatus> connectionStatus;
   final GetSiteUseCase getSiteUseCase;
   private final Observer<AsyncResult<ConnectionStatus>> connectionStatusObserver;
   private final PrivacyConnectionController observePrivacyStatusUseCase;
   private Observer<AsyncResult<Boolean>> tutorialObserver;
   /**
    * The holder a site-selection task writes into via getContext; mapped into errorState.
    */
   final MutableLiveData<AsyncResult<Boolean>> errorStateResult;
   final MutableLiveData<AsyncResult<PrivacySite>> siteErrorResult;
   final MediatorLiveData<ErrorCode> errorCode;
   /**
    * False only while the connection status is CONNECTING; see syncNotConnecting.
    */
   final MediatorLiveData<Boolean> notConnecting;
   private final Observer<AsyncResult<PrivacyStatisticsStatus>> privacyStatisticsObserver;
   private final HolderStateB observeVPNTutorialVisibleUseCase;
   final AnalyticsTracker tracking;
   /**
    * Has two sources: the corporate-build LiveData and the feature UI state.
    */
   final MediatorLiveData<AvState> avState;
   private static int flowCounter;
   /**
    * Key material for buildString, which clones it before each run; set by initKeyTable.
    */
   private static int[] keyTable;
   private static int flowState;
   /**
    * Written in this class only by showChromeLiteModeInstructions; profileEnabled is derived from
    * it.
    */
   private final MutableLiveData<AsyncResult<Boolean>> privacyFlag;
   private final Observer<AsyncResult<ErrorCode>> errorObserver;
   private final Observer<AsyncResult<AvState>> avStateObserver;
   final TrackingSettingWriter shouldPromotePrivacyProtectionUseCase;
   final LiveData<Boolean> profileEnabled;
   private final PrivacyAvailabilityViewModel observePrivacyFeatureUIStateUseCase;
   final LiveData<Boolean> privacyEnabled;
   final MediatorLiveData<Boolean> vpnActive;
   final MediatorLiveData<Boolean> tutorialVisible;
   final MutableLiveData<AsyncResult<UserProfile>> userProfileResult;
   /**
    * Written through setPrivacyEnabled and read by isCorporate; false until the first write.
    */
   boolean privacyEnabledFlag;
   final LiveData<PrivacySite> currentSite;
   final LiveData<Boolean> errorState;
   final LiveData<PrivacySite> siteError;

   static {
      flowState = 1;
      initKeyTable();
      // flowCounter is 0 here, so var0 is 63 and flowState becomes 63; 63 is odd, so the branch is
      // skipped.
      int var0 = 63 + flowCounter;
      flowState = var0 % 128;
      if(var0 % 2 == 0) {
         ((PrivacyViewModel3) null).superHashCode();
      }
   }

   public PrivacyViewModel3(UpdatePrivacyStateUseCase togglePrivacyTurnedOnUseCase, PrivacyConnectionController observePrivacyStatusUseCase,
      ObservePrivacyStatisticsUseCase observePrivacyStatisticsUseCase, AccountInfoAction getCurrentUserProfileUseCase,
      CrashReportingInitializer getCurrentSiteUseCase, GetSiteUseCase getSiteUseCase,
      PrivacyChecker setCurrentSiteUseCase, FalseResultValidator isCorporateBuildUseCase,
      VpnFeatureViewModel observePrivacyEnabledUseCase, ErrorLoggingController observerPrivacyErrorUseCase,
      ChromeInstalledCheck needToShowChromeLiteModeInstructionsUseCase, NavigateAction navigateManuallyUseCase,
      PrivacyAvailabilityViewModel observePrivacyFeatureUIStateUseCase, HolderStateB observeVPNTutorialVisibleUseCase,
      AnalyticsTracker tracking, TrackingSettingWriter setShouldPromotePrivacyProtectionInMainViewUseCase) {

      super();

	   // Each dependency goes to eex.IconCompatParcelizer with its parameter name before anything
	   // is stored.
	   eex.IconCompatParcelizer(togglePrivacyTurnedOnUseCase, "togglePrivacyTurnedOnUseCase");
	   eex.IconCompatParcelizer(observePrivacyStatusUseCase, "observePrivacyStatusUseCase");
	   eex.IconCompatParcelizer(observePrivacyStatisticsUseCase, "observePrivacyStatisticsUseCase");
	   eex.IconCompatParcelizer(getCurrentUserProfileUseCase, "getCurrentUserProfileUseCase");
	   eex.IconCompatParcelizer(getCurrentSiteUseCase, "getCurrentSiteUseCase");
	   eex.IconCompatParcelizer(getSiteUseCase, "getSiteUseCase");
	   eex.IconCompatParcelizer(setCurrentSiteUseCase, "setCurrentSiteUseCase");
	   eex.IconCompatParcelizer(isCorporateBuildUseCase, "isCorporateBuildUseCase");
	   eex.IconCompatParcelizer(observePrivacyEnabledUseCase, "observePrivacyEnabledUseCase");
	   eex.IconCompatParcelizer(observerPrivacyErrorUseCase, "observerPrivacyErrorUseCase");
	   eex.IconCompatParcelizer(needToShowChromeLiteModeInstructionsUseCase, "needToShowChromeLiteModeInstructionsUseCase");
	   eex.IconCompatParcelizer(navigateManuallyUseCase, "navigateManuallyUseCase");
	   eex.IconCompatParcelizer(observePrivacyFeatureUIStateUseCase, "observePrivacyFeatureUIStateUseCase");
	   eex.IconCompatParcelizer(observeVPNTutorialVisibleUseCase, "observeVPNTutorialVisibleUseCase");
	   eex.IconCompatParcelizer(tracking, "tracking");
	   eex.IconCompatParcelizer(setShouldPromotePrivacyProtectionInMainViewUseCase, "setShouldPromotePrivacyProtectionInMainViewUseCase");

      // Twelve of the sixteen dependencies are kept. The corporate-build, privacy-enabled, error
      // and Chrome Lite mode use cases are used only during construction; the Chrome Lite mode one
      // is handed to connectionStatusObserver.
      this.togglePrivacyTurnedOnUseCase = togglePrivacyTurnedOnUseCase;
      this.observePrivacyStatusUseCase = observePrivacyStatusUseCase;
      this.observePrivacyStatisticsUseCase = observePrivacyStatisticsUseCase;
      this.getCurrentUserProfileUseCase = getCurrentUserProfileUseCase;
      this.getCurrentSiteUseCase = getCurrentSiteUseCase;
      this.getSiteUseCase = getSiteUseCase;
      this.setCurrentSiteUseCase = setCurrentSiteUseCase;
      this.navigateManuallyUseCase = navigateManuallyUseCase;
      this.observePrivacyFeatureUIStateUseCase = observePrivacyFeatureUIStateUseCase;
      this.observeVPNTutorialVisibleUseCase = observeVPNTutorialVisibleUseCase;
      this.tracking = tracking;
      this.shouldPromotePrivacyProtectionUseCase = setShouldPromotePrivacyProtectionInMainViewUseCase;
      // The holders are built before the first addSource or start call below, since those calls
      // refer to them.
      this.connectionStatus = new MediatorLiveData<>();
      this.vpnActive = new MediatorLiveData<>();
      this.privacyStatistics = new MediatorLiveData<>();
      this.notConnecting = new MediatorLiveData<>();
      this.errorCode = new MediatorLiveData<>();
      this.avState = new MediatorLiveData<>();
      this.privacyFlag = new MutableLiveData<>();
      // Maps each privacyFlag value through ProfileEnabledChecker; getShouldShowPromotion returns
      // this.
      this.profileEnabled = LiveDataTransformationsKt.map((LiveData)this.privacyFlag, (Function1) ProfileEnabledChecker.INSTANCE);
      this.tutorialVisible = new MediatorLiveData<>();
      this.connectionStatusObserver = (Observer)(new ConnectionObserver<>(this, needToShowChromeLiteModeInstructionsUseCase));
      this.userProfileResult = new MutableLiveData<>();
      // userType follows userProfileResult, which the profile use case fills at the end of the
      // constructor.
      this.userType = LiveDataTransformationsKt.map((LiveData)this.userProfileResult, (Function1) ProfileTypeResolver.INSTANCE);
      this.privacyStatisticsObserver = (Observer)(new StatisticsObserver<>(this));
      // Mapped from the use case's LiveData before that use case is started further down.
      this.privacyEnabled = LiveDataTransformationsKt.map((LiveData)(observePrivacyEnabledUseCase.privacyEnabled), (Function1) PrivacyEnabledChecker.INSTANCE);
      this.avStateObserver = (Observer)(new SiteStateObserver<>(this));
      this.errorObserver = (Observer)(new ErrorResultObserver<>(this));
      this.tutorialObserver = (Observer)(new TutorialVisibilityObserver<>(this));
      this.currentSiteResult = new MutableLiveData<>();
      this.currentSite = LiveDataTransformationsKt.map((LiveData)this.currentSiteResult, (Function1) CurrentSiteResolver.INSTANCE);
      this.errorStateResult = new MutableLiveData<>();
      this.errorState = LiveDataTransformationsKt.map((LiveData)this.errorStateResult, (Function1) ErrorStateMapper.INSTANCE);
      this.siteErrorResult = new MutableLiveData<>();
      this.siteError = LiveDataTransformationsKt.map((LiveData)this.siteErrorResult, (Function1) SiteErrorMapper.INSTANCE);
      // avState receives the corporate-build values through PrivacyEnabledObserver; its second
      // source, the feature UI state, is added further down.
      this.avState.addSource(isCorporateBuildUseCase.asLiveData(ebh.read), (Observer)(new PrivacyEnabledObserver(this)));
      this.errorCode.addSource((LiveData)(observerPrivacyErrorUseCase.errors), this.errorObserver);
      // The error source is attached to errorCode before this use case is started. The statistics,
      // feature-state and tutorial use cases keep the same order.
      observerPrivacyErrorUseCase.start(ebh.read);
      this.connectionStatus.addSource((LiveData)this.observePrivacyStatusUseCase.connectionStatus, this.connectionStatusObserver);
      // starts the status source of the privacy connection
      PrivacyConnectionController statusUseCase = this.observePrivacyStatusUseCase;
      PrivacyConnectionController.decode(new char[]{}).intern();
      // The stream starts by subscribing the controller's statusSubscriber to its statusSource;
      // the counterpart in onCleared is the controller's stop().
      statusUseCase.statusSource.subscribe(statusUseCase.statusSubscriber);
      this.vpnActive.addSource((LiveData)this.connectionStatus, (Observer)(new Observer() {
         @Override
         public final void onChanged(Object var1) {
            ConnectionStatus status = (ConnectionStatus)var1;
            LiveData target = PrivacyViewModel3.this.vpnActive;
            boolean active = true;
            // CONNECTED, CONNECTING and NO_NETWORK give true; null or any other status gives
            // false.
            if(status != null) {
               switch(status) {
               case CONNECTED:
               case CONNECTING:
               case NO_NETWORK:
                  break;
               default:
                  active = false;
                  break;
               }
            } else {
               active = false;
            }

            ((MutableLiveData) target).setValue(Boolean.valueOf(active));
         }
      }));
      this.privacyStatistics.addSource((LiveData)this.observePrivacyStatisticsUseCase.statistics, this.privacyStatisticsObserver);
      this.observePrivacyStatisticsUseCase.start(ebh.read);
      this.notConnecting.addSource((LiveData)this.userType, (Observer)(new Observer() {
         @Override
         public final void onChanged(Object var1) {
            UserType var2 = (UserType)var1;
            // Null user types are ignored, so notConnecting keeps its last value.
            if(var2 != null) {
            	PrivacyViewModel3.syncNotConnecting(PrivacyViewModel3.this);
            }

         }
      }));
      this.notConnecting.addSource((LiveData)this.connectionStatus, (Observer)(new Observer() {
         @Override
         public final void onChanged(Object var1) {
            ConnectionStatus var2 = (ConnectionStatus)var1;
            // A null status is skipped here, although syncNotConnecting itself treats a missing
            // status as not connecting.
            if(var2 != null) {
            	PrivacyViewModel3.syncNotConnecting(PrivacyViewModel3.this);
            }

         }
      }));
      // Started only after the privacyEnabled map above is in place.
      observePrivacyEnabledUseCase.start(ebh.read);
      this.avState.addSource((LiveData)this.observePrivacyFeatureUIStateUseCase.featureState, this.avStateObserver);
      this.observePrivacyFeatureUIStateUseCase.start(ebh.read);
      this.tutorialVisible.addSource((LiveData)this.observeVPNTutorialVisibleUseCase.tutorialVisible, this.tutorialObserver);
      // starts observing the tutorial visibility source
      HolderStateB tutorialUseCase = this.observeVPNTutorialVisibleUseCase;
      // Hands the source's visibility stream and observer to tutorialVisible.write; onCleared
      // later calls stop() on this use case.
      tutorialUseCase.tutorialVisible.write(tutorialUseCase.source.observeVisibility(), tutorialUseCase.sourceObserver);
      // Runs last. The profile lands in userProfileResult, which drives userType and then
      // notConnecting.
      this.getCurrentUserProfileUseCase.execute(ebh.read, this.userProfileResult);
   }

   /**
    * Static accessor for privacyFlag; both branches read the same field.
    */
   public static final MutableLiveData getPrivacyFlag(PrivacyViewModel3 var0) {
	   int var = 117 + flowCounter;
	   flowState = var % 128;
	   MutableLiveData<AsyncResult<Boolean>> var2;
      if (var % 2 == 0) {
    	  var2 = var0.privacyFlag;
    	  ((PrivacyViewModel3) null).superHashCode();
      } else {
    	  var2 = var0.privacyFlag;
      }

      return var2;
   }

   /**
    * Writes var1 to privacyEnabledFlag in either branch. PrivacyFlagSetter calls this, and
    * isCorporate reads the value.
    */
   public static final void setPrivacyEnabled(PrivacyViewModel3 var0, boolean var1) {
	   label20: {
	      label21: {
	         int var3 = 125 + flowState;
	         flowCounter = var3 % 128;
	         if(var3 % 2 == 0) {
	            break label21;
	         }

	         var0.privacyEnabledFlag = var1;
	         int var6 = 67 / 0;
	         break label20;
	      }

	      var0.privacyEnabledFlag = var1;
       }

      int var3 = 25 + flowCounter;
      flowState = var3 % 128;
      if(var3 % 2 == 0) {
         int var8 = 97 / 0;
      }
   }

   /**
    * Sets notConnecting to false when the status is CONNECTING and to true otherwise, including
    * when no status has arrived. CONNECTED gives true, CONNECTING gives false and null gives true.
    */
   public static final void syncNotConnecting(PrivacyViewModel3 var0) {
      boolean var1 = true;
      label24: {
         Object var2 = var0.connectionStatus.getValue();
         byte var3 = 74;
         if(var2 != null) {
            var3 = 59;
         }

         // 74 marks an empty status; var2 is then held at null, so the comparison below treats it
         // as not CONNECTING.
         if(var3 == 74) {
            var2 = null;
         }

         if((ConnectionStatus)var2 != ConnectionStatus.CONNECTING) {
            int var4 = 73 + flowState;
            flowCounter = var4 % 128;
            break label24;
         }

         var1 = false;
      }

      buildString(22 + TextUtils.getTrimmedLength(""), new int[]{}).intern();
      // setValue delivers synchronously and, as for any LiveData, must be called on the main
      // thread.
      var0.notConnecting.setValue(Boolean.valueOf(var1));
      int var5 = 35 + flowState;
      flowCounter = var5 % 128;
      if(var5 % 2 != 0) {
         int[] var6 = null;
         int var7 = var6.length;
      }

   }

   /**
    * Detaches the observers held in fields from the use-case LiveData and stops the connection,
    * statistics, feature-state and tutorial use cases before ViewModel's own cleanup.
    */
   @Override
   public final void onCleared() {
      int var2 = 121 + flowCounter;
      flowState = var2 % 128;
      int var3 = var2 % 2;

      this.observePrivacyStatusUseCase.connectionStatus.removeObserver(this.connectionStatusObserver);
      this.observePrivacyStatusUseCase.stop();
      this.observePrivacyStatisticsUseCase.statistics.removeObserver(this.privacyStatisticsObserver);
      this.observePrivacyStatisticsUseCase.stop();
      this.observePrivacyFeatureUIStateUseCase.featureState.removeObserver(this.avStateObserver);
      this.observePrivacyFeatureUIStateUseCase.stop();
      this.observeVPNTutorialVisibleUseCase.stop();
      super.onCleared();
      var2 = 81 + flowState;
      flowCounter = var2 % 128;
      if(var2 % 2 != 0) {
         int[] var4 = null;
         int var5 = var4.length;
      }

   }

   /** The privacy statistics, under the name the VPN status screen reads. */
   public final LiveData<PrivacyStatisticsStatus> getTrafficStatistics() {
      // The same object as getStatistics, so both names observe one stream.
      return this.privacyStatistics;
   }

   /** Whether the VPN tutorial shows, which hides the status text of the VPN status screen. */
   public final LiveData<Boolean> getStatusTextVisible() {
      return this.tutorialVisible;
   }

   /** Whether the Chrome Lite mode instructions are to be shown once the VPN connects. */
   public final LiveData<Boolean> getShouldShowPromotion() {
      return this.profileEnabled;
   }

   /** Shows the Chrome Lite mode instructions; the same as showChromeLiteModeInstructions. */
   public final void promotePrivacyProtection() {
      showChromeLiteModeInstructions();
   }

   /** Setting a value navigates there manually. */
   public final NavigationLiveData getNavigation() {
      return this.navigation;
   }

   /**
    * One instance per view model; getNavigation always hands out this one.
    */
   private final NavigationLiveData navigation = new NavigationLiveData();

   /** Navigation requests: setting a value, or navigate, navigates there manually. */
   public final class NavigationLiveData extends MutableLiveData<NavigationParams> {
      /**
       * Stores the value first so observers see it, then asks navigateManuallyUseCase to navigate.
       * postValue also ends in setValue on the main thread, so posted values navigate too.
       */
      @Override
      public void setValue(NavigationParams params) {
         super.setValue(params);
         PrivacyViewModel3.this.navigateManuallyUseCase.navigate(params);
      }

      /**
       * Equivalent to setValue: one navigation per call.
       */
      public final void navigate(NavigationParams params) {
         setValue(params);
      }
   }

   /** The privacy statistics of the VPN status screen with site selection. */
   public final LiveData<PrivacyStatisticsStatus> getStatistics() {
      return this.privacyStatistics;
   }

   /** A use case the screen runs with a parameter; its result goes into the given live data. */
   public abstract static class SiteTask<P> {
      public abstract void select(P parameters, MutableLiveData liveData);
   }

   /** Makes the given site id the current site; the result goes to [getContext]. */
   public final SiteTask<String> getSiteSelector() {
      return new SiteTask<String>() {
         @Override
         public void select(String siteId, MutableLiveData liveData) {
            // The caller chooses the holder; passing getContext() lets getSiteSelectionFinished
            // follow the result through ErrorStateMapper.
            PrivacyViewModel3.this.setCurrentSiteUseCase.execute(siteId, liveData);
         }
      };
   }

   /** Where the site selection's result goes. */
   public final MutableLiveData<AsyncResult<Boolean>> getContext() {
      return this.errorStateResult;
   }

   /** True once a site selection succeeded. */
   public final LiveData<Boolean> getSiteSelectionFinished() {
      return this.errorState;
   }

   /** Reloads the current site after a selection. */
   public final void onSiteSelectionFinished() {
      // Writes into currentSiteResult, so getSite and getSiteIdChanged, which both return
      // currentSite, update.
      this.getCurrentSiteUseCase.execute(kotlin.Unit.INSTANCE, this.currentSiteResult);
   }

   /** Loads the current site into [getSiteRequestArgs], from which [getSite] follows. */
   public final SiteTask<kotlin.Unit> getSiteRequest() {
      return new SiteTask<kotlin.Unit>() {
         @Override
         public void select(kotlin.Unit parameters, MutableLiveData liveData) {
            // Passing getSiteRequestArgs() as liveData feeds currentSite.
            PrivacyViewModel3.this.getCurrentSiteUseCase.execute(parameters, liveData);
         }
      };
   }

   /**
    * The holder the current-site result is written into; currentSite is its mapped view.
    */
   public final MutableLiveData<AsyncResult<PrivacySite>> getSiteRequestArgs() {
      return this.currentSiteResult;
   }

   /**
    * currentSite mapped through CurrentSiteResolver; the same object as getSiteIdChanged.
    */
   public final LiveData<PrivacySite> getSite() {
      return this.currentSite;
   }

   /** The current site, whose changes make the screen load its selected site again. */
   public final LiveData<PrivacySite> getSiteIdChanged() {
      return this.currentSite;
   }

   /** Loads the site of the given id into [getSiteUpdaterArgs], from which [getSelectedSite] follows. */
   public final SiteTask<String> getSiteUpdater() {
      return new SiteTask<String>() {
         @Override
         public void select(String siteId, MutableLiveData liveData) {
            // Passing getSiteUpdaterArgs() as liveData feeds getSelectedSite through
            // SiteErrorMapper.
            PrivacyViewModel3.this.getSiteUseCase.execute(siteId, liveData);
         }
      };
   }

   /**
    * The holder the site-by-id result goes into.
    */
   public final MutableLiveData<AsyncResult<PrivacySite>> getSiteUpdaterArgs() {
      return this.siteErrorResult;
   }

   /**
    * siteErrorResult mapped through SiteErrorMapper.
    */
   public final LiveData<PrivacySite> getSelectedSite() {
      return this.siteError;
   }

   /** The privacy feature's state, under the name the status cards read. */
   public final LiveData<AvState> getStatusLabelState() {
      // The same object as getAvStateLive.
      return this.avState;
   }

   /** Whether the main view promotes the privacy protection (the saved setting). */
   public final LiveData<Boolean> getShouldPromote() {
      // Asks the use case on every call instead of keeping its LiveData in a field.
      return this.shouldPromotePrivacyProtectionUseCase.observe();
   }

   /** The privacy feature's state, under the name the main status screen reads. */
   public final LiveData<AvState> getAvStateLive() {
      return this.avState;
   }

   /** The VPN connection status that the main status screen's VPN button animates. */
   public final LiveData<ConnectionStatus> getVpnState() {
      // The same connectionStatus mediator that vpnActive and notConnecting are derived from.
      return this.connectionStatus;
   }

   /** The VPN button takes taps unless a connection is being made. */
   public final LiveData<Boolean> getVpnButtonEnabled() {
      // See syncNotConnecting for how the value is computed.
      return this.notConnecting;
   }

   /** Whether the VPN is on, which moves the main status screen's shield light to the centre. */
   public final LiveData<Boolean> getShieldInfo() {
      // True for CONNECTED, CONNECTING and NO_NETWORK, as set by the observer in the constructor.
      return this.vpnActive;
   }

   /** Corporate builds subscribe through the corporate subscription screen. */
   public final boolean isCorporate() {
      // Returns privacyEnabledFlag, which setPrivacyEnabled writes.
      return this.privacyEnabledFlag;
   }

   public final NavigateAction getNavigator() {
      return this.navigateManuallyUseCase;
   }

   public final AnalyticsTracker getTracking() {
      return this.tracking;
   }

   /**
    * userProfileResult mapped through ProfileTypeResolver.
    */
   public final LiveData<UserType> getUserType() {
      return this.userType;
   }

   /** Loads the user profile into [getUserTypeCallback], from which [getUserType] follows. */
   public final AccountInfoAction getUserTypeUseCase() {
      // The same use case the constructor runs once at its end; running execute with
      // getUserTypeCallback() loads the profile again.
      return this.getCurrentUserProfileUseCase;
   }

   public final MutableLiveData<AsyncResult<UserProfile>> getUserTypeCallback() {
      return this.userProfileResult;
   }

   /**
    * A snapshot of the current value, null until a mapped user type exists.
    */
   public final UserType currentUserType() {
      return this.userType.getValue();
   }

   /** Each posted request turns the VPN off when it is on, and on otherwise. */
   public final ToggleRequests toggleRequests = new ToggleRequests();

   public final class ToggleRequests {
      public final void post(kotlin.Unit request) {
         // Each post runs the toggle use case with a fresh holder that nothing here observes, so
         // this view model never sees its result.
         PrivacyViewModel3.this.togglePrivacyTurnedOnUseCase.execute(request, new MutableLiveData<>());
      }
   }

   /**
    * Sets privacyFlag to a false success before navigating, so profileEnabled updates. The
    * navigation goes straight to navigateManuallyUseCase and bypasses the navigation LiveData, so
    * its observers do not see it.
    */
   public final void showChromeLiteModeInstructions() {
      float var1 = TypedValue.complexToFloat(0);
      buildString((var1 > 0.0F ? 1 : (var1 == 0.0F ? 0 : -1)) + 22, new int[]{}).intern();
      this.privacyFlag.setValue(new AsyncResult.SuccessResult<>(Boolean.FALSE));
      this.navigateManuallyUseCase.navigate(new NavigationParams(Screen.CHROME_LITE_MODE_INSTRUCTIONS_DIALOG));
      int var2 = 85 + flowState;
      flowCounter = var2 % 128;
      int var3 = var2 % 2;
   }

   // decodes an obfuscated string of the given length
   static String buildString(int len, int[] encoded) {
	   // With no encoded ints nothing is processed and len is ignored.
	   if (encoded.length == 0) {
		   return ""; // the hidden string is empty in this source
	   }
	   char[] block = new char[4];
	   // Each pair of ints holds one 4-char block, split into high and low 16 bits, so 4 ints give
	   // 8 chars. encoded must have an even length, or the read of index + 1 fails.
	   char[] output = new char[encoded.length << 1];
	   // processBlock works on a copy, so any change it makes to the key stays out of keyTable and
	   // every call starts from the same key.
	   int[] key = (int[]) keyTable.clone();
	   int index = 0;
      while (index < encoded.length) {
      	flowCounter = (91 + flowState) % 128;
      	block[0] = (char) (encoded[index] >> 16);
	block[1] = (char) encoded[index];
	block[2] = (char) (encoded[index + 1] >> 16);
	block[3] = (char) encoded[index + 1];
		try {
			BlockCipher.processBlock(block, key, false);
   	int offset = index << 1;
	output[offset] = block[0];
	output[offset + 1] = block[1];
	output[offset + 2] = block[2];
	output[offset + 3] = block[3];
		} catch (Exception e) {
   	throw e;
		}
      index += 2;
      flowCounter = (91 + flowState) % 128;
      }
      // Keeps the first len chars; a len larger than the output makes the String constructor
      // throw.
      return new String(output, 0, len);
   }
   
   static void initKeyTable() {
	    // buildString clones this table on each call.
	    keyTable = new int[]{};
   }

   /**
    * Returns Object's hash code through super.
    */
   private int superHashCode() {
      return super.hashCode();
   }
}

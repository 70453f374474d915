package app.core;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;

import org.koin.core.context.GlobalContext;

/**
 * State of the status overview cards (StatusSelectionFragment) and of the status card actions of
 * StatusFragment. The subscription's expiration, observed through the SyncUseCase, decides
 * whether the protection card asks for attention and whether the promotion shows; the card taps
 * navigate manually.
 */
public final class StatusSelectionViewModel extends ViewModel {
    private final Context context;
    private final SyncUseCase observeExpirationInfoUseCase;
    private final ExpiryObserver expiryObserver;
    /** Set by ExpiryObserver when the subscription state is Expired. */
    boolean expired;
    /** True while the protection card asks to be tapped. */
    public final MutableLiveData<Boolean> protectionState;
    /** True while the subscription promotion shows on the protection card. */
    public final MutableLiveData<Boolean> promotionState;
    /** True while secure browsing is part of the subscription. */
    public final MutableLiveData<Boolean> browsingState;
    public final Navigation navigation;

    public StatusSelectionViewModel(Context context, SyncUseCase observeExpirationInfoUseCase) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(observeExpirationInfoUseCase, "observeExpirationInfoUseCase");
        this.context = context;
        this.observeExpirationInfoUseCase = observeExpirationInfoUseCase;
        this.protectionState = new MutableLiveData<>();
        this.promotionState = new MutableLiveData<>();
        this.browsingState = new MutableLiveData<>();
        this.navigation = new Navigation();
        this.expiryObserver = new ExpiryObserver(this);
        ((LiveData) observeExpirationInfoUseCase.liveData).observeForever(this.expiryObserver);
        observeExpirationInfoUseCase.sync(Unit.INSTANCE);
    }

    /** Publishes the states that follow from the expiration that ExpiryObserver has just read. */
    static final void publishExpiry(StatusSelectionViewModel viewModel) {
        boolean expired = viewModel.expired;
        viewModel.protectionState.setValue(expired);
        viewModel.promotionState.setValue(expired);
        viewModel.browsingState.setValue(!expired);
    }

    /** The protection card: the subscription when it has expired, else the protection details. */
    public final void onProtectionClicked() {
        if (this.expired) {
            subscribe();
            return;
        }
        selectVpn();
    }

    public final void subscribe() {
        this.navigation.send(new NavigationParams(Screen.SUBSCRIPTION_VIEW, null));
    }

    public final void selectVpn() {
        this.navigation.send(new NavigationParams(Screen.STATUS_DETAIL_PROTECTION, null));
    }

    public final void selectSafeBanking() {
        this.navigation.send(new NavigationParams(Screen.STATUS_DETAIL_SECURE_BROWSING, null));
    }

    @Override
    protected final void onCleared() {
        super.onCleared();
        ((LiveData) this.observeExpirationInfoUseCase.liveData).removeObserver(this.expiryObserver);
        this.observeExpirationInfoUseCase.cancel();
    }

    /** Sends a manual navigation through the app's NavigateAction. */
    public static final class Navigation {
        public final void send(NavigationParams params) {
            NavigateAction navigateAction = (NavigateAction) GlobalContext.get().getKoin()
                    .get(JvmClassMappingKt.getKotlinClass(NavigateAction.class), null, null);
            navigateAction.navigate(params);
        }
    }
}

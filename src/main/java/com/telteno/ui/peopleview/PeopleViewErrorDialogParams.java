/*
 * Holds what an error dialog shows: a title, a message, an image resource id, optional action
 * button text and action, a retry action and whether the dialog can be cancelled. Each value is
 * stored twice, once under the constructor's names and once under aliases, so the dialog can read
 * either set. equals, hashCode and toString use only the seven constructor values, because the
 * aliases are always copied from the same arguments. writeToParcel and
 * ParamsCreator.createFromParcel must keep the same field order. The creator rebuilds the object
 * through the constructor, which runs the argument checks again and sets the aliases again.
 */
package com.telteno.ui.peopleview;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.Intrinsics;

/**
 * Parcelable parameters of the people view error dialog.
 */
public final class PeopleViewErrorDialogParams implements Parcelable {

	/**
	 * Android finds this static field by its name when it unparcels instances, so the field must
	 * stay public, static and named CREATOR.
	 */
	public static final Creator CREATOR = new ParamsCreator();

	public final String title;
	public final String message;
	public final int imageResourceId;
	public final String actionButtonText;
	/**
	 * transient only affects Java serialization, not Parcel; writeToParcel still writes both
	 * Runnables with writeValue.
	 */
	public final transient Runnable actionButtonAction;
	public final transient Runnable retryButtonAction;
	public final boolean cancellable;
	// The same values under the names the error dialog reads.
	public final int icon;
	public final String actionText;
	public final transient Runnable action;
	public final transient Runnable retryAction;
	public final boolean cancelable;

	public PeopleViewErrorDialogParams(final String title, final String message, final int imageResourceId,
									   final String actionButtonText, final Runnable actionButtonAction,
									   final Runnable retryButtonAction, final boolean cancellable) {
		// Only title, message and retryButtonAction are checked; imageResourceId, actionButtonText
		// and actionButtonAction are passed through unchecked.
		Intrinsics.checkNotNull(title, "title");
		Intrinsics.checkNotNull((Object)message, "message");
		Intrinsics.checkNotNull(retryButtonAction, "retryButtonAction");

		this.title = title;
		this.message = message;
		this.imageResourceId = imageResourceId;
		this.actionButtonText = actionButtonText;
		this.actionButtonAction = actionButtonAction;
		this.retryButtonAction = retryButtonAction;
		this.cancellable = cancellable;
		// The aliases are filled from the same arguments, so each alias always holds the same
		// value as its constructor-named field.
		this.icon = imageResourceId;
		this.actionText = actionButtonText;
		this.action = actionButtonAction;
		this.retryAction = retryButtonAction;
		this.cancelable = cancellable;
	}

	@Override
	public int describeContents() {
		// 0 declares that the flattened content holds no file descriptors.
		return 0;
	}

	@Override
	public boolean equals(final Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof PeopleViewErrorDialogParams)) {
			return false;
		}
		final PeopleViewErrorDialogParams params = (PeopleViewErrorDialogParams)other;
		// Compares the seven constructor values only; the alias fields always match them, so they
		// would add nothing.
		return Intrinsics.areEqual(this.title, params.title)
				&& Intrinsics.areEqual(this.message, params.message)
				&& this.imageResourceId == params.imageResourceId
				&& Intrinsics.areEqual(this.actionButtonText, params.actionButtonText)
				&& Intrinsics.areEqual(this.actionButtonAction, params.actionButtonAction)
				&& Intrinsics.areEqual(this.retryButtonAction, params.retryButtonAction)
				&& this.cancellable == params.cancellable;
	}

	@Override
	public int hashCode() {
		// Combines the fields in a fixed order with multiplier 31; a null field adds 0 and
		// cancellable adds 1 or 0.
		int result = this.title != null ? this.title.hashCode() : 0;
		result = result * 31 + (this.message != null ? this.message.hashCode() : 0);
		result = result * 31 + this.imageResourceId;
		result = result * 31 + (this.actionButtonText != null ? this.actionButtonText.hashCode() : 0);
		result = result * 31 + (this.actionButtonAction != null ? this.actionButtonAction.hashCode() : 0);
		result = result * 31 + (this.retryButtonAction != null ? this.retryButtonAction.hashCode() : 0);
		result = result * 31 + (this.cancellable ? 1 : 0);
		return result;
	}

	@Override
	public String toString() {
		return "PeopleViewErrorDialogParams(title=" + this.title
				+ ", message=" + this.message
				+ ", imageResourceId=" + this.imageResourceId
				+ ", actionButtonText=" + this.actionButtonText
				+ ", actionButtonAction=" + this.actionButtonAction
				+ ", retryButtonAction=" + this.retryButtonAction
				+ ", cancellable=" + this.cancellable + ")";
	}

	@Override
	public void writeToParcel(final Parcel parcel, final int flags) {
		Intrinsics.checkNotNull(parcel, "parcel");
		// The write order here (title, message, image id, action text, action, retry action, flag)
		// must match the read order in createFromParcel exactly.
		parcel.writeString(this.title);
		parcel.writeString(this.message);
		parcel.writeInt(this.imageResourceId);
		parcel.writeString(this.actionButtonText);
		parcel.writeValue(this.actionButtonAction);
		parcel.writeValue(this.retryButtonAction);
		// The boolean is stored as an int, 1 or 0, and createFromParcel reads any non-zero int
		// back as true.
		parcel.writeInt(cancellable ? 1 : 0);
	}

	public static final class ParamsCreator implements Creator {
		@Override
		public final Object createFromParcel(final Parcel in) {
			Intrinsics.checkNotNull(in, "in");
			final String title = in.readString();
			final String message = in.readString();
			final int imageResourceId = in.readInt();
			final String actionButtonText = in.readString();
			// readValue resolves the stored object with Runnable's class loader, and the result is
			// cast back to Runnable.
			final Runnable actionButtonAction = (Runnable)in.readValue(Runnable.class.getClassLoader());
			final Runnable retryButtonAction = (Runnable)in.readValue(Runnable.class.getClassLoader());
			final boolean cancellable = in.readInt() != 0;
			// Going through the constructor re-runs the null checks and sets the alias fields
			// again.
			return new PeopleViewErrorDialogParams(title, message, imageResourceId, actionButtonText,
					actionButtonAction, retryButtonAction, cancellable);
		}

		public final Object[] newArray(final int size) {
			// Returns a typed array with every slot null, as Parcelable.Creator requires.
			return new PeopleViewErrorDialogParams[size];
		}
	}
}
